/*
 * Holds three observable task lists, one per list type, that the page fragments bind to. Loading
 * goes through the interactor in two steps: loadAndSaveTestsTasks runs first, and in its callback
 * updateSaved reads each stored category by its key and replaces the matching list. The fragments
 * call updateSaved on resume and refresh on swipe, so the lists can also be refilled from storage
 * without running the load step.
 */
package ru.zenlelix.topcontrol.ui.tests.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.tests.ITestsInteractor
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.toothpick.tests.TestsModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressListFragment
import ru.zenlelix.topcontrol.utils.update

class TestsViewModel : BaseLifecycleViewModel() {
    override fun getModule() = TestsModule()
    @Inject protected lateinit var interactor : ITestsInteractor

    val avalilableTasks = ObservableArrayList<TaskItem>()
    val assignedTasks = ObservableArrayList<TaskItem>()
    val inProgressTasks = ObservableArrayList<TaskItem>()

    override fun onBindFirstView() {
        super.onBindFirstView()
        // Stored lists are read only in the load's callback, so the first view shows what this
        // load saved.
        sub(interactor.loadAndSaveTestsTasks()) {
            updateSaved()
        }
    }

    fun updateSaved(){
        // Each key must stay paired with its list; for example TYPE_TESTS_MY fills assignedTasks,
        // which is the list the MY page shows.
        subAlways(interactor.getSavedTasks("TYPE_TESTS_NEW")) {
            avalilableTasks.update(it, true)
        }
        subAlways(interactor.getSavedTasks("TYPE_TESTS_MY")) {
            assignedTasks.update(it, true)
        }
        subAlways(interactor.getSavedTasks("TYPE_TESTS_IN_PROGRESS")) {
            inProgressTasks.update(it, true)
        }
    }

    /**
     * Any type other than MY and NEW, including IN_PROGRESS, gets inProgressTasks.
     */
    fun onGetObservableItemByType(type : TasksProgressListFragment.Type) : ObservableList<TaskItem> = when(type){
        TasksProgressListFragment.Type.MY -> assignedTasks
        TasksProgressListFragment.Type.NEW -> avalilableTasks
        else -> inProgressTasks
    }

    fun onTaskClicked(taskItem: TaskItem) {
        // Navigate after a short delay
        val observable = Completable.complete().delay(100, TimeUnit.MILLISECONDS)
        // The navigation argument pairs the clicked task with the mode string for the details
        // screen.
        subNoLoadingAndAlways(observable) { router.navigateTo("TASK_DETAILS", taskItem to "COMPLETE_TYPE_TEST") }
    }

    fun onPageSelected(position : Int){
    }

    fun refresh() {

        sub(interactor.loadAndSaveTestsTasks()) {
            updateSaved()
        }

    }
}
