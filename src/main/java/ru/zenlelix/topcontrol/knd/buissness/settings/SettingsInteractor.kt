/*
 * Implements the settings contract by passing the Wi-Fi-only download flag straight to and from
 * the preferences repository.
 */
package ru.zenlelix.topcontrol.knd.buissness.settings

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

class SettingsInteractor @Inject constructor() : ISettingsInteractor {

    /**
     * Set by the member injector after construction, so neither method works before injection.
     */
    @Inject
    lateinit var prefsRepository: PrefsRepository

    override fun isDownloadOnlyViaWiFi(): Boolean = prefsRepository.isOnlyWifiDownload()

    override fun saveDownloadOnlyWifiState(state: Boolean) {
        prefsRepository.saveWifiOnlyState(state)
    }
}
