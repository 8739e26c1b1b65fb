/*
 * Declares the preference operations that callers use for agent profile and auth data, login
 * history, home and work locations, map position, filters, guide state, daily track settings and
 * the ids of track work in progress. Most methods are synchronous getters and setters. A few
 * return LiveData, Single or Completable for callers that observe or chain the result.
 */
package ru.zenlelix.topcontrol.data.repositories.prefs

import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.Single
import ru.zenlelix.topcontrol.data.models.guide.GuideManager
import ru.zenlelix.topcontrol.data.models.login.AgentData
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.repositories.prefs.models.AvatarData

interface IPrefsRepository {

    fun saveTrackServiceRunning(taskId: Int)

    fun setIsRunningTrackWrite(isRunning: Boolean)

    fun getAgentData(): AgentData?

    fun getRunningTrackWrite(): Boolean

    fun getGuideState(): LiveData<GuideManager>

    fun getGuide(): GuideManager

    fun getHomeLocation(): Array<Double>

    fun getWorkLocation(): Array<Double>

    fun getTrackServiceRunning(): Int

    /**
     * Takes an ArrayList while getHomeLocation returns an Array, so callers convert between the
     * two types.
     */
    fun saveHomeLocation(geo: ArrayList<Double>)

    fun saveWorkLocation(geo: ArrayList<Double>)


    /**
     * A null pair clears the saved position, so the getter returns null afterwards.
     */
    fun saveLastTaskTypedPosition(taskTypedPosition: Pair<String, Int>?)

    fun getLastTaskTypedPosition(): Pair<String, Int>?

    fun getUserIdNotPostedTrack(): Int

    fun setUserIdNotPostedTrack(userId:Int)

    fun saveAgentData(id: Int, email: String, firstName: String, lastName: String)

    fun saveAgentData(agentData: AgentData)

    fun saveGuideState(guideManager: GuideManager)

    fun isDailyTrackWorking(): Boolean

    fun isDailyTrackWorkingSingle(): Single<Boolean>

    fun isDailyTrackWorkingLive(): LiveData<Boolean>

    fun isOnlyWifiDownload(): Boolean

    fun getDailyTrackId(): Int

    /**
     * Nullable, so callers must handle the case where no component is saved.
     */
    fun getSavedTrackComponentId(): ComponentIdItem?

    fun saveTrackComponentId(id: ComponentIdItem)

    fun saveDailyTrackState(state: Boolean)

    fun saveWifiOnlyState(state: Boolean)

    fun saveDailyTrackId(id: Int)

    fun saveDeviceLogin(login: String)

    fun saveEnterData(login: String)

    fun getLastLogin(): String

    /**
     * Wraps the map position in a Single, unlike the synchronous saveLocation.
     */
    fun getLocation(): Single<Triple<Double, Double, Double>>

    fun saveLocation(loc: Triple<Double, Double, Double>)

    fun saveLocationCompletble(loc: Triple<Double, Double, Double>):Completable

    fun isLogged(login: String): Boolean

    fun setAuthorized(isAuthorized: Boolean)

    fun isOldTaskCleaned(): Boolean

    /**
     * A default value declared here applies to calls made through this interface type, and Kotlin
     * does not let overrides redeclare it.
     */
    fun setOldTaskCleaned(isCleaned: Boolean = true)

    fun isAuthorized(): Boolean

    fun setFilters(filters: Pair<String, String>)

    fun getFilters(): Pair<String, String>

    fun logout()

    fun updateAvatarData(avatarData: AvatarData)

    fun loadAvatarData(): AvatarData

    fun saveHeadersData(token: String, clientId: String, uid: String)

    fun getUnsentTrackId(): Int

    fun setUnsentTrackId(trackId: Int)
}
