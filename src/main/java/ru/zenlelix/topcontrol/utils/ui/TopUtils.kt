package ru.zenlelix.topcontrol.utils.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import kotlin.math.roundToInt

object TopUtils {

    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()

    /**
     * The color with its alpha multiplied by factor.
     */
    fun adjustAlpha(color: Int, factor: Float): Int =
        Color.argb((Color.alpha(color) * factor).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))

    /**
     * Spins the view (a refresh button) until animateStop.
     */
    fun animateStart(view: View) {
        if (view.animation != null) return
        view.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        })
    }

    fun animateStop(view: View) {
        view.clearAnimation()
    }

    /**
     * Blocks touches on the activity's window, until enableScreen.
     */
    fun disableScreen(activity: Activity) {
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun enableScreen(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * True when no value is null; otherwise logs which ones are, under tag, and returns false.
     */
    fun assertNotNull(tag: String, vararg values: Any?): Boolean {
        val nullIndexes = values.indices.filter { values[it] == null }
        if (nullIndexes.isNotEmpty()) Log.w(tag, "null values at $nullIndexes")
        return nullIndexes.isEmpty()
    }
}
