package ru.zenlelix.topcontrol.ui.task_details.views

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

/**
 * Keeps one file's arguments until the permission result arrives. The fragment is held weakly,
 * so proceed and grant do nothing once it is gone.
 */
internal class TaskDetailsFragmentDownloadOrOpenFileIfNeedPermissionRequest(target: TaskDetailsFragment,
                                                                          private val position: Int,
                                                                          private val isNeedToOpen: Boolean) : GrantableRequest {
    private val weakTarget: WeakReference<TaskDetailsFragment> = WeakReference(target)

    override fun proceed() {
        val target: TaskDetailsFragment = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_DOWNLOADOROPENFILEIFNEED, REQUEST_DOWNLOADOROPENFILEIFNEED)
    }

    override fun grant() {
        val target: TaskDetailsFragment = weakTarget.get() ?: return
        target.downloadOrOpenFileIfNeed(position, isNeedToOpen)
    }

    override fun cancel() {
    }
}
