/*
 * Shows the notification list. In setupBinding it sets the toolbar title from the
 * menu_notifications string, asks the view model to load notifications, and gives the RecyclerView
 * an adapter over viewModel.notifications that uses the item_notification row layout.
 */
package ru.zenlelix.topcontrol.ui.profile.views

import androidx.appcompat.widget.Toolbar

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentNotificationsBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.WrapContentLinearLayoutManager
import ru.zenlelix.topcontrol.ui.profile.viewmodels.NotificationsViewModel
import androidx.databinding.ViewDataBinding

class NotificationsFragment : BaseToolbarFragment<NotificationsViewModel, FragmentNotificationsBinding>() {
    override fun getLayoutId() = R.layout.fragment_notifications
    override fun getToolbar(): Toolbar = binding.toolbar.tb
    override fun setupBinding() {
        super.setupBinding()
        // If the fragment has no activity, getString is skipped and the title becomes null.
        toolbarType.title.value = activity?.getString(R.string.menu_notifications)
        // The load is requested before the adapter is attached to the list.
        viewModel.loadNotifications()
        binding.rvNotifications.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.notifications, R.layout.item_notification)
        }
    }
}
