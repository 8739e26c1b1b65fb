/*
 * Fills a RecyclerView from the view model's observable item list. setupUi runs after the base
 * class has bound the view model. It builds a BaseObservableAdapter over viewModel.items with the
 * row layout from getItemLayoutId and gives the list a LinearLayoutManager. Subclasses supply the
 * views and the row layout through the abstract getters.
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
 * A fragment without a toolbar showing a list of items, as BaseListFragmentWithToolbar does.
 */
abstract class BaseListFragment<ViewModel : BaseListViewModel<Item>, DataBinding : ViewDataBinding, ItemDataBinding : ViewDataBinding, Item>
    : BaseDatabindingFragment<ViewModel, DataBinding>() {

    protected abstract fun getRecyclerView(): RecyclerView

    @LayoutRes
    protected abstract fun getItemLayoutId(): Int

    /**
     * Return null when the screen has no pull-to-refresh; no listener is set then.
     */
    protected abstract fun getSwipeToRefreshLayout(): SwipeRefreshLayout?

    override fun setupUi() {
        super.setupUi()
        // viewModel is already set here, because the base onViewCreated binds it before calling
        // setupUi.
        setupRecyclerView(viewModel.items)
    }

    open fun setupRecyclerView(items: ObservableList<Item>) {
        setupRecyclerView(getRecyclerView(), BaseObservableAdapter<Item, ItemDataBinding>(items, getItemLayoutId()),
                getSwipeToRefreshLayout())
    }

    /**
     * This type parameter shadows the class's ItemDataBinding, so a subclass may pass an adapter
     * whose rows use another binding type.
     */
    open fun <ItemDataBinding : ViewDataBinding> setupRecyclerView(
            recyclerView: RecyclerView,
            baseAdapter: BaseObservableAdapter<Item, ItemDataBinding>,
            swipeToRefreshLayout: SwipeRefreshLayout?
    ) {
        // LinearLayoutManager lays items out vertically by default.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = baseAdapter
        // Each pull reloads the list through the view model.
        swipeToRefreshLayout?.setOnRefreshListener { viewModel.refresh() }
    }
}
