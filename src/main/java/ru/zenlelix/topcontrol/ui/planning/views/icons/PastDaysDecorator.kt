package ru.zenlelix.topcontrol.ui.planning.views.icons

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Calendar

class PastDaysDecorator() : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay?): Boolean {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // Only the day of year is compared, not the year. A null day becomes 0, so it always
        // counts as past.
        val current = day?.calendar?.get(Calendar.DAY_OF_YEAR) ?: 0
        return current < today
    }

    override fun decorate(view: DayViewFacade?) {
        view?.addSpan(ForegroundColorSpan(Color.parseColor("#D3D3D3")))
    }
}
