package ru.zenlelix.topcontrol.ui.common.view

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import ru.zenlelix.topcontrol.R

/**
 * What the toolbar layout shows: title and subtitle, the navigation icon (ic_navigation_menu opens
 * the drawer, ic_back goes back) and the colours. A flat toolbar has no elevation.
 */
class ToolbarType(
        context: Context,
        elevated: Boolean = true,
        @DrawableRes navigationIcon: Int = R.drawable.ic_back
) {
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()

    @DrawableRes
    val icon: Int = navigationIcon
    val isIconVisible: Boolean = true
    val visible: Boolean = true

    val elevation: Int = if (elevated) (ELEVATION_DP * context.resources.displayMetrics.density).toInt() else 0
    val backgroundColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)
    val titleColor: Int = ContextCompat.getColor(context, R.color.white)
    val iconColor: Int = titleColor

    companion object {
        const val ELEVATION_DP = 4
    }
}
