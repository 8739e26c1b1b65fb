/*
 * Converts dp to pixels with the display's density, unrounded; for example, 10 dp at density 2
 * gives 20 px.
 */
package ru.zenlelix.topcontrol.utils.ui

import android.content.Context
import android.util.TypedValue

object ScreenUtils {
    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
