/*
 * Shows a full-width dialog with next, reply and cancel choices. Next and reply call the matching
 * callback, if one is set, with the dialog and then dismiss it, while cancel only dismisses.
 * Callers assign the callbacks before a click, because each click reads them at that moment.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components.track

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import ru.zenlelix.topcontrol.R

class TrackCompleteDialog(context: Activity) : AppCompatDialog(context) {

    /**
     * Filled in onCreate, so it stays null until the dialog is first created.
     */
    private var tvNext: TextView? = null
    var listenerNext: ((dialog: Dialog) -> Unit)? = null

    private var tvReply: TextView? = null
    var listenerReply: ((dialog: Dialog) -> Unit)? = null

    private var tvCancel: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_track_complete)

        tvNext = findViewById(R.id.tvNext)
        tvNext?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listenerNext?.invoke(this@TrackCompleteDialog)
                // Dismissed after the callback runs, so the callback can still use the dialog it
                // receives.
                this@TrackCompleteDialog.dismiss()
            }
        })

        tvReply = findViewById(R.id.tvReply)
        tvReply?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listenerReply?.invoke(this@TrackCompleteDialog)
                this@TrackCompleteDialog.dismiss()
            }
        })

        tvCancel = findViewById(R.id.tvCancel)
        tvCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@TrackCompleteDialog.dismiss()
            }
        })
    }

    /**
     * The dialog's own show creates the content on first display. Resizing after it keeps the
     * full-width, wrap-height layout from being replaced.
     */
    override fun show() {
        super.show()
        this.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
