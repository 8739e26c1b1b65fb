/*
 * Shows one page of open tasks, either new, in progress or the user's own, as chosen by the Type
 * stored in the fragment arguments. The recycler view shows the view model's list for that type. A
 * tapped position is saved and the task is opened, and a task id carried in the activity intent is
 * handed to the view model once. On resume the view model refreshes, then the list scrolls back to
 * the saved position for this type. The refresh indicator follows viewModel.isLoading().
 */
package ru.zenlelix.topcontrol.ui.tasks_progress_list.views

import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.databinding.ObservableList

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.databinding.FragmentTasksProgressListBinding
import ru.zenlelix.topcontrol.databinding.ItemTaskBinding
import ru.zenlelix.topcontrol.ui.common.SimpleItemDecorator
import ru.zenlelix.topcontrol.ui.common.fragments.BaseListFragment
import ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport

class TasksProgressListFragment : BaseListFragment<TasksProgressListViewModel, FragmentTasksProgressListBinding, ItemTaskBinding, TaskItem>() {
  override fun getRecyclerView() = binding.rv
  override fun getSwipeToRefreshLayout() = binding.srl

  /**
   * Read from the arguments that newInstance sets; it is null if the fragment was made some other
   * way.
   */
  private val type
    get() = (arguments?.getSerializable("type") as Type?)

  override fun setupRecyclerView(items: ObservableList<TaskItem>) {
    val fType = type!!
    // The items parameter is ignored; the list shown is the one the view model keeps for this
    // page's type.
    super.setupRecyclerView(viewModel.onGetObservableItemByType(fType))
    binding.rv.addItemDecoration(SimpleItemDecorator(20))

    ItemClickSupport.addTo(getRecyclerView()).setOnItemClickListener { _, position, _ ->
      type?.let { type ->
        val observableItems: ObservableList<TaskItem> = viewModel.onGetObservableItemByType(type)

        // Taps outside the current list are ignored: with 3 items, a position of 3 or -1 does
        // nothing.
        if (observableItems.size > position && position > -1) {
          // Saved as a type-name/position pair so that onResume can scroll this page back to the
          // tapped task.
          viewModel.saveLastTaskPosition(type.name to position)
          viewModel.onTaskClicked(observableItems[position])
        }
      }
    }

    // A task id from a push is handled once, then cleared from the intent
    val intExtra = activity?.intent?.getIntExtra("task_id_extra_key", -1) ?: -1
    // -1 means absent, both when the extra is read and when it is overwritten.
    if (intExtra != -1) {
      activity?.intent?.putExtra("task_id_extra_key", -1)
      viewModel.onTaskPushReceived(intExtra)
    }
  }

  override fun onResume() {
    super.onResume()
    handleProgress(viewModel.isProgress)
    // The scroll is done inside the callback passed to refreshSaved; it happens only when a
    // position was saved for this type.
    viewModel.refreshSaved {
      type?.let { type ->
        viewModel.getLastTaskPosition(type)?.let { position ->
          Handler().postDelayed(Runnable {
            binding.rv.scrollToPosition(position)
          }, SCROLL_DELAY)
        }
      }
    }
  }

  override fun setupUi() {
    super.setupUi()
    sub(viewModel.firstLoadingLiveData) { handleProgress(it ?: false) }
    sub(viewModel.getSearchData()) { viewModel.refreshSearch() }
  }

  override fun handleProgress(isProgress: Boolean) {
    Log.d("bouxLoading", "handleProgress $isProgress")
    if (isBindingInitialized && isViewModelInitialized) {
      Log.d("bouxLoading", "handleProgress isBindingInitialized")

      // The isProgress argument is only logged; the indicator takes viewModel.isLoading() instead.
      binding.srl.isRefreshing = viewModel.isLoading()
    }
  }

  override fun getItemLayoutId() = R.layout.item_task
  override fun getLayoutId() = R.layout.fragment_tasks_progress_list

  companion object {
    const val SCROLL_DELAY = 300L
    fun newInstance(type: Type): TasksProgressListFragment {
      val bundle = Bundle()
      // This key must match the one the type property reads.
      bundle.putSerializable("type", type)
      val fragment = TasksProgressListFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  enum class Type {
    NEW, MY, IN_PROGRESS
  }
}
