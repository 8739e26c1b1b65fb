/*
 * Shows the list of completed tasks under a toolbar that carries a search field. setupBinding sets
 * the toolbar title and binds the view model's visible items to the recycler view through an
 * observable adapter. It also passes item taps to the view model by position and refreshes the
 * visible list whenever the search data changes. setupToolbar builds a toolbar with the navigation
 * menu icon and attaches a search view whose queries go to the view model's onQuerySearch.
 */
package ru.zenlelix.topcontrol.ui.tasks_executed_root.views

import androidx.appcompat.widget.SearchView

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.databinding.FragmentTasksExecutedRootBinding
import ru.zenlelix.topcontrol.databinding.ItemTaskBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseListFragmentWithToolbar
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType
import ru.zenlelix.topcontrol.ui.tasks_executed_root.viewmodels.TasksExecutedRootViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

class TasksExecutedRootFragment : BaseListFragmentWithToolbar<TasksExecutedRootViewModel, FragmentTasksExecutedRootBinding, ItemTaskBinding, TaskItem>() {
  override fun getToolbar() = binding.toolbar.tb
  override fun getRecyclerView() = binding.rv
  override fun getSwipeToRefreshLayout() = binding.srl

  override fun setupBinding() {
    super.setupBinding()
    toolbarType.title.value = getString(R.string.menu_completed_tasks)
    // The adapter draws whatever viewModel.visibleItems holds, so a filtered result only appears
    // on screen once it is in that list.
    super.setupRecyclerView(getRecyclerView(), BaseObservableAdapter<_, ViewDataBinding>(viewModel.visibleItems, R.layout.item_task), getSwipeToRefreshLayout())
    // Only the adapter position is passed on, so it refers to the rows as laid out from
    // visibleItems.
    ItemClickSupport.addTo(binding.rv).setOnItemClickListener { _, position, _ -> viewModel.onTaskClicked(position) }
    // Every change of the search data leads to refreshVisibleList, which re-derives what the list
    // shows.
    sub(viewModel.getSearchData()) { viewModel.refreshVisibleList() }
  }

  override fun setupToolbar(toolbarType: ToolbarType) {
    // The given toolbar type is ignored; this screen always shows the navigation menu icon
    super.setupToolbar(ToolbarType(requireContext(), navigationIcon = R.drawable.ic_navigation_menu))
    // The close listener returns true, which in the AppCompat SearchView consumes the close event
    // so its default close handling does not run.
    addToolbarSearchViewWithReturnView(viewModel.getSearchQuery(), SearchView.OnCloseListener { true }) {
      viewModel.onQuerySearch(it)
    }
  }

  override fun handleProgress(isProgress: Boolean) {
    // Progress can be reported before the binding exists; in that case the update is dropped.
    if (isBindingInitialized) binding.srl.isRefreshing = isProgress
  }

  override fun getItemLayoutId() = R.layout.item_task
  override fun getLayoutId() = R.layout.fragment_tasks_executed_root
}
