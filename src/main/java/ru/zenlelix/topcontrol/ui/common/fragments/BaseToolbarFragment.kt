/*
 * Gives a data-binding fragment a toolbar with a navigation button, action items and an optional
 * search field with a delayed text callback. setupBinding builds a ToolbarType from the host
 * activity and passes it to setupToolbar, which stores it, binds it, routes the navigation button
 * by its icon and empties the item row. The add, clear and hide helpers all work on the ll_items
 * LinearLayout and do nothing when getToolbar returns null. textChangedJob is shared between
 * search keystrokes and onDestroyView so only one pending search callback exists.
 */
package ru.zenlelix.topcontrol.ui.common.fragments

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.MenuItemBinding
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.main.views.MainActivity

/** General Fragment class with a toolbar*/
abstract class BaseToolbarFragment<ViewModel : BaseLifecycleViewModel , DataBinding : ViewDataBinding> : BaseDatabindingFragment<ViewModel, DataBinding>() {

    abstract fun getToolbar(): Toolbar?

    private var textChangedJob: Job? = null

    /**
     * Assigned in setupToolbar during setupBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarType: ToolbarType

    override fun setupUi() {
        super.setupUi()
    }

    override fun onDestroyView() {
        // The search job runs in GlobalScope, so it is cancelled here to keep a pending text
        // callback from firing after the view is gone.
        textChangedJob?.cancel()
        textChangedJob = null
        super.onDestroyView()
    }

    override fun setupBinding() {
        super.setupBinding()

        // activity!! throws if the fragment is not attached when binding is set up.
        setupToolbar(ToolbarType(activity!!))
    }

    /**
     * Customize a toolbar by ToolbarType class
     */
    open fun setupToolbar(toolbarType: ToolbarType) {
        this.toolbarType = toolbarType
        // 6 is the binding variable id of the toolbar type
        binding.setVariable(6, toolbarType)

        getToolbar()?.let { toolbar ->
            toolbar.findViewById<ImageButton>(R.id.navigation_tb).setOnClickListener {
                // The action depends on the toolbar type's icon; any icon other than these two
                // leaves the button doing nothing.
                if (R.drawable.ic_navigation_menu == toolbarType.icon) {
                    openNavigationView()
                } else if (R.drawable.ic_back == toolbarType.icon) {
                    goBack()
                }
            }

            // Calling setupToolbar again therefore starts from an empty item row, so items do not
            // pile up.
            clearToolbarItems() // clear other toolbar items
        }
    }

    /**
     * Add an item to the toolbar
     */
    fun addToolbarItem(drawableIcon: Int, onClickListener: View.OnClickListener) {
        getToolbar()?.let { toolbar ->
            val view = LayoutInflater.from(activity).inflate(R.layout.menu_item, getToolbar(), false)
            view.setOnClickListener(onClickListener)

            val layout = toolbar.findViewById<LinearLayout>(R.id.ll_items)
            layout.addView(view)

            val itemBinding = MenuItemBinding.bind(view)
            itemBinding.icon = ContextCompat.getDrawable(activity!!, drawableIcon)
        }
    }

    /**
     * Add an item to the toolbar
     * @return view item which is added to the toolbar
     */
    fun addToolbarItemWithReturnView(drawableIcon: Int, onClickListener: View.OnClickListener): View? {
        // Same steps as addToolbarItem, but returns the inflated item, or null when there is no
        // toolbar.
        getToolbar()?.let { toolbar ->
            val view = LayoutInflater.from(activity).inflate(R.layout.menu_item, getToolbar(), false)
            view.setOnClickListener(onClickListener)

            val layout = toolbar.findViewById<LinearLayout>(R.id.ll_items)
            layout.addView(view)

            val itemBinding = MenuItemBinding.bind(view)
            itemBinding.icon = ContextCompat.getDrawable(activity!!, drawableIcon)
            return view
        }
        return null
    }

    /**
     * Add SearchView to the toolbar
     */
    fun addToolbarSearchViewWithReturnView(text: String, closeListener: SearchView.OnCloseListener,
                                           textInputDelay: Long = 500,
                                           textChangeListener: (String) -> Unit): View? {

        getToolbar()?.let { toolbar ->
            val view = LayoutInflater.from(activity).inflate(R.layout.menu_item_search, toolbar, false)
            // A non-empty starting query opens the search field already filled, hides the title
            // and hides the search icon item.
            if (!text.isEmpty()) {
                toolbar.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                toolbar.findViewById<SearchView>(R.id.search_view).visibility = View.VISIBLE
                toolbar.findViewById<SearchView>(R.id.search_view).setQuery(text, false)
                view.visibility = View.GONE
            }

            // Tapping the icon expands the search field in place of the title and hides the icon
            // itself.
            view.setOnClickListener {
                toolbar.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                toolbar.findViewById<SearchView>(R.id.search_view).isIconified = false
                toolbar.findViewById<SearchView>(R.id.search_view).visibility = View.VISIBLE
                it.visibility = View.GONE
            }

            // The lambda returns closeListener.onClose(), so that listener's Boolean decides
            // whether SearchView still runs its own close handling; it also relies on the
            // menu_item_search layout having an R.id.search_icon view.
            toolbar.findViewById<SearchView>(R.id.search_view).setOnCloseListener {
                toolbar.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                toolbar.findViewById<SearchView>(R.id.search_view).visibility = View.GONE

                val layout = toolbar.findViewById<LinearLayout>(R.id.ll_items)
                layout.findViewById<View>(R.id.search_icon).visibility = View.VISIBLE
                closeListener.onClose()
            }

            toolbar.findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false leaves submit to SearchView's default handling.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Debounce: each change cancels the previous job, so with the 500 ms default,
                    // typing "a" then "ab" within 500 ms delivers only "ab", 500 ms after the last
                    // keystroke, on the main thread.
                    textChangedJob?.cancel()
                    textChangedJob = GlobalScope.launch(Dispatchers.Main) {
                        delay(textInputDelay)
                        textChangeListener(newText)
                    }
                    return false
                }
            })

            val layout = toolbar.findViewById<LinearLayout>(R.id.ll_items)
            layout.addView(view)

            // The returned item may already be GONE when a starting query was given.
            return view
        }
        return null
    }

    /**
     * Add an view item to the toolbar
     */
    fun addToolbarItem(view: View) {
        getToolbar()?.let { toolbar ->
            val layout = toolbar.findViewById<LinearLayout>(R.id.ll_items)
            layout.addView(view)
        }
    }

    /**
     * Remove all items on the toolbar
     */
    fun clearToolbarItems() {
        getToolbar()?.let { toolbar ->
            val layout = toolbar.findViewById<LinearLayout>(R.id.ll_items)
            layout.removeAllViews()
        }
    }

    /**
     * Hide all items on the toolbar
     */
    fun hideToolbarItems() {
        getToolbar()?.let { toolbar ->
            val layout = toolbar.findViewById<LinearLayout>(R.id.ll_items)
            // Items are set to GONE rather than removed, so they take no space but can be shown
            // again without rebuilding.
            for (i in 0 until layout.childCount) {
                val v = layout.getChildAt(i)
                v.visibility = View.GONE
            }
        }
    }

    override fun goBack(): Boolean {
        // The view model is told first, then the base class decides the returned result.
        viewModel.goBack()
        return super.goBack()
    }

    /**
     * The cast requires the host activity to be MainActivity, otherwise it throws
     * ClassCastException.
     */
    protected open fun  openNavigationView(){
        (activity as MainActivity).openNavigationView()
    }
}
