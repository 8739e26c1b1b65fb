/*
 * Publishes a loading flag that stays true while any started load has not yet ended, counting
 * loads that overlap.
 */
package ru.zenlelix.topcontrol.ui.common.loading

import android.util.Log
import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicInteger

class LoadingLiveData : LiveData<Boolean>(), ILoadingObserver {
    /**
     * Incremented by each start and decremented by each end, so two starts and one end leave 1 and
     * the flag stays true.
     */
    var loadingCount = AtomicInteger(0)
    @Synchronized
    override fun onStartLoad() {
        Log.d("bouxLoading","onStartLoad $loadingCount")
        loadingCount.incrementAndGet()
        postValue(true)
    }

    @Synchronized
    override fun onEndLoad() {
        Log.d("bouxLoading","onEndLoad $loadingCount")
        loadingCount.decrementAndGet()
        // The check is <= 0, so an extra end call still posts false.
        if (loadingCount.get() <= 0) {
            postValue(false)
        }
    }

    /**
     * Does not touch the counter.
     */
    override fun directHandleLoading(isLoading: Boolean) {
        postValue(isLoading)
    }
}
