/*
 * Signs a user in with a request body built from the user and organization JSON and a token
 * derived from the user's id. On success it reads auth_token, client_id and uid from the URL of
 * the request behind the raw response and saves them through PrefsRepository as header data. The
 * JSON parsing and hashing run at call time, so bad input throws before a Completable exists. The
 * API call and the save wait until the returned Completable is subscribed.
 */
package ru.zenlelix.topcontrol.buissness.sier

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Completable
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.utils.HashUtils
import ru.zenlelix.topcontrol.utils.UriUtils
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class SierInteractor @Inject constructor(private val prefsRepository: PrefsRepository,
                                         private val apiRepository: ApiRepository) : ISierInteractor {

    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    override fun authBySier(userInfoStr: String, organizationInfoStr: String): Completable {
        val map = JsonObject()
        val parser = JsonParser()

        // org.json is used here only to read the id. getString throws JSONException if the text is
        // not an object or has no id key.
        val jsonObjectUser = JSONObject(userInfoStr)
        val userId = jsonObjectUser.getString(USER_ID_KEY)
        // The token is HashUtils.sha256 of the secret and the user id joined by one space,
        // lowercased with the device's default locale.
        val sierToken = HashUtils.sha256("$SECRET $userId").toLowerCase(Locale.getDefault())

        // The same strings are parsed again as Gson trees, so they nest as JSON objects under
        // userInfo and organizationInfo rather than as escaped strings.
        val userInfo = parser.parse(userInfoStr)
        val organizationInfo = parser.parse(organizationInfoStr)
        map.add(USER_INFO_KEY, userInfo)
        map.add(ORGANIZATION_INFO_KEY, organizationInfo)

        return apiRepository.api.authBySier(sierToken, map)
                .flatMapCompletable { saveLoginData(it.raw().request().url().toString()) }
    }


    /**
     * Runs on subscribe: it pulls the three query values from the URI and stores them in one
     * saveHeadersData call before completing.
     */
    private fun saveLoginData(uri: String): Completable {
        return Completable.create { e ->
            val authToken = UriUtils.getValueFromUri(uri, "auth_token")
            val clientId = UriUtils.getValueFromUri(uri, "client_id")
            val uid = UriUtils.getValueFromUri(uri, "uid")
            prefsRepository.saveHeadersData(authToken, clientId, uid)
            e.onComplete()
        }
    }

    companion object {
        private const val SECRET = "YOUR_SIER_SECRET"
        private const val USER_INFO_KEY = "userInfo"
        private const val USER_ID_KEY = "id"
        private const val ORGANIZATION_INFO_KEY = "organizationInfo"
    }

}
