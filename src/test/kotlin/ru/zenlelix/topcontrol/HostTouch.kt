package ru.zenlelix.topcontrol

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/*
 * More of the host's part: the user's touches by what the screen shows (a text, a drawer item, a
 * toolbar item), the permissions the user grants, the device's position and the camera app.
 */

/** Taps the view showing text (in a dialog over the activity first): the row or control that holds it. */
fun AppHost.tap(text: String): AppHost {
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
    var v: View = dialog?.let { findText(it, text) } ?: findText(activity.window.decorView, text)
        ?: error("no \"$text\" on ${screen()}")
    while (!v.isClickable) v = v.parent as? View ?: error("\"$text\" is not clickable")
    v.performClick()
    return settle()
}

/** The fragment shown last in the top activity. */
val AppHost.fragment: Fragment
    get() = (activity as FragmentActivity).supportFragmentManager.fragments.last { it.isVisible }

/** Taps the toolbar item at index (in the order the screen added them) of the shown fragment. */
fun AppHost.toolbarItem(index: Int): AppHost {
    fragment.requireView().findViewById<LinearLayout>(R.id.ll_items).getChildAt(index).performClick()
    return settle()
}

/** The camera app: writes a picture where the last capture intent asks (a FileProvider "external" uri) and returns OK. */
fun AppHost.takePicture(): AppHost {
    waitUntil("the camera asked") { external.any { it.action == MediaStore.ACTION_IMAGE_CAPTURE } }
    val capture = external.last { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
    val uri = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    val file = File(Environment.getExternalStorageDirectory(), uri.path!!.removePrefix("/external/"))
    FileOutputStream(file).use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, Intent())
    return settle()
}

private fun findText(v: View, text: String): View? {
    if (v.visibility != View.VISIBLE) return null
    if (v is TextView && v.text.toString() == text) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
    return null
}
