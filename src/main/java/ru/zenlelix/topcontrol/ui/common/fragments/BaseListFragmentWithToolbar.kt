/*
 * Binds the view model's item list to a vertically scrolling RecyclerView and can hook
 * pull-to-refresh up to the view model. Subclasses supply the RecyclerView, the item layout and an
 * optional SwipeRefreshLayout. During setupUi the items are wrapped in an observable adapter, and
 * the general overload then sets the layout manager, adapter and refresh listener.
 */
package ru.zenlelix.topcontrol.ui.common.fragments

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseListViewModel

/**
 * A general Fragment class which contains a list of items.
 * If you use it for a list with a pull to refresh, it needs a custom ViewModel class extends BaseListViewModel
 */

abstract class BaseListFragmentWithToolbar<ViewModel : BaseListViewModel<Item>, DataBinding : ViewDataBinding, ItemDataBinding : ViewDataBinding, Item>
    : BaseToolbarFragment<ViewModel, DataBinding>() {

    protected abstract fun getRecyclerView(): RecyclerView

    @LayoutRes
    protected abstract fun getItemLayoutId(): Int

    protected abstract fun getSwipeToRefreshLayout(): SwipeRefreshLayout?

    override fun setupUi() {
        super.setupUi()

        // The cast requires viewModel.items to be an ObservableList at runtime, otherwise it
        // throws ClassCastException.
        setupRecyclerView(viewModel.items as ObservableList<Item>)
    }

    open fun setupRecyclerView(items: ObservableList<Item>) {
        val adapter = BaseObservableAdapter<Item, ItemDataBinding>(
            items = items,
            layoutId = getItemLayoutId()
        )

        setupRecyclerView(getRecyclerView(), adapter, getSwipeToRefreshLayout())
    }

    /**
     * This type parameter hides the class's ItemDataBinding, so overriders can pass an adapter
     * built with any item binding type.
     */
    open fun <ItemDataBinding : ViewDataBinding> setupRecyclerView(
        recyclerView: RecyclerView,
        baseAdapter: BaseObservableAdapter<Item, ItemDataBinding>,
        swipeToRefreshLayout: SwipeRefreshLayout?
    ) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = baseAdapter

        // When the layout is null, no refresh listener is set and pull-to-refresh is not wired.
        swipeToRefreshLayout?.setOnRefreshListener(SwipeToRefreshListListener())
    }

    /**
     * Listener for swipe to refresh
     */
    private inner class SwipeToRefreshListListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Each pull gesture hands the reload to the view model, which owns the item list the
            // adapter observes.
            viewModel.refresh()
        }
    }
}
