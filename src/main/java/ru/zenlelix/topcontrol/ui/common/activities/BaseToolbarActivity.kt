/*
 * Adds a data-bound toolbar to the activity and manages the extra buttons shown in it.
 * setupBinding creates a ToolbarType and passes it to setupToolbar. That stores it, binds it into
 * the layout and chooses the navigation button's action from its icon. Extra items live in the
 * toolbar's ll_items container, where they can be added, hidden or removed. Back presses are
 * routed to viewModel.goBack.
 */
package ru.zenlelix.topcontrol.ui.common.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.MenuItemBinding
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel

abstract class BaseToolbarActivity<ViewModel : BaseLifecycleViewModel,
        DataBinding : ViewDataBinding>
    : BaseDatabindingActivity<ViewModel, DataBinding>() {

    /**
     * Set only in setupToolbar; reading it before the binding is set up throws.
     */
    lateinit var toolbarType: ToolbarType

    override fun setupUi() {
        super.setupUi()
    }

    override fun setupBinding() {
        super.setupBinding()
        setupToolbar(ToolbarType(this))
    }

    open fun setupToolbar(toolbarType: ToolbarType) {
        this.toolbarType = toolbarType
        // 6 is the generated binding variable id of the toolbar type
        binding.setVariable(6, toolbarType)
        getToolbar()?.let {
            // The click is routed by the icon at click time: the menu icon opens the navigation
            // view, the back icon calls goBack, any other icon does nothing.
            it.findViewById<ImageButton>(R.id.navigation_tb).setOnClickListener { _ ->
                if (R.drawable.ic_navigation_menu == toolbarType.icon) {
                    openNavigationView();
                } else if (R.drawable.ic_back == toolbarType.icon){
                    goBack();
                }
            }
            // Items are cleared here, so any added before setupToolbar are dropped.
            clearToolbarItems()
            setSupportActionBar(it)
        }
    }

    fun addToolbarItem(drawableIcon: Int, onClickListener: View.OnClickListener) {
        getToolbar()?.let {
            // Inflated against the toolbar for layout params but not attached, because it goes
            // into ll_items below.
            val view = LayoutInflater.from(this).inflate(R.layout.menu_item, getToolbar(), false)
            view.setOnClickListener(onClickListener)
            val llItems = it.findViewById<LinearLayout>(R.id.ll_items)
            llItems.addView(view)
            val binding = MenuItemBinding.bind(view)
            binding.icon = VectorDrawableCompat.create(resources, drawableIcon, null);
        }
    }

    fun addToolbarItem(view: View) {
        getToolbar()?.let {
            val llItems = it.findViewById<LinearLayout>(R.id.ll_items)
            llItems.addView(view)
        }
    }


    fun clearToolbarItems() {
        getToolbar()?.let {
            val llItems = it.findViewById<LinearLayout>(R.id.ll_items)
            llItems.removeAllViews()
        }
    }

    /**
     * Only sets visibility to GONE; the views stay in ll_items until clearToolbarItems.
     */
    fun hideToolbarItems() {
        getToolbar()?.let {
            val llItems = it.findViewById<LinearLayout>(R.id.ll_items)
            for (i in 0 until llItems.childCount) {
                llItems.getChildAt(i).visibility = View.GONE
            }
        }
    }

    abstract fun getToolbar(): Toolbar?

    protected open fun openNavigationView() {

    }

    protected open fun goBack() {
        viewModel.goBack();
    }

    /**
     * super is not called, so the system back behaviour runs only if goBack or viewModel.goBack
     * triggers it.
     */
    override fun onBackPressed() {
        goBack()
    }
}
