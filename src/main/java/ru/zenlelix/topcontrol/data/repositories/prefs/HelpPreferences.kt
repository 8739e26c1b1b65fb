/*
 * Stores guide progress, the daily track flag and id, the Wi-Fi-only download flag and a track
 * service task id in the private "help" preferences file. Guide state is kept as a Gson JSON
 * string and parsed on each read, either once through getGuide or as LiveData through
 * getGuideState. The daily track flag can also be read as LiveData. Unset ids default to -1 and
 * unset flags to false.
 */
package ru.zenlelix.topcontrol.data.repositories.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import ru.zenlelix.topcontrol.data.models.guide.GuideManager
import ru.zenlelix.topcontrol.utils.preferences.booleanLiveData
import ru.zenlelix.topcontrol.utils.preferences.stringLiveData

class HelpPreferences(val context: Context) {

    companion object {
        private const val WIFI_ONLY_STATE = "WIFI_ONLY_STATE"
        private const val DAILY_TRACK_STATE = "TRACK_RECORD_STATE"
        private const val GUIDE_VARIANTS = "guide_variants"
        private const val DAILY_TRACK_ID = "DAILY TRACK_ID"
        private const val TRACK_SERVICE_TASK_ID = "TRACK_SERVICE_TASK_ID"
    }

    private val preference: SharedPreferences
        get() = context.getSharedPreferences("help", Context.MODE_PRIVATE)

    private val editor: SharedPreferences.Editor
        get() = preference.edit()

    private fun save(editor: SharedPreferences.Editor) {
        editor.commit()
    }

    /**
     * Serialises the whole GuideManager with Gson, so the stored JSON follows its fields.
     */
    fun saveGuideState(guideManager: GuideManager) {
        val json = Gson().toJson(guideManager)
        editor.putString(GUIDE_VARIANTS, json)
            .commit()
    }

    fun saveTrackServiceId(taskId: Int) {
        val writer = editor
        writer.putInt(TRACK_SERVICE_TASK_ID, taskId)
        save(writer)
    }

    fun saveDailyTrackState(state: Boolean) {
        val writer = editor
        writer.putBoolean(DAILY_TRACK_STATE, state)
        save(writer)
    }

    fun saveWifiOnlyState(state: Boolean) {
        val writer = editor
        writer.putBoolean(WIFI_ONLY_STATE, state)
        save(writer)
    }

    fun saveDailyTrackId(id: Int) {
        val writer = editor
        writer.putInt(DAILY_TRACK_ID, id)
        save(writer)
    }

    /**
     * Gson returns null for the empty default string, so an unset key maps to a new default
     * GuideManager.
     */
    fun getGuideState(): LiveData<GuideManager> {
        return Transformations.map(stringLiveData(preference, GUIDE_VARIANTS, "")) {
            Gson().fromJson(it, GuideManager::class.java)
                ?: GuideManager()
        }
    }

    /**
     * Same parsing and fallback as getGuideState, but read once with no LiveData.
     */
    fun getGuide(): GuideManager {
        val guideString = preference.getString(GUIDE_VARIANTS, "")
        return Gson().fromJson(guideString, GuideManager::class.java) ?: GuideManager()

    }

    fun getDailyTrackState(): Boolean {
        return preference.getBoolean(DAILY_TRACK_STATE, false)
    }

    /**
     * Backed by the same key that saveDailyTrackState writes, with false as the default.
     */
    fun getDailyTrackStateLive(): LiveData<Boolean> {
        return booleanLiveData(preference,  DAILY_TRACK_STATE, false)
    }

    fun isWiFiOnlyState(): Boolean {
        return preference.getBoolean(WIFI_ONLY_STATE, false)
    }

    fun getDailyTrackId(): Int {
        return preference.getInt(DAILY_TRACK_ID, -1)
    }

    /**
     * -1 is returned when no task id has been stored.
     */
    fun getTrackServiceId(): Int = preference.getInt(TRACK_SERVICE_TASK_ID, -1)

}
