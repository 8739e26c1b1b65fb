/*
 * Backs the opened-tasks screen with three jobs. It holds whether the map or the list is shown, it
 * forwards search text to a shared search buffer, and it passes location saving and track checks
 * to the injected interactor. onBindFirstView sets the map flag to false and stores the default
 * location. onClickedListMapFab needs that first value before it can toggle.
 */
package ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.buissness.opened_tasks.IOpenedTasksInteractor
import ru.zenlelix.topcontrol.data.search.ISearchBuffer
import ru.zenlelix.topcontrol.toothpick.opened_tasks.OpenedTasksModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel

import toothpick.config.Module

class OpenedTasksViewModel : BaseLifecycleViewModel() {
    @Inject
    protected lateinit var interactor: IOpenedTasksInteractor

    @Inject
    protected lateinit var searchBuffer: ISearchBuffer

    private val isMapVisible: MutableLiveData<Boolean> = MutableLiveData()

    override fun getModule(): Module = OpenedTasksModule()

    override fun onBindFirstView() {
        super.onBindFirstView()
        isMapVisible.value = false
        interactor.saveDefaultLocation()
    }

    fun isMapVisible(): MutableLiveData<Boolean> = isMapVisible

    fun onClickedListMapFab() {
        // Throws if called before onBindFirstView, since the flag's value is still null until
        // then.
        isMapVisible.value = !(isMapVisible.value!!)
    }

    fun onClickerFilters() {
        router.navigateTo("FILTERS")
    }

    fun onQuerySearch(query: String) {
        searchBuffer.changeText(query)
    }

    fun getSearchQuery(): String {
        // If the search live data holds no value, the result is an empty string, so the toolbar
        // search view starts blank.
        return searchBuffer.getSearchLiveData().value as String? ?: ""
    }

    fun saveUserLocation() {
        interactor.saveUserLocation()
    }

    /**
     * Clearing on every bind means a query from an earlier binding is not shown again by
     * getSearchQuery.
     */
    override fun onBindView(application: CommonApplication) {
        super.onBindView(application)
        //Clean search query buffer
        searchBuffer.changeText("")
    }

    fun isNeedRecordTrack(): Boolean {
        return interactor.isDailyTrackRunning()
    }
}
