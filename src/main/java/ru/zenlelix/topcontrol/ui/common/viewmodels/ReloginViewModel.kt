/*
 * Watches the interactor's relogin signal once a view is bound and, on true, sends the user to a
 * new root login screen. Before navigating it checks for stored location data or a running daily
 * track. If either exists, recording stops and the ESIA flag is cleared; otherwise a forced logout
 * runs. reloginDone follows either branch.
 */
package ru.zenlelix.topcontrol.ui.common.viewmodels

import android.util.Log

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import toothpick.config.Module

import ru.zenlelix.topcontrol.buissness.relogin.IReloginInteractor
import ru.zenlelix.topcontrol.toothpick.relogin.ReloginModule

class ReloginViewModel : BaseLifecycleViewModel() {
    @Inject
    protected lateinit var interactor: IReloginInteractor

    override fun getModule(): Module? {
        return ReloginModule()
    }

    override fun onBindFirstView() {
        super.onBindFirstView()
        // Only a value followed by 2 quiet seconds passes, and DROP discards values the subscriber
        // cannot take yet.
        val sub = interactor.isNeedRelogin()
            .debounce(RELOGIN_DEBOUNCE, TimeUnit.SECONDS)
            .toFlowable(BackpressureStrategy.DROP)
        subNoLoading(sub, {
            if (it) {
                Log.d("OLOO", "RELOGIN_CALLED")
                onRelogin()
            }
        })
    }

    private fun onRelogin() {
        // Emits once both sources have produced a value; for example, size 0 and false give false
        // and lead to forceLogout.
        val sub = Observable.combineLatest(
            interactor.getLocationDataSize().toObservable(),
            interactor.isDailyTrackWorikingSingle().toObservable(),
            BiFunction { t1: Int, t2: Boolean -> t1 > 0 || t2 })
        sub(sub, {
            if (it) {
                interactor.stopRecordTrack()
                screenManager.isEsiaMode = false
                router.newRootScreen("login", true)
            } else {
                interactor.forceLogout()
                router.newRootScreen("login", true)
            }
            interactor.reloginDone()
        })
    }

    companion object {
        const val RELOGIN_DEBOUNCE = 2L
    }
}
