/*
 * Persists the signed-in agent's profile, auth header values, login history, home and work geo
 * points, map position, task filters and a few track flags in the private "agent"
 * SharedPreferences file. Every read goes through agentPreference and every write through a fresh
 * editor from agentEditor, committed synchronously. Sentinels stand for "nothing stored": an empty
 * string for text, -1 for ids and [0.0, 0.0] for geo points. logout resets the id and the three
 * header values to those sentinels.
 */
package ru.zenlelix.topcontrol.data.repositories.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import ru.zenlelix.topcontrol.data.models.login.AgentData
import ru.zenlelix.topcontrol.data.repositories.prefs.models.AvatarData

class AgentPreferences(val context: Context) {

    companion object {
        private const val AVATAR_SERVER = "AVATAR"
        private const val AVATAR_FILE = "AVATAR"
        private const val LOGIN = "login"
        private const val ALL_LOGINS = "all_logins"
        private const val EMAIL = "email"
        private const val ID = "id"
        private const val UID = "uid"
        private const val AGENT = "agent"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val LAST_LOGIN = "last_login"
        private const val ZOOM = "zoom"
        private const val LONGITUDE = "longitude"
        private const val LATITUDE = "latitude"
        private const val EMPTY_STRING = ""
        private const val HOME_GEO = "home_geo"
        private const val WORK_GEO = "work_geo"
        private const val OLD_TASK_CLEANED = "OLD_TASK_CLEANED"
        private const val FILTER_TYPE = "filter_type"
        private const val FILTER_PARAM = "filter_param"
        private const val UNSENT_TRACK_ID = "unsent_track_id"
        private const val USER_ID_NOT_POSTED_TRACK = "user_not_posted_track_id"

        /**
         * These public constants are also the preference keys that saveHeadersData writes;
         * UID_HEADER has the same string as UID, so both name one stored entry.
         */
        const val CLIENT_HEADER = "client"
        const val ACCESS_TOKEN_HEADER = "access-token"
        const val UID_HEADER = "uid"


    }

    private val agentPreference: SharedPreferences
        get() = context.getSharedPreferences(AGENT, Context.MODE_PRIVATE)

    /**
     * Each access creates a new Editor, so a write sequence must keep one editor in a local or a
     * call chain, because puts made on one editor are not committed by another.
     */
    private val agentEditor: SharedPreferences.Editor
        get() = agentPreference.edit()

    /**
     * commit writes synchronously on the calling thread, and its Boolean result is dropped here.
     */
    private fun save(editor: SharedPreferences.Editor) {
        editor.commit()
    }

    fun getHomeGeo(): Array<Double> {
        return getGeo(HOME_GEO)
    }

    fun getWorkGeo(): Array<Double> {
        return getGeo(WORK_GEO)
    }

    /**
     * A missing or empty value yields [0.0, 0.0]; otherwise the stored JSON, for example
     * "[1.5,2.5]", is parsed back into an array of 1.5 and 2.5.
     */
    private fun getGeo(type: String): Array<Double> {
        agentPreference.getString(type, EMPTY_STRING)?.also {
            return if (it != EMPTY_STRING) Gson().fromJson(it, Array<Double>::class.java) else arrayOf(0.0, 0.0)
        }
        return arrayOf(0.0, 0.0)
    }

    fun saveHomeGeo(geo: Array<Double>) {
        saveGeo(HOME_GEO, geo)
    }

    fun saveWorkGeo(geo: Array<Double>) {
        saveGeo(WORK_GEO, geo)
    }

    /**
     * Stores the array as a Gson JSON list so that getGeo can parse it back; the array length is
     * not checked.
     */
    private fun saveGeo(type: String, geo: Array<Double>) {
        val editor = agentEditor
        val geoString = Gson().toJson(geo)
        editor.putString(type, geoString)
        save(editor)
    }

    /**
     * Writes the same login under LOGIN and LAST_LOGIN in one commit; only LAST_LOGIN is read back
     * in this class.
     */
    fun updateEnterData(login: String) {
        val editor = agentEditor
        editor.putString(LOGIN, login)
        editor.putString(LAST_LOGIN, login)
        save(editor)
    }

    fun getLastLogin(): String {
        return agentPreference.getString(LAST_LOGIN, EMPTY_STRING) ?: EMPTY_STRING
    }

    /**
     * Appends the login followed by a comma, so saving "a" then "b" stores "a,b,"; saving a login
     * again appends it a second time.
     */
    fun saveLoginData(login: String) {
        val editor = agentEditor
        editor.putString(
            ALL_LOGINS, (agentPreference.getString(ALL_LOGINS, EMPTY_STRING) ?: EMPTY_STRING)
                + login + ","
        )
        save(editor)
    }

    /**
     * Splitting "a,b," on commas gives ["a", "b", ""], and the login must equal one element
     * exactly.
     */
    fun isLogged(login: String): Boolean {
        val strings = (agentPreference.getString(ALL_LOGINS, EMPTY_STRING) ?: EMPTY_STRING).split(",")
        return strings.contains(login)
    }

    /**
     * Null fields are skipped, which leaves the value already stored under their key untouched.
     */
    fun updateAvatarData(avatarData: AvatarData) {
        val editor = agentEditor
        avatarData.fileUrl?.also {
            editor.putString(AVATAR_FILE, it)
        }
        avatarData.serverUrl?.also {
            editor.putString(AVATAR_SERVER, it)
        }
        editor.commit()
    }

    fun loadAvatarData(): AvatarData {
        val file = agentPreference.getString(AVATAR_FILE, null)
        val server = agentPreference.getString(AVATAR_SERVER, null)
        return AvatarData(server, file)
    }

    /**
     * A null argument returns before committing, so nothing changes.
     */
    fun updateUserInfo(data: AgentData?) {
        val editor = agentEditor
        data?.also {
            editor.putInt(ID, it.id)
            editor.putString(EMAIL, it.email)
            editor.putString(FIRST_NAME, it.firstName)
            editor.putString(LAST_NAME, it.lastName)
        } ?: return
        save(editor)
    }

    fun updateUserInfo(id: Int, email: String, firstName: String, lastName: String) {
        val editor = agentEditor
        editor.putInt(ID, id)
        editor.putString(EMAIL, email)
        editor.putString(FIRST_NAME, firstName)
        editor.putString(LAST_NAME, lastName)
        save(editor)
    }

    /**
     * An id of -1, which is both the default and the value logout writes, makes this return null
     * even while email and names are still stored.
     */
    fun getUserInfo(): AgentData? {
        val id = agentPreference.getInt(ID, -1)
        val email = agentPreference.getString(EMAIL, EMPTY_STRING)
        val firstName = agentPreference.getString(FIRST_NAME, EMPTY_STRING)
        val lastName = agentPreference.getString(LAST_NAME, EMPTY_STRING)
        return if (id != -1) AgentData(email, id, null, firstName, lastName) else null
    }

    /**
     * UID and UID_HEADER share one key string, so this reads the uid that saveHeadersData stored.
     */
    fun getUid(): String {
        return agentPreference.getString(UID, EMPTY_STRING) ?: EMPTY_STRING
    }

    fun saveHeadersData(token: String, clientId: String, uid: String) {
        val editor = agentEditor
        editor.putString(ACCESS_TOKEN_HEADER, token)
        editor.putString(CLIENT_HEADER, clientId)
        editor.putString(UID_HEADER, uid)
        save(editor)
    }

    fun getAccessTokenHeader(): String {
        return agentPreference.getString(ACCESS_TOKEN_HEADER, EMPTY_STRING) ?: EMPTY_STRING
    }

    fun getClientHeader(): String {
        return agentPreference.getString(CLIENT_HEADER, EMPTY_STRING) ?: EMPTY_STRING
    }

    fun getUidHeader(): String {
        return agentPreference.getString(UID_HEADER, EMPTY_STRING) ?: EMPTY_STRING
    }

    /**
     * True only when all three header values are non-empty; logout blanks them, so this becomes
     * false after it.
     */
    fun isAuthenticated(): Boolean {
        return getAccessTokenHeader().isNotEmpty()
                && getClientHeader().isNotEmpty()
                && getUidHeader().isNotEmpty()
    }

    /**
     * Uses two editors and two commits: first it marks the user absent and blanks the headers,
     * then it clears the filters. Login history, avatar and geo points are left as they are.
     */
    fun logout() {
        agentEditor.putInt(ID, -1)
            .putString(ACCESS_TOKEN_HEADER, EMPTY_STRING)
            .putString(CLIENT_HEADER, EMPTY_STRING)
            .putString(UID_HEADER, EMPTY_STRING)
            .commit()

        agentEditor.putString(FILTER_PARAM, EMPTY_STRING)
            .putString(FILTER_TYPE, EMPTY_STRING)
            .commit()

    }

    /**
     * Values are narrowed to Float, so getLocation can return numbers that differ from the Doubles
     * passed in beyond float precision.
     */
    fun saveLocation(location: Triple<Double, Double, Double>) {
        agentEditor.putFloat(LATITUDE, location.first.toFloat())
            .putFloat(LONGITUDE, location.second.toFloat())
            .putFloat(ZOOM, location.third.toFloat())
            .commit()
    }

    // Falls back to a fixed map position when none has been saved yet
    fun getLocation(): Triple<Double, Double, Double> {
        val lat = agentPreference.getFloat(LATITUDE, 55.763546f)
        val lon = agentPreference.getFloat(LONGITUDE, 37.60705f)
        val zoom = agentPreference.getFloat(ZOOM, 1.0f)
        return Triple(lat.toDouble(), lon.toDouble(), zoom.toDouble())
    }

    /**
     * Gives a pair of empty strings when no filters were set, or after logout.
     */
    fun getFilters(): Pair<String, String> {
        val type = agentPreference.getString(FILTER_TYPE, EMPTY_STRING) ?: EMPTY_STRING
        val param = agentPreference.getString(FILTER_PARAM, EMPTY_STRING) ?: EMPTY_STRING
        return (type to param)
    }

    fun setFilters(filters: Pair<String, String>) {
        agentEditor.putString(FILTER_TYPE, filters.first)
            .putString(FILTER_PARAM, filters.second)
            .commit()
    }

    fun isOldTaskCleaned(): Boolean {
        return agentPreference.getBoolean(OLD_TASK_CLEANED, false)
    }

    fun setOldTaskCleaned(isCleaned: Boolean = true) {
        agentEditor.putBoolean(OLD_TASK_CLEANED, isCleaned)
            .commit()
    }

    /**
     * Returns the commit result, which is true when the write reached storage.
     */
    fun setUnsentTrackId(trackId: Int): Boolean = agentEditor.putInt(UNSENT_TRACK_ID, trackId).commit()

    fun getUnsentTrackId(): Int = agentPreference.getInt(UNSENT_TRACK_ID, -1)

    fun setUserIdNotPostedTrack(userId: Int): Boolean =
        agentEditor.putInt(USER_ID_NOT_POSTED_TRACK, userId).commit()

    fun getUserIdNotPostedTrack(): Int = agentPreference.getInt(USER_ID_NOT_POSTED_TRACK, -1)
}
