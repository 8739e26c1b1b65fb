/*
 * Builds dialogs for the app's screens and returns them without showing them, so callers must call
 * show and later dismiss. Custom dialog classes for track completion and polygon editing are
 * created here and given their callbacks and values. AlertDialogs cover a blocking loading view, a
 * prompt that opens location settings, and two radio-button choosers that pass the selected id to
 * a callback. The date and time pickers start at the device's current date and time.
 */
package ru.zenlelix.topcontrol.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.util.Calendar

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.paper_tempates.CryptoCertificateItem
import ru.zenlelix.topcontrol.data.models.paper_tempates.PaperTemplateItem
import ru.zenlelix.topcontrol.ui.fullscreen_polygon.views.ChangeDataOrDeleteDialog
import ru.zenlelix.topcontrol.ui.task_progress.views.components.track.TrackCompleteDialog

object Dialogs {
    fun buildTrackCompleteDialog(
        activity: Activity,
        listenerNext: ((Dialog) -> Unit)? = null,
        listenerReply: ((Dialog) -> Unit)? = null
    ): Dialog {
        // The listeners are only stored on the dialog; either may be null.
        return TrackCompleteDialog(activity).apply {
            this.listenerNext = listenerNext
            this.listenerReply = listenerReply
        }
    }

    fun buildCompressMessageDialog(activity: Activity): Dialog {
        return AlertDialog.Builder(activity).apply {
            // Back and outside taps cannot close this dialog, so the caller must dismiss it when
            // the work ends.
            setCancelable(false)
            setView(R.layout.dialog_loading)
        }.create()
    }

    fun buildAlertMessageNoGps(activity: Activity): Dialog {
        return AlertDialog.Builder(activity).apply {
            // Only a positive button is set; pressing OK starts the system location settings
            // screen from the given activity.
            setMessage(R.string.title_need_gps)
                .setPositiveButton("OK"){ _, _ ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }.create()
    }

    /**
     * The callback is a factory, called once here to get the listener passed to the picker.
     */
    fun buildDateDialog(
        activity: Activity,
        minDate: Calendar,
        maxDate: Calendar,
        callback: () -> DatePickerDialog.OnDateSetListener
    ): Dialog {
        // The picker opens on today's date, which must fall within minDate and maxDate for the
        // initial selection to be shown as given.
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            activity,
            callback(),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        datePickerDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // DatePicker limits take epoch milliseconds, so each Calendar is turned into a Date
            // and then into a long.
            datePicker.maxDate = maxDate.time.time
            datePicker.minDate = minDate.time.time
        }
        return datePickerDialog
    }

    fun buildTimeDialog(
        title: String,
        callback: () -> TimePickerDialog.OnTimeSetListener
    ): TimePickerDialog {
        val calendar = Calendar.getInstance()
        // The final true selects 24-hour mode, and the picker opens on the current hour and
        // minute.
        return TimePickerDialog.newInstance(
            callback(),
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE], true
        ).apply {
            setTitle(title)
        }
    }

    fun buildChoosePaperTemplateDialog(
        activity: Activity,
        templates: List<PaperTemplateItem>,
        onOkClick: (id: Int) -> Unit
    ): Dialog {
        // Each button's view id is set to the item's id, so the checked id maps straight back to
        // an item; ids must be unique for that to hold.
        val radioGroup = RadioGroup(activity)
        templates.forEach {
            val radioButton = RadioButton(activity)
            radioButton.text = it.name
            radioButton.id = it.id
            radioGroup.addView(radioButton)
        }
        // If OK is pressed with nothing selected, RadioGroup reports -1 and onOkClick receives -1.
        return AlertDialog.Builder(activity).apply {
            setMessage(R.string.title_list_paper_templates)
                .setPositiveButton("OK") { _, _ ->
                    onOkClick.invoke(radioGroup.checkedRadioButtonId)
                }
            setView(radioGroup)
        }.create()
    }

    fun buildChooseCryptoCertificateDialog(
        activity: Activity,
        templates: List<CryptoCertificateItem>,
        onOkClick: (id: Int) -> Unit
    ): Dialog {
        // Works the same way as the paper-template chooser, but lists certificate items under a
        // different message.
        val radioGroup = RadioGroup(activity)
        templates.forEach {
            val radioButton = RadioButton(activity)
            radioButton.text = it.name
            radioButton.id = it.id
            radioGroup.addView(radioButton)
        }
        return AlertDialog.Builder(activity).apply {
            setMessage(R.string.title_list_crypto_certificate)
                .setPositiveButton("OK") { _, _ ->
                    onOkClick.invoke(radioGroup.checkedRadioButtonId)
                }
            setView(radioGroup)
        }.create()
    }

    fun buildChangeDatePolygonDialog(
        activity: Activity,
        callbackChangeStartTime: ((Dialog) -> Unit)? = null,
        callbackChangeEndTime: ((Dialog) -> Unit)? = null,
        callbackDelete: ((Dialog) -> Unit)? = null,
        currentStartTime: Long,
        currentEndTime: Long,
        id: Int
    ): Dialog {
        // Copies the three optional callbacks, both time values and the id into the dialog's
        // fields without changing them.
        return ChangeDataOrDeleteDialog(activity).apply {
            mListenerChangeStartTime = callbackChangeStartTime
            mListenerChangeEndTime = callbackChangeEndTime
            mListenerDelete = callbackDelete
            mStartTime = currentStartTime
            mEndTime = currentEndTime
            mId = id
        }
    }
}
