/*
 * Settings screen that wires buttons and LiveData to SettingsViewModel. The delete button passes
 * through the storage permission check, stays disabled while deletion runs and is re-enabled when
 * deletingLiveData reports, with a success or failure toast. The send-logs button logs the action
 * and hands the log to Logger for upload. Every value of onlyWifiDownload is saved back through
 * the view model.
 */
package ru.zenlelix.topcontrol.knd.ui.settings.views

import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentSettingsBinding
import ru.zenlelix.topcontrol.knd.ui.settings.viewmodels.SettingsViewModel
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType

class SettingsFragment : BaseToolbarFragment<SettingsViewModel, FragmentSettingsBinding>() {

    override fun setupBinding() {
        super.setupBinding()
        toolbarType.title.value = activity?.getString(R.string.menu_settings)
        binding.settingsDeleteFilesBtn.setOnClickListener { deleteAllFilesWithPermissionCheck() }
        binding.btnSendLogs.setOnClickListener {
            Logger.d(SettingsFragment::class.java.simpleName, "Send log to server")
            Logger.sendToServer()
        }
        sub(viewModel.deletingLiveData) {
            binding.settingsDeleteFilesBtn.isEnabled = true
            // Only true counts as success; false gets the failure text.
            val str = if (it == true) {
                activity?.resources?.getString(R.string.settings_delete_sucess)
            } else {
                activity?.resources?.getString(R.string.settings_delete_went_wrong)
            }
            // A null result shows no toast, though the button has already been re-enabled.
            if (it != null) {
                Toast.makeText(activity, str, Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
        }
        // Also fires for the value loaded in onBindFirstView, which writes that same value
        // straight back.
        sub(viewModel.onlyWifiDownload) {
            viewModel.updateWifiDownloadState()
        }
    }

    fun deleteAllFiles() {
        // Stays disabled until deletingLiveData reports, so repeated taps cannot start a second
        // deletion.
        binding.settingsDeleteFilesBtn.isEnabled = false
        viewModel.deleteAllTaskFiles()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Resolves to the two-argument extension, which deletes only if the delete request was
        // fully granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun getLayoutId(): Int = R.layout.fragment_settings

    override fun getToolbar(): Toolbar {
        return binding.toolbar.tb
    }

    override fun setupToolbar(toolbarType: ToolbarType) {
        // Ignores the passed type and always uses the menu navigation icon; throws if no activity
        // is attached.
        super.setupToolbar(ToolbarType(activity!!, navigationIcon = R.drawable.ic_navigation_menu))
    }
}
