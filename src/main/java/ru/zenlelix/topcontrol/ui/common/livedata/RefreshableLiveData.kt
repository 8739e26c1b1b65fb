/*
 * Forwards values from a LiveData built by the source factory, and refresh swaps in a newly built
 * one while observers keep this same object.
 */
package ru.zenlelix.topcontrol.ui.common.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class RefreshableLiveData<T>(private val source: () -> LiveData<T>) : MediatorLiveData<T>() {
    private var liveData: LiveData<T> = source()
    init {
        addSource(liveData, ::observer)
    }

    private fun observer(data: T) {
        value = data
    }

    fun refresh() {
        // The old source is removed first so that its late values cannot overwrite the new one's.
        removeSource(liveData)
        liveData = source()
        addSource(liveData, ::observer)
    }
}
