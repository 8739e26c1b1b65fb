/*
 * Declares the contract for signing in with user and organization JSON strings, returning a
 * Completable.
 */
package ru.zenlelix.topcontrol.buissness.sier

import io.reactivex.Completable
import org.json.JSONException
import java.security.NoSuchAlgorithmException

interface ISierInteractor {

    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    fun authBySier(userInfoStr: String, organizationInfoStr: String) : Completable

}
