/*
 * Holds the state behind a three-tab task list with a map. Tasks grouped into markers are loaded
 * for each category (assigned, in progress, available), filtered by the shared search text, sorted
 * by the saved filter and published to observable lists and marker LiveData. Each load keeps the
 * raw markers and their flattened tasks, so refreshSearch can rebuild every view without loading
 * again. The selected page decides which category's markers are copied into visibleMarkers, and
 * marker clicks are looked up in that list. The filter pair must be read by getFilters before
 * sorting, since sortTaskItem uses the cached value.
 */
package ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.osmdroid.api.IGeoPoint

import ru.zenlelix.topcontrol.buissness.common.IBaseListInteractor
import ru.zenlelix.topcontrol.buissness.tasks_progress_list.ITasksProgressListInteractor
import ru.zenlelix.topcontrol.data.models.tasks.MarkerItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.search.ISearchBuffer
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.toothpick.tasks_progress_list.TasksProgressListModule
import ru.zenlelix.topcontrol.ui.common.loading.ILoadingObserver
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseListViewModel
import ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressListFragment
import ru.zenlelix.topcontrol.utils.update

import toothpick.config.Module

class TasksProgressListViewModel :
    BaseListViewModel<TaskItem>() {

    private val TAG = TasksProgressListViewModel::class.java.simpleName

    companion object {
        private const val MIN_DISTANCE_TO_UPDATE = 25000
    }

    @Inject
    public override lateinit var interactor: ITasksProgressListInteractor

    @Inject
    protected lateinit var searchBuffer: ISearchBuffer

    /**
     * Index of the selected tab as read by updateVisibleMarkersByPage: 0 is assigned, 1 is in
     * progress, 2 is available, and any other value leaves visibleMarkers unchanged.
     */
    private var page = 0
    /**
     * Search-filtered, sorted tasks bound to each tab; onGetObservableItemByType maps NEW, MY and
     * every other type onto these three lists.
     */
    private val availableVisibleItems: ObservableList<TaskItem> = ObservableArrayList()
    private val assignedVisibleItems: ObservableList<TaskItem> = ObservableArrayList()
    private val inProgressVisibleItems: ObservableList<TaskItem> = ObservableArrayList()

    /**
     * Unfiltered tasks flattened from the last loaded markers of each category, kept so that a new
     * search query can be applied again without a reload.
     */
    var availableList = listOf<TaskItem>()
    var assignedList = listOf<TaskItem>()
    var inProgressList = listOf<TaskItem>()

    /**
     * Tasks of the marker last clicked on the map, rebuilt on each click.
     */
    val bottomTaskItems: ObservableList<TaskItem> = ObservableArrayList()

    val isPageChanged = MutableLiveData<Boolean>()
    val isFilterApplying = MutableLiveData<Boolean>()

    /**
     * Search-filtered markers of each category; only the one matching page is copied into
     * visibleMarkers.
     */
    private var availableMarkers = MutableLiveData<List<MarkerItem>>()
    private var assignedMarkers = MutableLiveData<List<MarkerItem>>()
    private var inProgressMarkers = MutableLiveData<List<MarkerItem>>()

    var availableMarkerList = listOf<MarkerItem>()
    var assignedMarkerList = listOf<MarkerItem>()
    var inProgressMarkerList = listOf<MarkerItem>()

    val visibleMarkers = MutableLiveData<List<MarkerItem>>()

    val firstLoadingLiveData = LoadingLiveData()

    /**
     * Sort key and order from the interactor; with an unrecognised key, sortTaskItem falls back to
     * the items' natural order.
     */
    private var filters: Pair<String, String> = Pair("", "")

    override fun getModule(): Module {
        return TasksProgressListModule()
    }

    override fun onBindFirstView() {
        super.onBindFirstView()

        // Filters are read before any load is started, because the load results are sorted with
        // the cached pair.
        getFilters()

        loadAssignedMarkers()
        loadAvailableMarkers()
        loadInProgressMarkers()

        // Restores the saved location, loads saved markers and cleans old folders, strictly in
        // that order. Progress is reported through firstLoadingLiveData, and the result handler
        // does nothing.
        subNoLoading(
            interactor.proceedSavedLocation()
                .andThen(interactor.loadAllSavedMarkers())
                .andThen(interactor.cleanOldFolders())
                .withLoadingHandle(firstLoadingLiveData as ILoadingObserver)
        ) {

        }
    }

    /**
     * A null value in either LiveData counts as not loading.
     */
    fun isLoading(): Boolean = firstLoadingLiveData.value == true || loadingLiveData.value == true

    fun getFilters() {
        filters = interactor.getFilters()
        // A filter counts as applied when either the key or the order string is non-empty.
        isFilterApplying.value = filters.first.isNotEmpty() || filters.second.isNotEmpty()
    }

    fun getSearchData(): LiveData<String> = searchBuffer.getSearchLiveData()

    fun onMarkerClicked(markerId: String) {
        bottomTaskItems.clear()
        // markerId arrives as text. A non-numeric id throws NumberFormatException, which is
        // caught, and bottomTaskItems stays empty because it was cleared first. Only markers of
        // the current page are searched, and the clicked marker's tasks go through the same search
        // filter and sort as the tab lists.
        try {
            visibleMarkers.value?.firstOrNull { it.id == markerId.toInt() }?.let { markerItem: MarkerItem ->
                bottomTaskItems.addAll(prepareTaskList(markerItem.tasks))
            }
        } catch (e: NumberFormatException) {
        }
    }

    fun onTaskClicked(taskItem: TaskItem) {
        Logger.d(TAG, "Clicked on TaskItem ${taskItem.executionId}")

        // Navigation is placed behind a Completable delayed by 100 ms instead of running at once.
        subNoLoadingAndAlways(
            Completable.complete()
                .delay(100, TimeUnit.MILLISECONDS)
        ) {
            router.navigateTo("TASK_DETAILS", Pair(taskItem, "COMPLETE_TYPE_OPENED"))
        }
    }

    fun onTaskPushReceived(taskId: Int) {
        subNoLoadingAndAlways(
            Completable.complete()
                .delay(100, TimeUnit.MILLISECONDS)
        ) {
            // The type comes from the visible lists. A task that the current search hides from
            // both the assigned and in-progress lists is therefore reported as "new".
            val params = mapOf(
                "type" to getTaskType(taskId),
                "id" to taskId.toString()
            )
            router.navigateTo("TASK_DETAILS", params)
        }

    }

    fun refreshLocation(point: IGeoPoint, zoomLevel: Double?) {
        // A missing zoom level is stored as 1.0, and saveLocation below does the same for the
        // other point type.
        interactor.saveCurrentMapLocation(
            Triple(point.latitude, point.longitude, zoomLevel ?: 1.0)
        )
    }

    override fun refresh() {
        sub(
            interactor.proceedSavedLocation()
        ) {

        }
    }

    fun saveLocation(point: ru.zenlelix.topcontrol.ui.common.view.IGeoPoint, zoomLevel: Double?) {
        interactor.saveCurrentMapLocation(
            Triple(point.geoPosition.latitude, point.geoPosition.longitude, zoomLevel ?: 1.0)
        )
    }

    fun refreshSaved(onLoaded: () -> Unit) {
        // Filters are reread first so the reload sorts with the current choice. onLoaded runs only
        // in the result handler.
        getFilters()
        sub(
            interactor.loadAllSavedMarkers()
        ) {
            onLoaded.invoke()
        }
    }

    /**
     * Rebuilds all three categories from the cached raw lists with the current search text and
     * filters, without any new load.
     */
    fun refreshSearch() {
        updateObservableList(
            assignedVisibleItems,
            assignedMarkers,
            prepareTaskList(assignedList),
            prepareMarkList(assignedMarkerList)
        )
        updateObservableList(
            inProgressVisibleItems,
            inProgressMarkers,
            prepareTaskList(inProgressList),
            prepareMarkList(inProgressMarkerList)
        )
        updateObservableList(
            availableVisibleItems,
            availableMarkers,
            prepareTaskList(availableList),
            prepareMarkList(availableMarkerList)
        )
    }

    fun resetPageByDefault() {
        page = 0
    }

    /**
     * Only a real change sets isPageChanged and swaps visibleMarkers, so selecting the current
     * page again does nothing. resetPageByDefault changes page without updating visibleMarkers.
     */
    fun onPageSelected(page: Int) {
        if (this.page != page) {
            isPageChanged.value = true
            this.page = page
            updateVisibleMarkersByPage()
        }
    }

    fun onGetObservableItemByType(type: TasksProgressListFragment.Type) = when (type) {
        TasksProgressListFragment.Type.NEW -> availableVisibleItems
        TasksProgressListFragment.Type.MY -> assignedVisibleItems
        else -> inProgressVisibleItems
    }

    fun getSavedLocation(): Single<Triple<Double, Double, Double>> = interactor.getSavedLocation()

    private fun loadAssignedMarkers() {
        subNoLoading(interactor.loadAssignedMarkers()
            .map {
                // Concatenates every marker's tasks, so a task listed under two markers appears
                // twice.
                assignedList = it.map { it.tasks }
                    .flatten()
                    .toList()
                assignedMarkerList = it
                // Search filtering and sorting run inside the map step. The handler only publishes
                // the prepared pair.
                Pair(prepareMarkList(it), prepareTaskList(assignedList))
            }
        ) { (markerList, taskList) ->
            updateObservableList(
                assignedVisibleItems,
                assignedMarkers,
                taskList,
                markerList
            )
        }
    }

    private fun loadAvailableMarkers() {
        subNoLoading(interactor.loadAvailableMarkers()
            .map {
                availableList = it.map { it.tasks }
                    .flatten()
                availableMarkerList = it
                Pair(prepareMarkList(it), prepareTaskList(availableList))
            }
        ) { (markerList, taskList) ->
            updateObservableList(
                availableVisibleItems,
                availableMarkers,
                taskList,
                markerList
            )
        }
    }

    private fun loadInProgressMarkers() {
        subNoLoading(interactor.loadInProgressMarkers()
            .map {
                inProgressList = it.map { it.tasks }
                    .flatten()
                inProgressMarkerList = it
                Pair(prepareMarkList(it), prepareTaskList(inProgressList))
            }
        ) { (markerList, taskList) ->
            updateObservableList(
                inProgressVisibleItems,
                inProgressMarkers,
                taskList,
                markerList
            )
        }
    }

    /**
     * Assigned is checked before in progress. For example, id 7 found in neither visible list
     * yields "new".
     */
    private fun getTaskType(taskId: Int) =
        if (assignedVisibleItems.any { it.executionId == taskId }) {
            "my"
        } else {
            if (inProgressVisibleItems.any { it.executionId == taskId }) {
                "in_progress"
            } else {
                "new"
            }
        }

    private fun updateObservableList(
        observableList: ObservableList<TaskItem>,
        observableMarkers: MutableLiveData<List<MarkerItem>>,
        list: List<TaskItem>,
        markers: List<MarkerItem>
    ) {
        observableList.update(
            list
        )
        observableMarkers.value = markers
        // Runs after every category update, so a load for a tab that is not shown still reassigns
        // visibleMarkers from the shown page.
        updateVisibleMarkersByPage()

    }

    private fun updateVisibleMarkersByPage() {
        when (page) {
            0 -> visibleMarkers.value = assignedMarkers.value
            1 -> visibleMarkers.value = inProgressMarkers.value
            2 -> visibleMarkers.value = availableMarkers.value
        }
    }

    private fun prepareTaskList(list: List<TaskItem>): List<TaskItem> {
        // A null search value means no query yet, and every task is kept.
        val searchData = getSearchData().value
        return if (searchData != null) {
            sortTaskItem(list.filter {
                it.matchSearchQuery(searchData)
            })
        } else sortTaskItem(list)
    }

    /**
     * Keeps a marker when at least one of its tasks matches. The marker's own task list is not
     * trimmed here; onMarkerClicked filters it later.
     */
    private fun prepareMarkList(list: List<MarkerItem>): List<MarkerItem> {
        val searchData = getSearchData().value
        return if (searchData != null) {
            list.filter {markerItem: MarkerItem ->
                markerItem.tasks.any { taskItem: TaskItem ->
                    taskItem.matchSearchQuery(searchData)
                }
            }
        } else list
    }

    /**
     * Each branch sorts by TaskItem's natural order first and then by the chosen key with a stable
     * sort, so items with equal keys stay in natural order. Any order other than
     * FILTER_ORDER_DESCENDING sorts ascending.
     */
    private fun sortTaskItem(list: List<TaskItem>) =
        when (filters.first) {
            "FILTER_DISTANCE" -> if (filters.second != "FILTER_ORDER_DESCENDING") list.asSequence()
                .sorted()
                .sortedBy { it.distance }
                .toList()
            else list.asSequence()
                .sorted()
                .sortedByDescending { it.distance }
                .toList()
            "FILTER_CRITICAL" -> if (filters.second != "FILTER_ORDER_DESCENDING") list.asSequence()
                .sorted()
                .sortedBy { it.markerPriority }
                .toList()
            else list.asSequence()
                .sorted()
                .sortedByDescending { it.markerPriority }
                .toList()
            "FILTER_TIME_ADD" -> if (filters.second != "FILTER_ORDER_DESCENDING") list.asSequence()
                .sorted()
                .sortedBy { it.startTime }
                .toList()
            else list.asSequence()
                .sorted()
                .sortedByDescending { it.startTime }
                .toList()
            "FILTER_TIME_END" -> if (filters.second != "FILTER_ORDER_DESCENDING") list.asSequence()
                .sorted()
                .sortedBy { it.deathTime }
                .toList()
            else list.asSequence()
                .sorted()
                .sortedByDescending { it.deathTime }
                .toList()
            else -> list.sorted()
        }

    /**
     * Returns the saved position only when it was saved for this type, and clears it so it is used
     * once. A position saved for another type is left in place. An out-of-range position is
     * clamped to the last index: a saved 12 with 5 items gives 4, and an empty list gives -1.
     */
    fun getLastTaskPosition(type: TasksProgressListFragment.Type): Int? {
        var position: Int? = null
        interactor.getLastTaskTypedPosition()?.let {
            val typeSaved = if (it.first == type.name) it else null
            typeSaved?.let {
                interactor.saveLastTaskTypedPosition(null)
                position = onGetObservableItemByType(type).let {
                    if(typeSaved.second < it.size) typeSaved.second
                    else it.size - 1
                }
            }
        }
        return position
    }

    fun saveLastTaskPosition(position: Pair<String, Int>) {
        // The first element must equal a Type name for getLastTaskPosition to match it.
        interactor.saveLastTaskTypedPosition(position)
    }

}
