/*
 * Gates two TaskDetailsFragment actions behind runtime storage permissions. Each entry point runs
 * its action at once when the permissions are already held, and otherwise requests them under its
 * own request code. onRequestPermissionsResult must receive the results so that the action runs
 * after a grant. The download case keeps its arguments in a file-level pending request between the
 * two calls.
 */
package ru.zenlelix.topcontrol.ui.task_details.views

import android.Manifest
import android.content.Context
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_ONCLICKEDEXECUTEBUTTON = 17

private val PERMISSION_ONCLICKEDEXECUTEBUTTON = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun TaskDetailsFragment.onClickedExecuteButtonWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity as Context, *PERMISSION_ONCLICKEDEXECUTEBUTTON)) {
        onClickedExecuteButton()
    } else {
        requestPermissions(PERMISSION_ONCLICKEDEXECUTEBUTTON, REQUEST_ONCLICKEDEXECUTEBUTTON)
    }
}

internal const val REQUEST_DOWNLOADOROPENFILEIFNEED = 16

internal val PERMISSION_DOWNLOADOROPENFILEIFNEED = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * Shared by every fragment instance and holds only the latest deferred download call, so a second
 * request made before the result arrives replaces the first.
 */
private var pendingDownloadOrOpenFileIfNeed: GrantableRequest? = null

fun TaskDetailsFragment.downloadOrOpenFileIfNeedWithPermissionCheck(position: Int, openFile: Boolean) {
    if (PermissionUtils.hasSelfPermissions(activity as Context, *PERMISSION_DOWNLOADOROPENFILEIFNEED)) {
        downloadOrOpenFileIfNeed(position, openFile)
    } else {
        pendingDownloadOrOpenFileIfNeed = TaskDetailsFragmentDownloadOrOpenFileIfNeedPermissionRequest(this, position, openFile)
        requestPermissions(PERMISSION_DOWNLOADOROPENFILEIFNEED, REQUEST_DOWNLOADOROPENFILEIFNEED)
    }
}

fun TaskDetailsFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONCLICKEDEXECUTEBUTTON -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onClickedExecuteButton()
            }
        }
        REQUEST_DOWNLOADOROPENFILEIFNEED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingDownloadOrOpenFileIfNeed?.grant()
            }
            // Cleared whether the permission was granted or denied, so a stale request never fires
            // on a later result.
            pendingDownloadOrOpenFileIfNeed = null
        }
    }
}
