/*
 * Keeps the filter type and sort order for the filters screen. When the first view binds, it loads
 * the saved pair from the interactor into both private fields and both LiveData values. Each
 * setter then changes one private field and saves the full pair. The order setters and
 * onClearFilters also publish to LiveData, while setFilterType only saves. The private copies let
 * each change save both values together without reading LiveData.
 */
package ru.zenlelix.topcontrol.ui.filters.viewmodels

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.filters.IFiltersInteractor
import ru.zenlelix.topcontrol.toothpick.filters.FiltersModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.filters.FILTER_ORDER_ASCENDING
import ru.zenlelix.topcontrol.ui.filters.FILTER_ORDER_DESCENDING
import toothpick.config.Module

class FiltersViewModel : BaseLifecycleViewModel(){

    @Inject
    protected lateinit var interactor: IFiltersInteractor

    val currentFiltersType = MutableLiveData<String>()
    val currentFiltersOrder = MutableLiveData<String>()

    /**
     * An empty string means no choice made; it is the starting value and what onClearFilters
     * restores.
     */
    private var mFilterType = ""
    private var mFilterOrder = ""

    override fun getModule(): Module = FiltersModule()

    override fun onBindFirstView() {
        super.onBindFirstView()
        sub(interactor.getFilters()){
            mFilterType = it.first
            mFilterOrder = it.second
            currentFiltersType.value = it.first
            currentFiltersOrder.value = it.second
        }
    }

    fun setFilterType(type: String){
        mFilterType = type
        saveFilters(Pair(mFilterType, mFilterOrder))
    }

    fun setFilterOrderAscending(){
        mFilterOrder = FILTER_ORDER_ASCENDING
        saveFilters(Pair(mFilterType, mFilterOrder))
        currentFiltersOrder.value = mFilterOrder
    }
    fun setFilterOrderDescending(){
        mFilterOrder = FILTER_ORDER_DESCENDING
        saveFilters(Pair(mFilterType, mFilterOrder))
        currentFiltersOrder.value = mFilterOrder
    }
    fun onClearFilters(){
        mFilterType = ""
        mFilterOrder = ""
        saveFilters(Pair(mFilterType, mFilterOrder))
        currentFiltersType.value = mFilterType
        currentFiltersOrder.value = mFilterOrder
    }

    /**
     * The result block is empty: sub only starts the save, and nothing is published when it
     * completes.
     */
    private fun saveFilters(filters: Pair<String, String>){
        sub(interactor.saveFilters(filters)){
        }
    }
}
