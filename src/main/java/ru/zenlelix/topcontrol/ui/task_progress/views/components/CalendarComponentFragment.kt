/*
 * Provides the date input for a task-progress component. Whether the calendar button is editable
 * follows the view model's read-only state. When editable, the button opens a date picker limited
 * to the view model's minimum and maximum dates, and the picked date goes back to the view model.
 * Validation errors are shown on, and cleared from, a text input layout.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.app.DatePickerDialog
import android.os.Bundle
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentCalendarComponentBinding
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.CalendarComponentViewModel
import ru.zenlelix.topcontrol.utils.Dialogs

class CalendarComponentFragment : BaseComponentFragment<CalendarComponentViewModel,
        FragmentCalendarComponentBinding, String>() {

    companion object {
        const val TAG = "CalendarComponentFragment"

        /**
         * Puts the position into the arguments Bundle under "pos", so the value is still there
         * when Android recreates the fragment.
         */
        fun newInstance(pos: Int): CalendarComponentFragment {
            val fragment = CalendarComponentFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupBinding() {
        super.setupBinding()
        // Runs again on every read-only emission and replaces the click listener each time. A null
        // value is treated as editable.
        sub(viewModel.isReadOnlyLiveData) { isReadOnly ->
            if (isReadOnly != null && isReadOnly) {
                // A null listener makes taps do nothing while the component is read-only.
                binding.calendarButton.setOnClickListener(null)
            } else {
                binding.calendarButton.setOnClickListener {
                    Dialogs.buildDateDialog(
                        localActivity, viewModel.minDate, viewModel.maxDate
                    ) {
                        // The dialog reports a zero-based month, so March arrives as 2. The view
                        // model receives that value unchanged.
                        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                            viewModel.onDatePick(year, month, dayOfMonth)
                        }
                    }.show()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_calendar_component

    override fun showError(text: String) {
        super.showError(text)
        binding.intComponentTil.error = text
        // Moves focus to the field so the user sees which input failed.
        binding.intComponentTil.requestFocus()
    }

    override fun clearError() {
        super.clearError()
        binding.intComponentTil.error = null
    }
}
