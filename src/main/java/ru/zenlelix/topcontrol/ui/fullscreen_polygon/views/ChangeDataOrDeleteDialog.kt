/*
 * Shows a dialog for editing one polygon point. The caller sets the id, the start and end times
 * and the three action callbacks before the dialog is first shown, because onCreate reads them
 * once to build the title and the message. Each action row invokes its callback with this dialog
 * and then dismisses it, while cancel only dismisses. Times are seconds since the epoch and are
 * turned into text by getDate; a zero time shows an error string instead. show widens the window
 * to full width after the base class has displayed it.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_polygon.views

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import java.text.SimpleDateFormat
import java.util.Date
import ru.zenlelix.topcontrol.R

class ChangeDataOrDeleteDialog(context: Activity):
    AppCompatDialog(context) {

    /**
     * Read only in onCreate, so it must be assigned before the first show; later changes do not
     * reach the title.
     */
    var mId = 0
    /**
     * Seconds since the epoch; 0 means unset and makes onCreate show the error text instead of a
     * date.
     */
    var mStartTime = 0L
    var mEndTime = 0L

    /**
     * Optional callbacks; a null one makes its row simply close the dialog.
     */
    var mListenerChangeStartTime: ((Dialog) -> Unit)? = null
    var mListenerChangeEndTime: ((Dialog) -> Unit)? = null
    var mListenerDelete: ((Dialog) -> Unit)? = null

    private var tvTitle: TextView? = null
    private var tvChangeStartTime: TextView? = null
    private var tvChangeEndTime: TextView? = null
    private var tvDelete: TextView? = null
    private var tvCancel: TextView? = null

    private var tvMessage: TextView? = null
    /**
     * onCreate appends to this field rather than rebuilding it, so the text grows with each
     * onCreate call on the same instance.
     */
    private var messageText = "Выберите действие для изменения \n"

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE) // убираем стандартный заголовок в диалоге
        setContentView(R.layout.dialog_change_polygon_point)

        tvTitle = findViewById(R.id.tvTitle)
        tvTitle?.text = "Редактирование точки №$mId"

        tvChangeStartTime = findViewById(R.id.tvChangeStartTime)
        // The callback runs before dismiss, so it receives the dialog while it is still showing.
        tvChangeStartTime?.setOnClickListener {
            mListenerChangeStartTime?.invoke(this)
            dismiss()
        }

        tvChangeEndTime = findViewById(R.id.tvChangeEndTime)
        tvChangeEndTime?.setOnClickListener {
            mListenerChangeEndTime?.invoke(this)
            dismiss()
        }

        tvDelete = findViewById(R.id.tvDelete)
        tvDelete?.setOnClickListener {
            mListenerDelete?.invoke(this)
            dismiss()
        }

        tvCancel = findViewById(R.id.tvCancel)
        tvCancel?.setOnClickListener { dismiss() }

        tvMessage = findViewById(R.id.tvMessage)
        // For example, mStartTime = 1700000000 gives the current-start label, the formatted date
        // and a newline, while 0 gives the error string with no newline added here.
        messageText += if (mStartTime != 0L)
            context.getString(R.string.current_start_time) + getDate(mStartTime) + "\n"
        else
            context.getString(R.string.start_time_error)

        messageText += if (mEndTime != 0L)
            context.getString(R.string.current_end_time) + getDate(mEndTime) + "\n"
        else
            context.getString(R.string.end_time_error)
        tvMessage?.text = messageText
        }


    override fun show() {
        super.show()
        // Applied after super.show(), once onCreate has set the content, so the dialog spans the
        // screen width and its height follows the content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getDate(time: Long): String {
        // The input is in seconds, and multiplying by 1000 gives the milliseconds Date expects;
        // the pattern is rendered in the device's default locale and time zone.
        val date = Date(time * 1000)
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm")
        return sdf.format(date)
    }



}
