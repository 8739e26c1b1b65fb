/*
 * Marks one day of a MaterialCalendarView with a background drawable and, when textColor is given,
 * a text color.
 */
package ru.zenlelix.topcontrol.ui.planning.views.icons

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Calendar

class CalendarDecorator(private val day: Int, private val icon: Drawable, val textColor: String?) : DayViewDecorator {
    override fun shouldDecorate(d: CalendarDay): Boolean {
        // Only the day of year is compared, not the year, so 45 matches February 14 in every year
        // shown.
        return day == d.calendar[Calendar.DAY_OF_YEAR]
    }

    override fun decorate(view: DayViewFacade) {
        view.setBackgroundDrawable(icon)
        if (textColor != null) {
            // parseColor throws IllegalArgumentException for an unrecognised string, and it does
            // so each time a day is decorated.
            view.addSpan(ForegroundColorSpan(Color.parseColor(textColor)))
        }
    }
}
