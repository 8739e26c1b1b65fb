/*
 * Relogin contract: a Boolean relogin stream, a completion signal, stored location count,
 * daily-track state and two logout paths.
 */
package ru.zenlelix.topcontrol.buissness.relogin

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface IReloginInteractor {
    fun isNeedRelogin(): PublishSubject<Boolean>
    fun reloginDone()
    fun getLocationDataSize(): Single<Int>
    fun isDailyTrackWorikingSingle(): Single<Boolean>
    fun stopRecordTrack()
    fun forceLogout()
}
