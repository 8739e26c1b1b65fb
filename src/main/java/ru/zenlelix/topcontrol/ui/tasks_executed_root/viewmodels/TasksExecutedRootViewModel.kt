/*
 * Keeps the executed tasks for a screen and exposes the ones that match the current search text.
 * Tasks from the interactor's saved and API sources go into taskList, and each arrival or refresh
 * calls refreshVisibleList. That method filters taskList by the query held in the shared search
 * buffer, sorts the result by executionId descending and writes it into visibleItems. Binding a
 * view clears the search text, and onQuerySearch writes new text into the buffer.
 */
package ru.zenlelix.topcontrol.ui.tasks_executed_root.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.buissness.common.IBaseListInteractor
import ru.zenlelix.topcontrol.buissness.tasks_executed_root.ITasksExecutedRootInteractor
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.search.ISearchBuffer
import ru.zenlelix.topcontrol.toothpick.tasks_executed_root.TasksExecutedRootModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseListViewModel
import ru.zenlelix.topcontrol.utils.update
import toothpick.config.Module

class TasksExecutedRootViewModel : BaseListViewModel<TaskItem>() {

    @field:[Inject]
    override lateinit var interactor: ITasksExecutedRootInteractor

    @field:[Inject]
    protected lateinit var searchBuffer: ISearchBuffer

    var visibleItems: ObservableArrayList<TaskItem> = ObservableArrayList()

    var taskList: List<TaskItem> = emptyList()

    override fun getModule(): Module = TasksExecutedRootModule()

    override fun onBindFirstView() {
        super.onBindFirstView()
        // Both callbacks replace taskList outright, so whichever one runs last decides the tasks
        // on screen.
        sub(interactor.getSavedTasks()) { tasks ->
            taskList = tasks
            refreshVisibleList()
        }
        sub(interactor.getTasksFromApi()) { tasks ->
            taskList = tasks
            refreshVisibleList()
        }
    }

    fun onTaskClicked(position: Int) {
        // position indexes visibleItems, the filtered and sorted list, not taskList.
        navigateTo("TASK_DETAILS", visibleItems[position] to "COMPLETE_TYPE_EXECUTED")
    }

    override fun refresh() {
        sub(interactor.getTasksFromApi()) {
            taskList = it
            refreshVisibleList()
        }
    }

    fun refreshVisibleList() {
        val searchQuery = getSearchQuery()
        val filteredList = taskList.filter { task ->
            searchQuery.isEmpty() || task.matchSearchQuery(searchQuery)
        }
        visibleItems.update(filteredList.sortedByDescending { it.executionId })
    }

    override fun onBindView(application: CommonApplication) {
        super.onBindView(application)
        searchBuffer.changeText("")
    }

    fun onQuerySearch(query: String) {
        searchBuffer.changeText(query)
    }

    /**
     * An unset search value counts as an empty query, which lets every task through the filter in
     * refreshVisibleList.
     */
    fun getSearchQuery(): String = (searchBuffer.getSearchLiveData().value ?: "")

    fun getSearchData(): LiveData<String> = searchBuffer.getSearchLiveData()
}
