/*
 * Contract for reading and saving the Wi-Fi-only download setting.
 */
package ru.zenlelix.topcontrol.knd.buissness.settings

interface ISettingsInteractor {
    fun isDownloadOnlyViaWiFi(): Boolean
    fun saveDownloadOnlyWifiState(state: Boolean)
}
