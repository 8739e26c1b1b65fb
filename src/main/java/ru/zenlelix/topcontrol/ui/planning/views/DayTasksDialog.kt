/*
 * Shows the events of one day full-screen, read from PlanningViewModel.dayTaskList. The day comes
 * from a Date argument reduced to its day of year. That number is sent to onClickedDayTaskList
 * once at setup and again on every emission of loadingLiveData. Tapping a row opens
 * PlanningChooseTimeDialog for execution items and CreateEventDialog in edit mode for the rest.
 */
package ru.zenlelix.topcontrol.ui.planning.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import java.util.Calendar
import java.util.Date

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.DialogFragmentDayTasksBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingDialogFragment
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

class DayTasksDialog: BaseDatabindingDialogFragment<PlanningViewModel, DialogFragmentDayTasksBinding>() {

    companion object {
        fun newInstance(date: Date) = DayTasksDialog().apply {
            arguments = Bundle().apply {
                putSerializable("date", date)
            }
        }

        const val DIALOG_TAG = "DayTasksDialog"
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_day_tasks

    override fun setupUi() {
        super.setupUi()

        // The hard cast throws if there is no "date" argument, so instances must come from
        // newInstance. Only the day of year is kept, so the same date in different years gives the
        // same value.
        val date = arguments?.getSerializable("date") as Date
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)

        // Every emission, whatever its value, repeats the request for the same day.
        sub(viewModel.loadingLiveData) {
            viewModel.onClickedDayTaskList(dayOfYear)
        }

        viewModel.onClickedDayTaskList(dayOfYear)
    }

    override fun setupBinding() {
        super.setupBinding()

        setupRecyclerView()

        binding.planningDayTasksButtonClose.setOnClickListener {
            dismiss()
        }
    }

    fun setupRecyclerView() {
        binding.planningDayTasksRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.dayTaskList, R.layout.item_event)
        }

        ItemClickSupport.addTo(binding.planningDayTasksRecyclerView).setOnItemClickListener { _, position, _ ->
            viewModel.dayTaskList.getOrNull(position)?.also { eventItem ->
                if (eventItem.isExecution) {
                    // The view model receives the position before the time dialog is shown.
                    viewModel.onClickedChooseDayTasksPlanningTaskTime(position)
                    PlanningChooseTimeDialog().showNow(fragmentManager!!, "DatePickerDialog")
                } else {
                    val dialog = CreateEventDialog.newInstanceEditEvent(eventItem)
                    dialog.showNow(fragmentManager!!, CreateEventDialog.DIALOG_TAG)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Unlike CreateEventDialog, both width and height fill the screen.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
