/*
 * Implements IPrefsRepository as a thin facade over three preference stores, all built from one
 * Context. Agent preferences hold login, headers, user, avatar and location data, filters, and the
 * unsent-track and cleanup flags. Execution preferences hold the tracked component id, the last
 * typed position and the track-write running flag. Help preferences hold the guide, the
 * daily-track state and id, the Wi-Fi-only flag and the track service id. Every method forwards to
 * exactly one store, and the Completable and Single variants wrap the same synchronous calls so
 * callers can use them in Rx chains.
 */
package ru.zenlelix.topcontrol.data.repositories.prefs

import android.content.Context

import androidx.lifecycle.LiveData

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter

import javax.inject.Inject

import kotlin.Pair
import kotlin.Triple

import ru.zenlelix.topcontrol.data.models.guide.GuideManager
import ru.zenlelix.topcontrol.data.models.login.AgentData
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.repositories.prefs.models.AvatarData
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

@ApplicationScope
class PrefsRepository
@Inject
constructor(context: Context): IPrefsRepository {

    // Agent store, shared by the session, user, location, avatar, filter, unsent-track and cleanup
    // methods.
    private val prefs: AgentPreferences = AgentPreferences(context)
    // Execution store for the tracked component id, the last typed task position and the
    // track-write running flag.
    private val executionPrefs: ExecutionPreferences = ExecutionPreferences(context)
    // Help store for the guide, daily-track state and id, the Wi-Fi-only flag and the track
    // service id.
    private val helpPreferences: HelpPreferences = HelpPreferences(context)

    // Authorization is answered from the agent store alone and does not depend on any value passed
    // to setAuthorized.
    override fun isAuthorized(): Boolean {
        return prefs.isAuthenticated()
    }

    // No-op: the authorization state is read from the stored agent preferences.
    override fun setAuthorized(isAuthorized: Boolean) {
    }

    override fun saveHeadersData(token: String, clientId: String, uid: String) {
        prefs.saveHeadersData(token, clientId, uid)
    }

    override fun logout() {
        prefs.logout()
    }

    override fun saveAgentData(agentData: AgentData) {
        prefs.updateUserInfo(agentData)
    }

    // Field-by-field overload of saveAgentData for callers that have no AgentData object.
    override fun saveAgentData(id: Int, email: String, firstName: String, lastName: String) {
        prefs.updateUserInfo(id, email, firstName, lastName)
    }

    // The list is copied into an array before storing.
    override fun saveHomeLocation(geo: ArrayList<Double>) {
        prefs.saveHomeGeo(geo.toTypedArray())
    }

    override fun saveWorkLocation(geo: ArrayList<Double>) {
        prefs.saveWorkGeo(geo.toTypedArray())
    }

    override fun getHomeLocation(): Array<Double> {
        return prefs.getHomeGeo()
    }

    override fun getWorkLocation(): Array<Double> {
        return prefs.getWorkGeo()
    }

    override fun getAgentData(): AgentData? {
        return prefs.getUserInfo()
    }

    override fun getLastLogin(): String {
        return prefs.getLastLogin()
    }

    override fun saveEnterData(login: String) {
        prefs.updateEnterData(login)
    }

    // Nothing is written until the Completable is subscribed, and each new subscription writes the
    // triple again before completing.
    override fun saveLocationCompletble(loc: Triple<Double, Double, Double>): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            prefs.saveLocation(loc)
            emitter.onComplete()
        }
    }

    // Synchronous counterpart of saveLocationCompletble that writes on the calling thread.
    override fun saveLocation(loc: Triple<Double, Double, Double>) {
        prefs.saveLocation(loc)
    }

    // A null pair is handed to the execution store unchanged.
    override fun saveLastTaskTypedPosition(taskTypedPosition: Pair<String, Int>?) {
        executionPrefs.saveLastTaskTypedPosition(taskTypedPosition)
    }

    override fun getLastTaskTypedPosition(): Pair<String, Int>? {
        return executionPrefs.getLastTaskTypedPosition()
    }

    // The stored location is read at subscription time, not when this method is called.
    override fun getLocation(): Single<Triple<Double, Double, Double>> {
        return Single.create { emitter: SingleEmitter<Triple<Double, Double, Double>> ->
            emitter.onSuccess(
                prefs.getLocation()
            ) }
    }

    override fun saveTrackComponentId(id: ComponentIdItem) {
        executionPrefs.saveComponentId(id)
    }

    // The answer comes from the agent store for the given login, and saveDeviceLogin and
    // saveEnterData write login data to that same store.
    override fun isLogged(login: String): Boolean {

        return prefs.isLogged(login)
    }

    override fun saveDeviceLogin(login: String) {
        prefs.saveLoginData(login)
    }

    override fun getSavedTrackComponentId(): ComponentIdItem? {
        return executionPrefs.getComponentId()
    }

    override fun setIsRunningTrackWrite(isRunning: Boolean) {
        executionPrefs.setIsRunning(isRunning)
    }

    override fun getRunningTrackWrite(): Boolean {
        return executionPrefs.getRunning()
    }

    override fun updateAvatarData(avatarData: AvatarData) {
        prefs.updateAvatarData(avatarData)
    }

    override fun loadAvatarData(): AvatarData {
        return prefs.loadAvatarData()
    }

    // Observable form of the guide state, while getGuide below reads a single current value from
    // the same help store.
    override fun getGuideState(): LiveData<GuideManager> {
        return helpPreferences.getGuideState()
    }

    override fun getGuide(): GuideManager {
        return helpPreferences.getGuide()
    }

    override fun saveGuideState(guideManager: GuideManager) {
        helpPreferences.saveGuideState(guideManager)
    }

    override fun saveDailyTrackState(state: Boolean) {
        helpPreferences.saveDailyTrackState(state)
    }

    override fun isDailyTrackWorking(): Boolean {
        return helpPreferences.getDailyTrackState()
    }

    override fun isDailyTrackWorkingLive(): LiveData<Boolean> {
        return helpPreferences.getDailyTrackStateLive()
    }

    override fun getDailyTrackId(): Int {
        return helpPreferences.getDailyTrackId()
    }

    override fun saveDailyTrackId(id: Int) {
        helpPreferences.saveDailyTrackId(id)
    }

    // As with getLocation, the state is read on each subscription, so a Single that is kept and
    // subscribed to again sees the newer value.
    override fun isDailyTrackWorkingSingle(): Single<Boolean> {
        return Single.create { emitter: SingleEmitter<Boolean> -> emitter.onSuccess(helpPreferences.getDailyTrackState()) }
    }

    override fun getFilters(): Pair<String, String> {
        return prefs.getFilters()
    }

    override fun setFilters(filters: Pair<String, String>) {
        prefs.setFilters(filters)
    }

    override fun isOnlyWifiDownload(): Boolean {
        return helpPreferences.isWiFiOnlyState()
    }

    override fun saveWifiOnlyState(state: Boolean) {
        helpPreferences.saveWifiOnlyState(state)
    }

    // Returns the track service id kept by the help store, which saveTrackServiceRunning writes
    // with a task id, not a boolean running flag.
    override fun getTrackServiceRunning(): Int {
        return helpPreferences.getTrackServiceId()
    }

    override fun saveTrackServiceRunning(taskId: Int) {
        helpPreferences.saveTrackServiceId(taskId)
    }

    // The unsent track id and the user id of a not-posted track are kept side by side in the agent
    // store and read back by the getters below.
    override fun setUnsentTrackId(trackId: Int) {
        prefs.setUnsentTrackId(trackId)
    }

    override fun getUnsentTrackId(): Int {
        return prefs.getUnsentTrackId()
    }

    override fun setUserIdNotPostedTrack(userId: Int) {
        prefs.setUserIdNotPostedTrack(userId)
    }

    override fun getUserIdNotPostedTrack(): Int {
        return prefs.getUserIdNotPostedTrack()
    }

    override fun isOldTaskCleaned(): Boolean {
        return prefs.isOldTaskCleaned()
    }

    override fun setOldTaskCleaned(isCleaned: Boolean) {
        prefs.setOldTaskCleaned(isCleaned)
    }

}
