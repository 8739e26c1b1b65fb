/*
 * Supplies three task pages in the order reviewed, completed, all. The title string id at each
 * position both labels the tab and picks the type passed to a new TasksExecutedFragment. For
 * example, position 2 holds the "all" title, falls to the else branch and passes "all_completed",
 * which the view model maps to its full list.
 */
package ru.zenlelix.topcontrol.ui.tasks_executed_root.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.ui.tasks_executed.views.TasksExecutedFragment

class ExecutedTaskPageAdapter(fm: FragmentManager, val context: Context) :
    FragmentStatePagerAdapter(fm) {

    private val titles = arrayListOf(
        R.string.executed_task_reviewed_title,
        R.string.executed_task_completed_title,
        R.string.executed_task_all_title
    )

    override fun getItem(position: Int): Fragment = when (titles[position]) {
        R.string.executed_task_reviewed_title -> TasksExecutedFragment.newInstance(
            "reviewed"
        )
        R.string.executed_task_completed_title -> TasksExecutedFragment.newInstance(
            "executed"
        )
        else -> TasksExecutedFragment.newInstance("all_completed")
    }

    override fun getPageTitle(position: Int): CharSequence = context.resources.getString(titles[position])

    override fun getCount(): Int = titles.size
}
