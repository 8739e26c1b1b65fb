/*
 * Shows a component's chain items in a RecyclerView. Tapping a row asks the activity-wide
 * TaskProgressViewModel to load isolated data for that chain. Tapping a row's delete button passes
 * the row position to the component's own view model. The root view model is set in setupUi and
 * read only inside the click listener, so the listener depends on setupUi having run first.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.databinding.FragmentChainManagerComponentBinding
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.ChainManagerComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.views.adapters.ChainManagerBindingAdapter
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport

class ChainManagerComponentFragment : BaseComponentFragment<ChainManagerComponentViewModel,
        FragmentChainManagerComponentBinding, List<ChainInComponentItem>>() {

    companion object {
        const val TAG = "ChainManagerComponentFragment"

        fun newInstance(pos: Int): ChainManagerComponentFragment {
            val fragment = ChainManagerComponentFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shared with the hosting activity rather than owned by this fragment. It is lateinit, so
     * reading it before setupUi assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var rootViewModel: TaskProgressViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_chain_manager_component
    }

    override fun setupUi() {
        super.setupUi()
        // The fragment must be attached to a FragmentActivity here, because a null or different
        // activity makes the cast fail.
        rootViewModel = ViewModelProviders.of(activity as FragmentActivity)
            .get(TaskProgressViewModel::class.java)
    }

    override fun setupBinding() {
        super.setupBinding()

        with(binding.rv) {
            layoutManager = LinearLayoutManager(context)
            // The adapter draws from the same viewModel.chains list that the click handlers index
            // by position. That list and the rows must therefore stay in the same order.
            adapter = ChainManagerBindingAdapter(viewModel.chains, viewModel)
        }

        ItemClickSupport.addTo(binding.rv).setOnItemClickListener { _, position, _ ->
            with(viewModel.chains[position]) {
                // Sends the tapped item's own id and position, not the adapter position, to the
                // root view model.
                rootViewModel.onLoadIsolatedData(executionId, this.id, this.position)
            }
        }

        // This listener is bound to the delete button's id only, so a tap elsewhere on the row
        // goes to the row listener above.
        ItemClickSupport.addTo(binding.rv)
            .setOnChildClickListener(R.id.chains_manager_delete_item_button) { _, position, _ ->
                viewModel.onClickedDelete(position)
                true
            }

    }
}
