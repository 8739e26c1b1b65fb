/*
 * Dialog for choosing a planned task's start date, start time and finish time, backed by the
 * shared PlanningViewModel. Field clicks open a time picker or the day calendar dialog, and picked
 * times go straight into the view model through onTimeSet. The OK button runs a chain of checks
 * against the view model, showing a toast for blocking problems and a confirm alert for soft ones.
 * Only sendEvent saves, and a successful save clears the view model's day task list and closes the
 * dialog.
 */
package ru.zenlelix.topcontrol.ui.planning.views

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.DialogFragmetChooseDateBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingDialogFragment
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel

class PlanningChooseTimeDialog : BaseDatabindingDialogFragment<PlanningViewModel, DialogFragmetChooseDateBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_fragmet_choose_date
    override fun handleError(throwable: Throwable) {

    }

    /**
     * Drops the title bar and hides the soft keyboard from whichever activity view has focus, so
     * the keyboard does not cover the dialog; with no focused view nothing is hidden.
     */
    override fun setupUi() {
        super.setupUi()
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val imm =
            activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity?.getCurrentFocus()
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }

    }

    /**
     * Stretches the dialog to full width with content height, and clears the window background so
     * only the layout's own background is drawn.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun setupBinding() {
        super.setupBinding()
        binding.planningEditStartTime.setOnClickListener() {
            showTimeDialog(true)
        }

        binding.planningEditFinishTime.setOnClickListener() {
            showTimeDialog(false)
        }

        binding.planningEditStartDate.setOnClickListener() {
            showDayDialog(true)

        }

        // Checks run in a fixed order: missing fields and a finish time past the deadline block
        // saving with a toast, while a holiday start day or a start or finish time outside work
        // hours only asks for confirmation, and its positive button still saves. The day alert
        // wins when both soft checks apply.
        binding.planningButtonOk.setOnClickListener {
            if (viewModel.isEverythingFilled()) {
                if(viewModel.isTaskAfterDeathTime(viewModel.endTime.value?.timeInMillis)){
                    showToast(getString(R.string.planning_death_time_reached))
                }else{
                    if(viewModel.isNeedShowDayAlert(viewModel.startTime.value)){
                        showAlertDialog(getString(R.string.planning_holiday_day_attemp))
                    }
                    else if ( viewModel.isNeedShowTimeAlert(viewModel.startTime.value, viewModel.endTime.value)){
                        showAlertDialog(getString(R.string.planning_not_in_work_time))
                    }
                    else{
                        sendEvent()
                    }
                }
            } else {
                showToast(getString(R.string.planning_fill_all_fields))
            }
        }
        binding.planningButtonCancel.setOnClickListener() {
            dismiss()
        }

        binding.planningDeletePlanContainer.setOnClickListener() {
            // The dialog closes only when the view model reports that the delete went through;
            // otherwise it stays open.
            if(viewModel.onClickedDeleteCurrentPlannedTask()){
                dismiss()
            }
        }
    }


    private fun showTimeDialog(isStartTime: Boolean): Unit {
        // With no stored value the picker opens at 00:00, in 24-hour mode.
        val time = if (isStartTime) viewModel.startTime.value else viewModel.endTime.value
        val timePickerDialog = TimePickerDialog.newInstance(
            null,
            time?.get(Calendar.HOUR_OF_DAY) ?: 0,
            time?.get(Calendar.MINUTE) ?: 0,
            true
        )
        timePickerDialog.vibrate(true)
        timePickerDialog.dismissOnPause(true)
        if (isStartTime) timePickerDialog.setTitle(getString(R.string.planning_choose_start_time_text))
        // The seconds value is ignored; only the hour and minute reach the view model.
        timePickerDialog.setOnTimeSetListener { view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int ->
            viewModel.onTimeSet(hourOfDay, minute, isStartTime)
        }
        if(isStartTime){
            var date = Calendar.getInstance()
            var isCurrentTime = false
            // Today is detected by comparing year and day of year. If no start time is set yet,
            // the comparisons fail, so no minimum is applied, and on any other day every time is
            // allowed.
            if(date.get(Calendar.YEAR) == viewModel.startTime.value?.get(Calendar.YEAR)
            && date.get(Calendar.DAY_OF_YEAR) == viewModel.startTime.value?.get(Calendar.DAY_OF_YEAR)){
                isCurrentTime = true
            }
            // For today, the start can't be earlier than now and not before 8 o'clock
            if(isCurrentTime) {
                // For today the earliest pick is the later of now and 8 o'clock. At 14:20 the minimum
                // is 14:20; at 06:30 it is 08:00.
                val hour = if (date.get(Calendar.HOUR_OF_DAY) > 8) date.get(Calendar.HOUR_OF_DAY) else 8
                // Before 8 the minute and second are zeroed so the minimum is exactly 08:00; from
                // 8:00 on the current minute and second are kept, e.g. at 08:15 the minimum is
                // 08:15.
                val isBeforeEight = date.get(Calendar.HOUR_OF_DAY) < 8
                timePickerDialog.setMinTime(hour, if (isBeforeEight) 0 else date.get(Calendar.MINUTE), if (isBeforeEight) 0 else date.get(Calendar.SECOND))
            }
        }
        timePickerDialog.showNow(fragmentManager!!, "showTimeDialog")
    }

    private fun showToast(text: String){
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    private fun sendEvent() {
        // A failed save is reported as unfilled fields, and the day list is cleared only after a
        // successful save.
        if (viewModel.onClickedSaveCurrentPlannedTask()) {
            viewModel.dayTaskList.clear()
            dismiss()
        } else {
            showToast(getString(R.string.planning_fill_all_fields))
        }
    }

    private fun showAlertDialog(text: String){
        val alertDialog = AlertDialog.Builder(activity)
        alertDialog.setMessage(text)
            .setCancelable(false)
            .setPositiveButton(R.string.planning_force_plan, { dialogInterface: DialogInterface, i: Int ->
                sendEvent()
            })
            .setNegativeButton(R.string.main_cancel, { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
            })
            .create()
            .show()
    }

    private fun showDayDialog(isStartTime: Boolean){
        // No upper limit: any day from today on can be chosen (a time after the deadline is
        // refused on saving).
        val chooseDayCalendarDialog : ChooseDayCalendarDialog = ChooseDayCalendarDialog.newInstance(isStartTime, null)
        chooseDayCalendarDialog.show(fragmentManager!!,"ChooseDayCalendarDialog")
    }

    companion object {
        const val DIALOG_TAG = "DatePickerDialog"
    }
}
