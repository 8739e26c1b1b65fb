/*
 * Base for screens that show the view model's items in a vertical RecyclerView. During setupUi it
 * builds an adapter from viewModel.items and the subclass's item layout. It then hands the
 * adapter, the list and an optional swipe-to-refresh layout to setupRecyclerView. A pull to
 * refresh calls viewModel.refresh.
 */
package ru.zenlelix.topcontrol.ui.common.activities

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseListViewModel

abstract class BaseListActivity<ViewModel : BaseListViewModel<Item>,
        DataBinding : ViewDataBinding,
        ItemDataBinding : ViewDataBinding,
        Item> : BaseToolbarActivity<ViewModel, DataBinding>() {

    override fun setupUi() {
        // The superclass setup runs first so the binding and toolbar exist before the list is
        // wired.
        super.setupUi()
        val baseAdapter = BaseObservableAdapter<Item, ItemDataBinding>(
                viewModel.items, getItemLayoutId()
        )
        setupRecyclerView(
                getRecyclerView(), baseAdapter, getSwipeToRefreshLayout()
        )
    }

    @LayoutRes
    protected abstract fun getItemLayoutId(): Int

    protected abstract fun getRecyclerView(): RecyclerView

    /**
     * May return null; then no refresh listener is set and refresh happens only through the view
     * model.
     */
    protected abstract fun getSwipeToRefreshLayout(): SwipeRefreshLayout?

    open fun <ItemDataBinding : ViewDataBinding> setupRecyclerView(
            recyclerView: RecyclerView,
            baseAdapter: BaseObservableAdapter<Item, ItemDataBinding>,
            swipeToRefreshLayout: SwipeRefreshLayout?
    ) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = baseAdapter
        // Subclasses overriding this must keep the adapter assignment, since the adapter is only
        // passed in here.
        swipeToRefreshLayout?.setOnRefreshListener(SwipeToRefreshListListener())
    }

    private inner class SwipeToRefreshListListener : SwipeRefreshLayout.OnRefreshListener {

        override fun onRefresh() {
            viewModel.refresh()
        }
    }
}
