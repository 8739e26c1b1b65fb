/*
 * Declares splash-screen checks for stored authorization and daily track recording.
 */
package ru.zenlelix.topcontrol.buissness.splash

import io.reactivex.Single

interface ISplashInteractor {

    fun isAuthorized() : Boolean

    fun proceedLoadAuthorization() : Single<Boolean>

    fun checkDailyTrackStatus()
}
