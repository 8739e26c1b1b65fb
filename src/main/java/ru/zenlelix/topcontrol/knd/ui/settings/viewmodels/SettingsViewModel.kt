/*
 * Holds the settings screen state as LiveData for the fragment: the Wi-Fi-only download flag and
 * the outcome of deleting document attachments. The flag is loaded from the interactor when the
 * first view binds and saved back on request. Deletion runs FileUtils' completable through sub and
 * reports its result.
 */
package ru.zenlelix.topcontrol.knd.ui.settings.viewmodels

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.knd.buissness.settings.ISettingsInteractor
import ru.zenlelix.topcontrol.knd.toothpick.settings.SettingsModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.utils.FileUtils

import toothpick.config.Module

class SettingsViewModel : BaseLifecycleViewModel() {

    @Inject
    protected lateinit var interactor: ISettingsInteractor

    val deletingLiveData = MutableLiveData<Boolean>()
    val onlyWifiDownload = MutableLiveData<Boolean>()

    override fun onBindFirstView() {
        super.onBindFirstView()
        // Loading here means the interactor is already injected and the fragment observers receive
        // the stored value.
        onlyWifiDownload.value = interactor.isDownloadOnlyViaWiFi()
    }

    override fun getModule(): Module = SettingsModule()

    fun deleteAllTaskFiles() {
        sub(FileUtils.deleteDocumentAttachementsCompletable()) {
            deletingLiveData.setValueNoHistory(it)
        }
    }

    fun updateWifiDownloadState() {
        // A null flag, such as before the first load, is saved as false.
        interactor.saveDownloadOnlyWifiState(onlyWifiDownload.value ?: false)
    }
}
