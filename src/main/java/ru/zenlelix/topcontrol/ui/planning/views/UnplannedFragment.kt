/*
 * Lists the view model's unplanned tasks and lets the user pick a time for one of them. setupUi
 * asks the view model to load the tasks. setupBinding attaches a vertical list whose adapter
 * follows unPlannedTasks using the item_task layout. Tapping a row opens PlanningChooseTimeDialog.
 */
package ru.zenlelix.topcontrol.ui.planning.views

import androidx.recyclerview.widget.LinearLayoutManager
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentUnplannedBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingFragment
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

class UnplannedFragment : BaseDatabindingFragment<PlanningViewModel, FragmentUnplannedBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_unplanned

    override fun setupUi() {
        super.setupUi()

        viewModel.onInitUnplannedTasks()
    }

    override fun setupBinding() {
        super.setupBinding()

        setupRecyclerView()
    }

    fun setupRecyclerView() {
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.unPlannedTasks, R.layout.item_task)
        }

        ItemClickSupport.addTo(binding.rv).setOnItemClickListener { _, position, _ ->
            viewModel.onClickedChooseUnplanningTaskTime(position)
            // showNow commits at once, and the !! throws if the fragment has no fragmentManager.
            PlanningChooseTimeDialog().showNow(fragmentManager!!, "DatePickerDialog")
        }
    }
}
