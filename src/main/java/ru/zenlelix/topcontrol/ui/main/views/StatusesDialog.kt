/*
 * Shows the view model's active statuses as a clickable list in a full-screen dialog. Each tap is
 * passed to the view model by position, and the OK button only closes the dialog.
 */
package ru.zenlelix.topcontrol.ui.main.views

import android.view.WindowManager
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.DialogStatusesBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingDialogFragment
import ru.zenlelix.topcontrol.ui.common.view.WrapContentLinearLayoutManager
import ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

class StatusesDialog : BaseDatabindingDialogFragment<MainViewModel, DialogStatusesBinding>() {

    override fun setupBinding() {
        super.setupBinding()

        binding.headerRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            // The adapter is given viewModel.activeStatusList directly and inflates each row from
            // item_status.
            adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.activeStatusList, R.layout.item_status)
            ItemClickSupport.addTo(this)
                    .setOnItemClickListener { _, position, _ -> viewModel.onClickedStatus(position) }
        }

        binding.buttonOk.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart so the dialog's window is available, which makes the dialog
        // fill the screen in both directions.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_statuses
    }

    companion object {
        const val DIALOG_TAG = "StatusesDialog"
    }

    override fun handleError(throwable: Throwable) {}
}
