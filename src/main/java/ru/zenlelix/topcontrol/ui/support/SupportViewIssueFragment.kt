/*
 * Displays one support issue. newInstance stores the issue in the arguments bundle, and
 * setupBinding reads it back, shows a loader, subscribes to the view model's issue and then asks
 * the view model to load it. Each value the issue emits rebinds the text fields, the toolbar
 * status dot, the optional contact and attachment sections, and both lists.
 */
package ru.zenlelix.topcontrol.ui.support

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.support.SupportIssue
import ru.zenlelix.topcontrol.databinding.FragmentViewIssueBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.WrapContentLinearLayoutManager
import ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewIssueViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

class SupportViewIssueFragment :
    BaseToolbarFragment<SupportViewIssueViewModel, FragmentViewIssueBinding>() {

    override fun getLayoutId() = R.layout.fragment_view_issue
    override fun getToolbar(): Toolbar = binding.toolbar.tb

    override fun setupBinding() {
        super.setupBinding()
        viewModel.clear()

        // The cast is not nullable, so a fragment created without the ISSUE argument throws here.
        // Create it through newInstance.
        val issue = arguments?.getSerializable(ISSUE) as SupportIssue
        binding.previewLoader.visibility = View.VISIBLE
        // The title uses the ticket when it is present and otherwise the id as text. For example,
        // a null ticket with id 42 puts "42" into the string.
        toolbarType.title.value =
            requireActivity().getString(R.string.support_issue_view, issue.ticket ?: issue.id.toString())

        // This block runs for every emitted value, including null. With null the loader stays
        // visible, the text fields get null, and every optional section is hidden, because
        // isNullOrEmpty treats null as empty.
        sub(viewModel.issue) {

            if (it != null)
                binding.previewLoader.visibility = View.GONE

            // A new status image is built on each emission. The color filter is applied only for a
            // non-null issue.
            val status = AppCompatImageView(requireContext())
            status.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_status_circle
                )
            )
            it?.let {
                status.setColorFilter(it.stateColor)
            }

            val statusSize = resources!!.getDimensionPixelOffset(R.dimen.support_view_status_size)
            // The dot is a square with support_view_status_size on each side and a margin only on
            // its right.
            status.layoutParams = LinearLayout.LayoutParams(statusSize, statusSize).also {
                it.setMargins(
                    0,
                    0,
                    resources!!.getDimensionPixelOffset(R.dimen.support_status_margin), 0
                )
            }

            // The row is emptied before the dot is added, so repeated emissions leave exactly one
            // status view in the toolbar.
            binding.toolbar.llItems.removeAllViews()
            binding.toolbar.llItems.addView(status)

            binding.tvProjectTitleValue.text = it?.projectName
            binding.tvProjectThemeValue.text = it?.topicName
            binding.tvProjectHappenedValue.text = it?.description
            val attachmentsVisibility =
                if (!it?.attachments.isNullOrEmpty() || !it?.localAttachments.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvScreenshots.visibility = attachmentsVisibility
            binding.rvAttachments.visibility = attachmentsVisibility

            val emailVisibility = if (it?.email.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvEmail.visibility = emailVisibility
            binding.tvEmailValue.visibility = emailVisibility
            binding.tvEmailValue.text = it?.email

            val phoneVisibility = if (it?.phoneNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvPhone.visibility = phoneVisibility
            binding.tvPhoneValue.visibility = phoneVisibility
            binding.tvPhoneValue.text = it?.phoneNumber

            val telegramVisibility = if (it?.telegram.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvTelegram.visibility = telegramVisibility
            binding.tvTelegramValue.visibility = telegramVisibility
            binding.tvTelegramValue.text = it?.telegram

            // Details are set only for a non-null issue, so a null emission leaves the previous
            // details text in place.
            it?.let { binding.tvDetails.text = getConfigInfo(it) }
            val changesVisibility =
                if (it?.serverIssueChanges.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvChangesHistory.visibility = changesVisibility
            binding.rvChangesHistory.visibility = changesVisibility


            // The layout manager and adapter are replaced on every emission and bound to the view
            // model's observable issueChanges list.
            binding.rvChangesHistory.apply {
                layoutManager = WrapContentLinearLayoutManager(context)
                adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.issueChanges, R.layout.item_support_issue_history)
            }

            binding.rvAttachments.apply {
                layoutManager = WrapContentLinearLayoutManager(context).also {
                    it.orientation = LinearLayoutManager.HORIZONTAL
                }
                adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.attachments, R.layout.item_attachment)
            }

            // The tapped item's adapter position is passed to goToGallery, which receives it as an
            // index.
            ItemClickSupport.addTo(binding.rvAttachments).setOnItemClickListener { _, pos, _ ->
                viewModel.goToGallery(pos)
            }
        }

        viewModel.getIssue(issue, requireContext())
    }

    /**
     * Fills the details string with the app version, OS version, device and the view model's user
     * id. The first three values come from the issue and may be null.
     */
    fun getConfigInfo(issue: SupportIssue?) =
        getString(
            R.string.support_issue_details,
            issue?.appVersion,
            issue?.osVersion,
            issue?.device,
            viewModel.userId.toString()
        )

    override fun onDetach() {
        super.onDetach()
        // Clears the container view when the fragment detaches from its activity.
        binding.container.removeAllViews()
    }

    companion object {
        const val ISSUE = "ISSUE"

        /**
         * Stores the issue as a Serializable under ISSUE. This is the key that setupBinding reads
         * back.
         */
        fun newInstance(issue: SupportIssue): SupportViewIssueFragment {
            return SupportViewIssueFragment().also {
                it.arguments = Bundle().also { b ->
                    b.putSerializable(ISSUE, issue)
                }
            }
        }
    }
}
