/*
 * Lists the user's support issues with pull-to-refresh, loads further pages when the list is
 * scrolled to the bottom, and offers a popup per issue to cancel it, view details or resend a
 * draft. setupBinding resets the view model, subscribes to its progress, emptiness, error and
 * message live data, starts the first load and binds the adapter to the view model's issues
 * collection. Clicks and popup actions pass the adapter position to view model methods that look
 * issues up by index, so the list and that collection must stay in the same order. Draft issues
 * reopen in the create flow instead of the details screen.
 */
package ru.zenlelix.topcontrol.ui.support

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentSupportBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.WrapContentLinearLayoutManager
import ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

class SupportFragment : BaseToolbarFragment<SupportViewModel, FragmentSupportBinding>() {

    override fun getLayoutId() = R.layout.fragment_support

    companion object {
        /**
         * Compared with an issue's stateId to decide which popup actions and which click target
         * apply.
         */
        const val STATE_CANCELLED_ID = 2
        const val STATE_CLOSED_ID = 6
        const val STATE_REJECTED_ID = 7
        /**
         * A positive direction for canScrollVertically checks downward scrolling.
         */
        const val SCROLLING_DIRECTION_DOWN = 1
        const val STATE_DRAFT_ID = 0
    }

    override fun getToolbar(): Toolbar? {
        return binding.toolbar.tb
    }

    override fun setupBinding() {
        super.setupBinding()

        viewModel.clear()
        toolbarType.title.value = activity?.getString(R.string.support_title)

        // A null progress value is treated as not refreshing.
        sub(viewModel.isFistPartInProgress) { binding.swipeToRefreshLayout.isRefreshing = it ?: false }
        // A null value leaves the placeholder's visibility unchanged.
        sub(viewModel.isIssuesExist) {
            if (it == true) {
                binding.tvPlaceholder.visibility = View.GONE
            } else if (it == false) {
                binding.tvPlaceholder.visibility = View.VISIBLE
            }
        }
        sub(viewModel.errorLiveData) { binding.swipeToRefreshLayout.isRefreshing = false }
        sub(viewModel.message) {
            if (it != null) {
                showMessageSnackbar(it)
                // Resetting to null shows each message once, and the null check above skips the
                // reset emission.
                viewModel.message.postValue(null)
            }
        }
        viewModel.getIssuesFirstPart()

        binding.swipeToRefreshLayout.setOnRefreshListener {
            // Clearing first makes the refreshed first page replace the old items instead of
            // joining them.
            viewModel.issues.clear()
            viewModel.getIssuesFirstPart()
        }

        val rvIssues = binding.rvIssues
        rvIssues.layoutManager = WrapContentLinearLayoutManager(rvIssues.context)

        rvIssues.adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.issues, R.layout.item_issue)
        rvIssues.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A further page loads only when the list cannot scroll down, scrolling has
                // stopped and fewer issues are loaded than the total. For example, 20 loaded of 45
                // calls getIssues, and 45 of 45 does not.
                if (!recyclerView.canScrollVertically(SCROLLING_DIRECTION_DOWN)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (viewModel.getServerIssuesCount() < viewModel.totalCount) {
                            viewModel.getIssues()
                        }
                    }
                }
            }
        })

        // itemId here is the adapter position, which the view model uses as an index.
        ItemClickSupport.addTo(rvIssues).setOnItemClickListener { _, itemId, _ -> onIssueClicked(itemId) }
        ItemClickSupport.addTo(rvIssues).setOnChildClickListener(R.id.iv_menu) { _, itemId, view ->
            showPopupMenu(itemId, view)
            true
        }
    }

    private fun showPopupMenu(itemIndex: Int, anchorView: View) {

        val dialogBuilder = AlertDialog.Builder(requireContext())
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.view_support_popup, null)
        dialogBuilder.setView(dialogView)

        val tvCancel = dialogView.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvDetail = dialogView.findViewById<AppCompatTextView>(R.id.tv_details)
        val tvSend = dialogView.findViewById<AppCompatTextView>(R.id.tv_send_again)
        // Hidden by default, so only a draft issue shows the resend action.
        tvSend.visibility = View.GONE

        val stateId = viewModel.getIssue(itemIndex)?.stateId

        // Cancelled, closed and rejected issues lose the cancel action. Drafts gain resend. Any
        // other state, or a null id when no issue is found, keeps cancel and hides resend.
        when (stateId) {
            STATE_CANCELLED_ID,
            STATE_CLOSED_ID,
            STATE_REJECTED_ID -> tvCancel.visibility = View.GONE
            STATE_DRAFT_ID -> tvSend.visibility = View.VISIBLE
        }

        val dialog = dialogBuilder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val wlp = dialogWindow.attributes
            if (wlp != null) {
                // With END gravity, x counts from the screen's right edge. Width 1080, anchor left
                // 1000 and anchor width 48 give x = 32, which lines up the dialog's right edge
                // with the anchor's right edge. y puts the dialog's top at the anchor's top.
                wlp.gravity = Gravity.END or Gravity.TOP
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                wlp.x = anchorView.resources.displayMetrics.widthPixels - location[0] - anchorView.width   // x position
                wlp.y = location[1]
            }

        }

        // Each action dismisses the dialog after handing the position to the view model.
        tvCancel.setOnClickListener {
            viewModel.cancelIssue(itemIndex)
            dialog.dismiss()
        }

        tvDetail.setOnClickListener {
            onIssueClicked(itemIndex)
            dialog.dismiss()
        }

        tvSend.setOnClickListener {
            viewModel.sendSavedIssue(requireContext(), itemIndex, getString(R.string.support_issue_was_sent))
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun onIssueClicked(itemIndex: Int) {
        val issue = viewModel.getIssue(itemIndex)
        // A null issue is not a draft and falls through to the details path.
        if (issue?.stateId == STATE_DRAFT_ID) {
            viewModel.onClickedCreateIssue(itemIndex)
            return
        }
        viewModel.onClickedGoToIssue(itemIndex)
    }

    override fun onDetach() {
        super.onDetach()
        // LiveData replays its last value to new observers, so clearing the error here keeps an
        // old error from being delivered again after reattachment.
        viewModel.errorLiveData.postValue(null)
    }
}
