/*
 * Shows a full-screen dialog where the user picks a reason from a list for one execution,
 * sometimes with a comment, and confirms it. getInstance puts the execution id into the arguments.
 * setupUi resets the view model's title, selection and empty flag, reads the id back and starts
 * loadReasons. It also shows or hides the list from noReasonsLiveData. setupBinding binds the list
 * to availableReasonsList and passes row clicks by position to onItemClicked. OK submits through
 * btnOkClick only after a reason is selected, the id is valid and any required comment is present.
 */
package ru.zenlelix.topcontrol.ui.rejection_reason_dialog.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentRejectionReasonDialogBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingDialogFragment
import ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels.RejectionReasonViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

class RejectionReasonDialogFragment: BaseDatabindingDialogFragment<RejectionReasonViewModel, FragmentRejectionReasonDialogBinding>() {

    override fun getLayoutId() = R.layout.fragment_rejection_reason_dialog

    override fun setupUi() {
        super.setupUi()

        viewModel.reasonTitleLiveData.value = getString(R.string.select_reason)
        // Clearing the selection keeps OK blocked until a row is clicked in this dialog instance.
        viewModel.currentItem = null

        viewModel.noReasonsLiveData.value = false

        // If the arguments bundle or the key is missing, the id becomes -1, and the OK handler
        // then refuses to submit.
        viewModel.executionId = arguments?.getInt(EXTRA_EXECUTION_ID, -1) ?: -1

        viewModel.loadReasons()

        sub(viewModel.noReasonsLiveData)
        {
            // INVISIBLE keeps the list's layout space when there are no reasons. A null value
            // counts as false, so the list stays visible.
            if (it == true) {
                binding.rv.visibility = View.INVISIBLE
            } else {
                binding.rv.visibility = View.VISIBLE
            }
        }


        binding.tvChoose.isSelected = true

        binding.btnOk.setOnClickListener {
            if (viewModel.currentItem == null || viewModel.executionId == -1) {
                Toast.makeText(activity?.applicationContext, getString(R.string.select_reason_before_cancel), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // A comment is demanded only for reasons flagged commentRequired. A null or empty
            // comment blocks submission with a toast.
            if (viewModel.currentItem?.commentRequired == true && viewModel.commentLiveData.value.isNullOrEmpty()) {
                Toast.makeText(activity?.applicationContext, getString(R.string.comment_required), Toast.LENGTH_SHORT).show()

                return@setOnClickListener
            } else {
                viewModel.btnOkClick()
            }
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun setupBinding() {
        super.setupBinding()

        setupRecycler()
    }

    private fun setupRecycler() = with (binding.rv) {
        layoutManager = LinearLayoutManager(context)
        // Positions reported by the click listener index into the same availableReasonsList the
        // adapter renders.
        adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.availableReasonsList, R.layout.item_rejection_reason)

        ItemClickSupport.addTo(binding.rv).setOnItemClickListener { _, position, _ ->
            viewModel.onItemClicked(position)
        }
    }

    override fun onStart() {
        super.onStart()

        // Both the dialog and its window are null-checked before the window is stretched to fill
        // the screen and given a transparent background.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    companion object {
        private const val EXTRA_EXECUTION_ID = "executionId"
        const val DIALOG_TAG = "RejectionReasonDialogTag"

        /**
         * Use this to create the dialog, so that setupUi can find the id in arguments.
         */
        fun getInstance(executionId:Int)  = RejectionReasonDialogFragment().apply {
            val bundle = Bundle().apply {
                putInt(EXTRA_EXECUTION_ID, executionId)
            }
            arguments = bundle
        }
    }
}
