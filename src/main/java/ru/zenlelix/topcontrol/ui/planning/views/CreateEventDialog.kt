/*
 * Creates or edits one planning event in a dialog backed by PlanningViewModel, which holds the
 * chosen type and the start and end times. When built by newInstanceEditEvent, the event travels
 * in the arguments under "event" and is handed to viewModel.onEditEvent. Otherwise item stays null
 * and the dialog creates a new event. The fields, the buttons and the event-type list forward to
 * view-model calls, and the time picker's limits are worked out from the view model's current
 * startTime and endTime.
 */
package ru.zenlelix.topcontrol.ui.planning.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.util.Calendar

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.planning.EventItem
import ru.zenlelix.topcontrol.databinding.DialogFragmentCreateEventBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingDialogFragment
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

class CreateEventDialog: BaseDatabindingDialogFragment<PlanningViewModel, DialogFragmentCreateEventBinding>() {

    companion object {

        /**
         * Storing the event in the arguments Bundle, rather than a field, lets it be read back
         * from arguments when the fragment is recreated.
         */
        fun newInstanceEditEvent(event: EventItem) = CreateEventDialog().apply {
            arguments = Bundle().apply {
                putSerializable("event", event)
            }
        }

        const val DIALOG_TAG = "CreateEventDialog"
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_create_event

    /**
     * Null when no "event" argument was given. It is also the source of deathTime for the day
     * picker.
     */
    var item: EventItem? = null

    override fun setupUi() {
        super.setupUi()

        dialog?.apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        // Closes any soft keyboard still open for the activity's focused view. This is skipped
        // when nothing has focus or the service is missing.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val view = activity?.currentFocus
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // The as? cast yields null for a missing or foreign argument, in which case onEditEvent is
        // not called.
        item = arguments?.getSerializable("event") as? EventItem
        item?.also {
            viewModel.onEditEvent(it)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Full width with wrapped height, over a transparent window so only the layout's own
            // background shows. It is set in onStart, once the dialog window exists.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun setupBinding() {
        super.setupBinding()

        setupRecyclerView()

        // Initialised before the two fields read the formatted day and time, so they show
        // post-init values.
        viewModel.onInitCreateEvent()

        binding.planningEditStartDate.setText(viewModel.getSelectedDayFormatted())
        binding.planningEditStartTime.setText(viewModel.getSelectedTimeFormatted())

        binding.planningEditStartTime.setOnClickListener {
            showTimeDialog(true)
        }
        binding.planningEditFinishTime.setOnClickListener {
            showTimeDialog(false)
        }

        binding.planningEditStartDate.setOnClickListener {
            showDayDialog(true)
        }

        binding.planningButtonOk.setOnClickListener {
            sendEvent()
        }

        binding.planningButtonCancel.setOnClickListener {
            dismiss()
        }

        binding.planningButtonDelete.setOnClickListener {
            deleteEvent()
        }

        // binding variable id 3 of the chosen item layout receives the selected event type
        sub(viewModel.currentEventType) {
            binding.choosedItem.setVariable(3, it)
        }
    }

    private fun setupRecyclerView() {
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.eventTypes, R.layout.item_calendar_event)
        }

        // A tap on row N selects eventTypes[N] through onChooseEvent.
        ItemClickSupport.addTo(binding.rv).setOnItemClickListener { _, position, _ ->
            viewModel.onChooseEvent(position)
        }
    }

    private fun showTimeDialog(isStartTime: Boolean) {
        // A null Calendar opens the picker at 00:00. The listener passed to newInstance is null
        // here and set below, and the final true selects 24-hour mode.
        val time = (if (isStartTime) viewModel.startTime else viewModel.endTime).value

        val dialog = TimePickerDialog.newInstance(null,
            time?.get(Calendar.HOUR_OF_DAY) ?: 0,
            time?.get(Calendar.MINUTE) ?: 0, true)
        dialog.apply {
            vibrate(true)
            dismissOnPause(true)
            if (isStartTime) setTitle(this@CreateEventDialog.getString(R.string.planning_choose_start_time_text))
            setOnTimeSetListener { _, hourOfDay, minute, _ ->
                viewModel.onTimeSet(hourOfDay, minute, isStartTime)
            }
            if (isStartTime) {
                val nowCalendar = Calendar.getInstance()
                // The comparisons are false when startTime is null. For example, at 14:30 on the
                // start's own day, the earliest pickable start becomes 14:30.
                val sameDay = nowCalendar.get(Calendar.YEAR) == viewModel.startTime.value?.get(Calendar.YEAR) && nowCalendar.get(Calendar.DAY_OF_YEAR) == viewModel.startTime.value?.get(Calendar.DAY_OF_YEAR);
                if (sameDay) setMinTime(nowCalendar.get(Calendar.HOUR_OF_DAY), nowCalendar.get(Calendar.MINUTE), nowCalendar.get(Calendar.SECOND))
                // The start is capped at endTime's clock only when endTime lies after now. A null
                // endTime passes the test but sets no cap.
                if (viewModel.endTime.value == null || viewModel.endTime.value?.after(nowCalendar) == true) {
                    viewModel.endTime.value?.also { endTime ->
                        setMaxTime(endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE), endTime.get(Calendar.SECOND))
                    }
                }
            } else {
                // Only clock values are compared, so the end must fall between the start's hour,
                // minute and second and 23:59:59 on the same scale.
                setMaxTime(23, 59, 59)
                viewModel.startTime.value?.also { startTime ->
                    setMinTime(startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE), startTime.get(Calendar.SECOND))
                }
            }
        }
        // Shown only while a FragmentManager is available.
        fragmentManager?.let { dialog.show(it, "TimePickerDialog") }
    }

    private fun deleteEvent() {
        // The dialog stays open when the view model reports false.
        if (viewModel.onDeleteEventClick()) {
            dismiss()
        }
    }

    private fun sendEvent() {
        // On false, a toast asks to fill all fields and the dialog stays open.
        if (viewModel.onSendNewEvent()) {
            dismiss()
        } else {
            Toast.makeText(activity, getString(R.string.planning_fill_all_fields), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showDayDialog(isStartTime: Boolean) {
        // The null deathTime passed when creating an event, and the !! below, need the fragment to
        // be attached.
        val dialog = ChooseDayCalendarDialog.newInstance(isStartTime, item?.deathTime)
        dialog.showNow(fragmentManager!!, "ChooseDayCalendarDialog")
    }
}
