package ru.zenlelix.topcontrol.utils.rx.general

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/**
 * Where work runs and where its results are delivered; bound once in ApplicationModule so tests
 * can swap the schedulers.
 */
abstract class RxSchedulersAbs {
    abstract fun getMainThreadScheduler(): Scheduler
    abstract fun getIOScheduler(): Scheduler

    fun <T> getIOToMainTransformer(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(getIOScheduler()).observeOn(getMainThreadScheduler())
    }

    fun getIoToMainTransformerCompletable(): CompletableTransformer = CompletableTransformer {
        it.subscribeOn(getIOScheduler()).observeOn(getMainThreadScheduler())
    }
}
