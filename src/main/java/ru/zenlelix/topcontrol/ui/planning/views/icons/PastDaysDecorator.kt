package ru.zenlelix.topcontrol.ui.planning.views.icons

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Calendar

class PastDaysDecorator() : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay?): Boolean {
        val now = Calendar.getInstance()
        val today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR)
        // The year and the day of year are compared together. A null day becomes 0, so it always
        // counts as past.
        val cal = day?.calendar
        val current = if (cal == null) 0 else cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR)
        return current < today
    }

    override fun decorate(view: DayViewFacade?) {
        view?.addSpan(ForegroundColorSpan(Color.parseColor("#D3D3D3")))
    }
}
