/*
 * Callbacks for reporting when loading starts and ends, or for setting the loading flag directly.
 */
package ru.zenlelix.topcontrol.ui.common.loading

interface ILoadingObserver {
    fun onStartLoad()
    fun onEndLoad()
    fun directHandleLoading(isLoading: Boolean)
}
