/*
 * Shows one of the view model's task lists in a RecyclerView inside a swipe-to-refresh layout. The
 * type string travels through the fragment arguments: newInstance stores it, the type getter reads
 * it back, and setupRecyclerView hands the base class the list that getListByType returns. The
 * swipe spinner follows the progress state.
 */
package ru.zenlelix.topcontrol.ui.tasks_executed.views

import android.os.Bundle
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.databinding.FragmentTasksExecutedBinding
import ru.zenlelix.topcontrol.databinding.ItemTaskBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseListFragment
import ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels.TasksExecutedViewModel

class TasksExecutedFragment :
    BaseListFragment<TasksExecutedViewModel, FragmentTasksExecutedBinding, ItemTaskBinding, TaskItem>() {

    companion object {
        fun newInstance(type: String): TasksExecutedFragment {
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            val fragment =
                TasksExecutedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val type: String? get() = arguments?.getString("type")

    override fun getLayoutId(): Int = R.layout.fragment_tasks_executed

    override fun getItemLayoutId(): Int = R.layout.item_task

    override fun getRecyclerView(): RecyclerView = binding.rv

    override fun getSwipeToRefreshLayout(): SwipeRefreshLayout = binding.srl

    // The list shown depends on the type argument, not on the passed items
    override fun setupRecyclerView(items: ObservableList<TaskItem>) {
        // type!! throws if the fragment was built without the "type" argument, for example by the
        // plain constructor instead of newInstance.
        super.setupRecyclerView(viewModel.getListByType(type!!))
    }

    override fun handleProgress(isProgress: Boolean) {
        // Progress can be reported before the binding exists; this check keeps binding.srl from
        // being read then.
        if (isBindingInitialized) {
            binding.srl.isRefreshing = isProgress
        }
    }
}
