package ru.zenlelix.topcontrol.utils.rx.general

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work on the IO pool, results on the Android main thread.
 */
class RxSchedulers : RxSchedulersAbs() {
    override fun getMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    override fun getIOScheduler(): Scheduler = Schedulers.io()
}
