package ru.zenlelix.topcontrol.utils.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {

    /**
     * A touch on any view of the tree but a text field hides the soft keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun prepareSoftKeyboard(activity: Activity, view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard(activity)
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) prepareSoftKeyboard(activity, view.getChildAt(i))
        }
    }

    /**
     * Takes the focus from the text field of the tree that has it and hides the keyboard.
     */
    fun clearEditText(view: View) {
        val focused = view.findFocus() as? EditText ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }

    private fun hideSoftKeyboard(activity: Activity) {
        val focused = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
