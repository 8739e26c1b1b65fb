/*
 * Supplies the pages of a tab pager for open tasks, one TasksProgressListFragment per tab, with
 * each tab title read from a string resource. The tabs come in the order MY, IN_PROGRESS, NEW.
 */
package ru.zenlelix.topcontrol.ui.tasks_progress_list.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressListFragment

class TasksPageAdapter(fm: FragmentManager, val context: Context) : FragmentPagerAdapter(fm) {

  /**
   * The order of these ids is the tab order. getItem and getPageTitle both index this list and
   * getCount returns its size, so adding an id adds a tab.
   */
  private val titles = arrayListOf(
    R.string.opened_my_tasks_fragment_title,
    R.string.opened_in_progress_tasks_fragment_title,
    R.string.opened_new_tasks_fragment_title)

  override fun getItem(position: Int): Fragment {
    // The page is chosen by title id rather than by position, so reordering the titles moves the
    // fragments with them. Any other id, including the "my tasks" title, yields a MY page.
    return when (titles[position]) {
      R.string.opened_new_tasks_fragment_title -> TasksProgressListFragment.newInstance(TasksProgressListFragment.Type.NEW)
      R.string.opened_in_progress_tasks_fragment_title -> TasksProgressListFragment.newInstance(TasksProgressListFragment.Type.IN_PROGRESS)
      else -> TasksProgressListFragment.newInstance(TasksProgressListFragment.Type.MY)
    }
  }

  override fun getPageTitle(position: Int) = context.resources.getString(titles[position])
  override fun getCount() = titles.size
}
