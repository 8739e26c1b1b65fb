/*
 * Shows the feedback screen from fragment_responce, bound to ResponceViewModel, using the toolbar
 * included in that layout. setupToolbar ignores the type it receives and always passes one with
 * the menu navigation icon. It needs an attached activity, because activity!! throws otherwise.
 * setupBinding then sets the toolbar title to the feedback menu string.
 */
package ru.zenlelix.topcontrol.ui.responce.views

import androidx.appcompat.widget.Toolbar
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentResponceBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType
import ru.zenlelix.topcontrol.ui.responce.viewmodels.ResponceViewModel

class ResponceFragment : BaseToolbarFragment<ResponceViewModel, FragmentResponceBinding>() {
    override fun getLayoutId() = R.layout.fragment_responce

    override fun getToolbar(): Toolbar = binding.toolbar.tb

    override fun setupToolbar(toolbarType: ToolbarType) {
        super.setupToolbar(
                ToolbarType(
                        context = activity!!,
                        navigationIcon = R.drawable.ic_navigation_menu
                )
        )
    }

    override fun setupBinding() {
        super.setupBinding()
        toolbarType.title.value = getString(R.string.menu_feedback)
    }


}
