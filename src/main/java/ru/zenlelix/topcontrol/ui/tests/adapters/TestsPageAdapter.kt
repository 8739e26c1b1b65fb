/*
 * Supplies the three pages of a tabbed pager. Each position is mapped through a list of title
 * string resources to a TestsPageFragment for one list type, and to a tab label read from the same
 * resource. That title list alone fixes the order, count and labels, so reordering it moves pages
 * and titles together.
 */
package ru.zenlelix.topcontrol.ui.tests.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressListFragment
import ru.zenlelix.topcontrol.ui.tests.views.TestsPageFragment

class TestsPageAdapter(fm: FragmentManager, val context: Context) : FragmentPagerAdapter(fm) {

    private val titles = arrayListOf(R.string.opened_my_tasks_fragment_title, R.string.opened_in_progress_tasks_fragment_title, R.string.opened_new_tasks_fragment_title)

    /**
     * Chooses by title id rather than by position, so position 1 gives the in-progress page; the
     * else branch is not reached while the list holds only these three ids.
     */
    override fun getItem(position: Int): Fragment = when (titles[position]) {
        R.string.opened_my_tasks_fragment_title -> TestsPageFragment.newInstance(TasksProgressListFragment.Type.MY)
        R.string.opened_new_tasks_fragment_title -> TestsPageFragment.newInstance(TasksProgressListFragment.Type.NEW)
        R.string.opened_in_progress_tasks_fragment_title -> TestsPageFragment.newInstance(TasksProgressListFragment.Type.IN_PROGRESS)
        else -> TestsPageFragment.newInstance(TasksProgressListFragment.Type.MY)
    }

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = context.resources.getString(titles[position])

}
