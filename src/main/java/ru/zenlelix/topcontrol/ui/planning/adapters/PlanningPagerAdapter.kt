/*
 * Supplies the planning pager's two pages; the list of title string ids drives the page count, the
 * tab titles and the fragment each position builds.
 */
package ru.zenlelix.topcontrol.ui.planning.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.ui.planning.views.CalendarFragment
import ru.zenlelix.topcontrol.ui.planning.views.UnplannedFragment

/**
 * The two planning pages: the calendar of planned events and the list of unplanned tasks.
 */
class PlanningPagerAdapter(fm: FragmentManager, val context: Context) : FragmentPagerAdapter(fm) {

  private val titles = arrayListOf(
    R.string.planning_tab_calendar,
    R.string.planning_tab_unplanned)

  override fun getItem(position: Int): Fragment {
    // Pages are picked by title id, not position, so reordering titles moves pages with them; any
    // id but the unplanned one gives the calendar.
    return when (titles[position]) {
      R.string.planning_tab_unplanned -> UnplannedFragment()
      else -> CalendarFragment()
    }
  }

  override fun getPageTitle(position: Int) = context.resources.getString(titles[position])

  override fun getCount() = titles.size
}
