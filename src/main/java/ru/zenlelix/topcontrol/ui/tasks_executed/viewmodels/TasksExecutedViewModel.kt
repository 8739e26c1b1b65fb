/*
 * Holds three observable task lists (executed, reviewed and all) and fills them from the
 * interactor's streams. On first bind it starts loadTasks and subscribes to each of the three
 * streams without the loading flag, passing every emission to update on the matching list. refresh
 * clears all three lists and calls loadTasks again. The lists are filled only through the
 * subscriptions made on first bind, and fragments fetch a list by type string.
 */
package ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import toothpick.config.Module
import javax.inject.Inject
import ru.zenlelix.topcontrol.buissness.tasks_executed.TasksExecutedInteractor
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.toothpick.tasks_executed.TasksExecutedModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseListViewModel
import ru.zenlelix.topcontrol.utils.update

class TasksExecutedViewModel : BaseListViewModel<TaskItem>() {

    @Inject
    public override lateinit var interactor: TasksExecutedInteractor

    private val executedItems =
        ObservableArrayList<TaskItem>()
    private val reviewedItems =
        ObservableArrayList<TaskItem>()
    private val allItems =
        ObservableArrayList<TaskItem>()

    override fun getModule(): Module = TasksExecutedModule()

    override fun onBindFirstView() {
        super.onBindFirstView()
        sub(interactor.loadTasks(), {})
        subNoLoading(interactor.getExecutedTasks()) { executedItems.update(it) }
        subNoLoading(interactor.getReviewedTasks()) { reviewedItems.update(it) }
        subNoLoading(interactor.getAllTasks()) { allItems.update(it) }
    }

    override fun refresh() {
        allItems.clear()
        reviewedItems.clear()
        executedItems.clear()
        // The lists are cleared before the reload, so old items are gone from the screen while it
        // runs.
        sub(interactor.loadTasks(), {})
    }

    // Unknown types fall back to the list of all tasks
    fun getListByType(type: String): ObservableList<TaskItem> = when (type) {
        "executed" -> executedItems
        "reviewed" -> reviewedItems
        else -> allItems
    }
}
