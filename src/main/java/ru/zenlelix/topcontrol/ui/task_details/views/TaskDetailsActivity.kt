package ru.zenlelix.topcontrol.ui.task_details.views

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.databinding.ActivityTaskDetailsBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseToolbarActivity
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.zenlelix.topcontrol.ui.rejection_reason_dialog.views.RejectionReasonDialogFragment
import ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import ru.terrakok.cicerone.Navigator

/**
 * Hosts TaskDetailsFragment, which shares this activity's TaskDetailsViewModel. Opened with a
 * Pair(task, status) from the lists, or with a Map of "id" and "type" from a push.
 */
class TaskDetailsActivity : BaseToolbarActivity<TaskDetailsViewModel, ActivityTaskDetailsBinding>() {

    override fun getLayoutId() = R.layout.activity_task_details

    override fun getToolbar(): Toolbar? = binding.toolbar.tb

    override fun getNavigator(): Navigator = object : GlobalNavigator(this, R.id.container) {
        override fun createActivityIntent(context: Context?, screenKey: String, data: Any?): Intent? =
            when (screenKey) {
                // data is Pair(executionId, status), read back by TaskProgressActivity
                "TASK_PROGRESS" -> Intent(this@TaskDetailsActivity, TaskProgressActivity::class.java)
                    .putExtra("detail", data as Pair<*, *>)
                else -> super.createActivityIntent(context, screenKey, data)
            }
    }

    override fun setupUi() {
        super.setupUi()
        // After a recreation the fragment manager restores the fragment and the view model keeps
        // its data.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction().replace(R.id.container, TaskDetailsFragment()).commit()
        // The status is set first: setup reads it.
        viewModel.setStatus(intent.getStringExtra(EXTRA_STATUS) ?: TaskItem.STATUS_OPENED)
        val taskItem = intent.getSerializableExtra(EXTRA_TASK) as TaskItem?
        if (taskItem != null) {
            viewModel.onInitData(taskItem)
        } else {
            viewModel.onInitDataById(intent.getStringExtra(EXTRA_ID)!!.toInt(), intent.getStringExtra(EXTRA_TYPE)!!)
        }
    }

    override fun setupBinding() {
        super.setupBinding()
        sub(viewModel.taskItem) { task ->
            toolbarType.title.value = task.header
            clearToolbarItems()
            if (task.isPlanned() && !viewModel.isReadOnly()) {
                addToolbarItem(R.drawable.ic_remove, View.OnClickListener { viewModel.onClickedClearTask() })
            }
            if (viewModel.isCanCancel.value == true && task.canCancel) {
                addToolbarItem(R.drawable.ic_delete, View.OnClickListener {
                    RejectionReasonDialogFragment.getInstance(task.executionId)
                        .show(supportFragmentManager, RejectionReasonDialogFragment.DIALOG_TAG)
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    companion object {
        private const val EXTRA_TASK = "task"
        private const val EXTRA_STATUS = "status"
        private const val EXTRA_ID = "id"
        private const val EXTRA_TYPE = "type"

        /** data: Pair(TaskItem, status such as TaskItem.STATUS_OPENED). */
        fun getIntent(context: Context, data: Pair<*, *>): Intent =
            Intent(context, TaskDetailsActivity::class.java)
                .putExtra(EXTRA_TASK, data.first as TaskItem)
                .putExtra(EXTRA_STATUS, data.second as String)

        /** data: the push's "id" and "type", both Strings; the task is one of the open ones. */
        fun getIntent(context: Context, data: Map<*, *>): Intent =
            Intent(context, TaskDetailsActivity::class.java)
                .putExtra(EXTRA_ID, data["id"] as String)
                .putExtra(EXTRA_TYPE, data["type"] as String)
                .putExtra(EXTRA_STATUS, TaskItem.STATUS_OPENED)
    }
}
