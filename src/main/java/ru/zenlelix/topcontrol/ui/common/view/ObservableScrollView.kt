/*
 * A ScrollView with one optional listener slot that its scroll callback forwards to, and
 * subclasses of the listener see offsets relative to the previous step.
 */
package ru.zenlelix.topcontrol.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports each scroll step, as the change of its scroll position.
 */
class ObservableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    interface OnScrollChangedListener {
        fun onScrollChanged(deltaX: Int, deltaY: Int)
    }

    /**
     * Only one listener is kept; each set call replaces the previous one.
     */
    private var onScrollChangedListener: OnScrollChangedListener? = null

    fun setOnScrollChangedListener(listener: OnScrollChangedListener) {
        onScrollChangedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Example: scrolling from top 120 to 150 reports deltaY 30; scrolling back up gives a
        // negative value.
        onScrollChangedListener?.onScrollChanged(l - oldl, t - oldt)
    }
}
