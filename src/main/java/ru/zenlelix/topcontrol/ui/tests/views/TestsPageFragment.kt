/*
 * Shows one task list of the tests screen in a recycler view with swipe to refresh. The list type
 * is stored in the fragment arguments under the type key by newInstance. setupBinding reads that
 * type and binds the view model's matching observable list to an adapter. A click looks up the
 * list again by type and passes the tapped item to the view model. A swipe starts a full refresh.
 * On resume the refresh spinner is synced with the view model's progress state before the saved
 * lists are reloaded.
 */
package ru.zenlelix.topcontrol.ui.tests.views

import android.os.Bundle

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.databinding.FragmentTestsPageBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingFragment
import ru.zenlelix.topcontrol.ui.common.view.WrapContentLinearLayoutManager
import ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressListFragment
import ru.zenlelix.topcontrol.ui.tests.viewmodels.TestsViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

class TestsPageFragment : BaseDatabindingFragment<TestsViewModel, FragmentTestsPageBinding>() {

    override fun setupBinding() {
        super.setupBinding()
        // This throws if the fragment was not created through newInstance, because the type
        // argument is then absent.
        val type = getType()!!

        val list = viewModel.onGetObservableItemByType(type)

        setupRecyclerView(binding.rv, list, binding.srl)
    }

    private fun getType() = arguments?.getSerializable("type") as TasksProgressListFragment.Type?

    fun setupRecyclerView(recyclerView: RecyclerView, items : ObservableList<TaskItem>, swipeToRefreshLayout: SwipeRefreshLayout?) {
        recyclerView.layoutManager = WrapContentLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = BaseObservableAdapter<_, ViewDataBinding>(items, R.layout.item_task)
        swipeToRefreshLayout?.setOnRefreshListener(SwipeToRefreshListListener())
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener { _, i, _ ->
            getType()?.let {
                viewModel.onGetObservableItemByType(it).apply {
                    // Skips positions that no longer exist; for example, a click reported at index
                    // 3 after the list has shrunk to 2 items is ignored.
                    if (size > i && i > -1){
                        viewModel.onTaskClicked(get(i))
                    }
                }
            }

        }

    }

    companion object {

        fun newInstance(type: TasksProgressListFragment.Type) : TestsPageFragment{
            val fragment = TestsPageFragment()
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private inner class SwipeToRefreshListListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            viewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        handleProgress(viewModel.isProgress)
        viewModel.updateSaved()
    }

    override fun handleProgress(isProgress: Boolean) {
        // Progress can be reported before the binding exists. In that case the spinner is left as
        // it is, and onResume sets it later.
        if (isBindingInitialized) {
            binding.srl.isRefreshing = isProgress
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tests_page

}
