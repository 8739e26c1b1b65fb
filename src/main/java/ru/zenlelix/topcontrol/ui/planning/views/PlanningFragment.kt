/*
 * Planning screen with a toolbar, a tab strip bound to a pager of planning pages, and a calendar
 * toolbar action that opens PlanningSettingsDialog. A second view model, GuideViewModel, drives an
 * on-screen guide that points at the tasks tab whenever the guide manager has a case pending for
 * this screen.
 */
package ru.zenlelix.topcontrol.ui.planning.views

import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import java.lang.ref.WeakReference
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.guide.GuideCase
import ru.zenlelix.topcontrol.data.models.guide.GuideChainElement
import ru.zenlelix.topcontrol.databinding.FragmentPlanningBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType
import ru.zenlelix.topcontrol.ui.guide.GuideViewModel
import ru.zenlelix.topcontrol.ui.planning.adapters.PlanningPagerAdapter
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel
import ru.zenlelix.topcontrol.utils.guide.GuideUtils

class PlanningFragment : BaseToolbarFragment<PlanningViewModel, FragmentPlanningBinding>() {

    /**
     * Lateinit: it is assigned in setupUi and read in setupBinding, so reading it before setupUi
     * has run throws.
     */
    lateinit private var guideViewModel: GuideViewModel

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_planning

    override fun getToolbar(): Toolbar = binding.toolbar.tb

    override fun setupUi() {
        super.setupUi()
        guideViewModel = bindViewModel(GuideViewModel::class.java)
    }

    override fun setupBinding() {
        super.setupBinding()
        toolbarType.title.value = getString(R.string.menu_planning_tasks)

        binding.viewPagerPlanning.adapter = PlanningPagerAdapter(childFragmentManager, activity!!)
        binding.tabTasks.setupWithViewPager(binding.viewPagerPlanning)

        // Reacts to each guideManager value. When the value is non-null and has a next case for
        // this class, it shows one chain step on the tasks tab view, held weakly so the guide does
        // not keep the view alive, and reports display through wasShown.
        sub(guideViewModel.guideManager) {
            it?.let {
              it.getNextGuideCase(javaClass)?.let { guide ->
                  val guideElements = listOf(
                      GuideChainElement(
                          WeakReference(binding.viewTabTasks),
                          GuideCase.UNPLANNED_TASKS_SWITCH)
                  )
                  GuideUtils.showChainGuide(this, guide, guideElements, guideViewModel::wasShown)
              }

            }
        }
    }

    override fun setupToolbar(toolbarType: ToolbarType) {
        // The toolbarType argument is ignored; the toolbar is always built from the activity with
        // the menu navigation icon.
        super.setupToolbar(ToolbarType(
                context = activity!!,
                navigationIcon = R.drawable.ic_navigation_menu
        ))
        addToolbarItem(R.drawable.ic_calendar, View.OnClickListener {
            val calendarDialog = PlanningSettingsDialog()
            calendarDialog.showNow(fragmentManager!!, "PlanningSettingsDialog")
        })
    }
}
