/*
 * Shows the opened tasks as tabbed pages with a map fragment that can be overlaid. The toolbar's
 * search and filter items are wired to OpenedTasksViewModel, and page changes go to a shared
 * TasksProgressListViewModel. setupUi binds the task-progress and guide view models and saves the
 * user location once permission is granted. setupBinding and onActivityCreated read those lateinit
 * view models, so they must run after setupUi. On resume, the daily track service is started again
 * if a track should be recording but the service is not running.
 */
package ru.zenlelix.topcontrol.ui.opened_tasks.views

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import java.lang.ref.WeakReference

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.guide.GuideCase
import ru.zenlelix.topcontrol.data.models.guide.GuideChainElement
import ru.zenlelix.topcontrol.data.services.DailyTrackService
import ru.zenlelix.topcontrol.databinding.FragmentOpenedTasksBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType
import ru.zenlelix.topcontrol.ui.guide.GuideViewModel
import ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels.OpenedTasksViewModel
import ru.zenlelix.topcontrol.ui.tasks_progress_list.adapters.TasksPageAdapter
import ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel
import ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressMapFragment
import ru.zenlelix.topcontrol.utils.guide.GuideUtils

/**
 * PermissionsDispatcher uses this annotation to provide saveUserLocationWithPermissionCheck and
 * the two-argument onRequestPermissionsResult called below.
 */
@RuntimePermissions
class OpenedTasksFragment : BaseToolbarFragment<OpenedTasksViewModel, FragmentOpenedTasksBinding>() {
    private lateinit var pagerAdapter: TasksPageAdapter
    private lateinit var guideViewModel: GuideViewModel
    private var toolbarFilter: View? = null

    lateinit var taskProgressViewModel: TasksProgressListViewModel

    override fun setupUi() {
        super.setupUi()

        taskProgressViewModel = bindViewModel(TasksProgressListViewModel::class.java)
        guideViewModel = bindViewModel(GuideViewModel::class.java)
        // Calls saveUserLocation only when both location permissions are granted, and asks for
        // them first if they are not.
        saveUserLocationWithPermissionCheck()
    }

    override fun setupBinding() {
        super.setupBinding()

        toolbarType.title.value = getString(R.string.menu_pending_tasks)

        //Settings tabs and titles
        pagerAdapter = TasksPageAdapter(childFragmentManager, requireActivity())
        binding.viewPagerOpenedTasks.adapter = pagerAdapter
        binding.tabTasks.setupWithViewPager(binding.viewPagerOpenedTasks)

        //Binds map
        val tag = "TasksProgressMapFragment"

        // The tag check keeps a repeated setup from adding a second map fragment. commitNow makes
        // the fragment findable by this tag at once, and goBack looks it up by the same tag.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager
                    .beginTransaction()
                    .also {
                        it.add(binding.mapContainer.id, TasksProgressMapFragment(), tag); it.commitNow()
                    }
        }

        //Settings observers and listeners
        binding.viewPagerOpenedTasks.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Passes the selected tab index to the shared view model so it tracks the current
                // page.
                taskProgressViewModel.onPageSelected(position)
            }
        })

        taskProgressViewModel.resetPageByDefault()

        // Tells the guide view model whether the map fragment is visible; null values are skipped.
        sub(viewModel.isMapVisible()) { isVisible ->
            isVisible?.let { guideViewModel.changeVisibility(TasksProgressMapFragment::class.java, isVisible) }
        }

        // When the guide manager has a pending case for this fragment class, it shows a chained
        // hint over the list/map button and then over the pager. Completion is reported through
        // wasShown.
        sub(guideViewModel.guideManager) { mngr ->
            mngr?.getNextGuideCase(javaClass)?.let { qst ->

                listOf(
                        GuideChainElement(WeakReference(binding.fabOpenedTasks), GuideCase.VIEW_MODE_CHANGE),
                        GuideChainElement(WeakReference(binding.viewPagerOpenedTasks), GuideCase.START_EXECUTION)
                ).let { chain -> GuideUtils.showChainGuide(this, qst, chain, guideViewModel::wasShown) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resurrectService()
    }

    private fun resurrectService() {
        // The service is started only when the interactor reports a running daily track and no
        // running service has the DailyTrackService class name.
        if (!isMyServiceRunning(DailyTrackService::class.java) && viewModel.isNeedRecordTrack()) {
            val intentService = Intent(activity, DailyTrackService::class.java)
            activity?.startService(intentService)
        }
    }

    @NeedsPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    )
    fun saveUserLocation() = viewModel.saveUserLocation()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to PermissionsDispatcher, so the pending saveUserLocation call runs
        // if access was granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun handleError(throwable: Throwable) {
    }

    override fun handleProgress(isProgress: Boolean) {
    }

    override fun showMessageDialog(message: String) {
    }

    override fun getToolbar(): Toolbar = binding.toolbar.tb


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The filter icon shows the applying drawable only when the value is exactly true; null
        // and false both show the plain icon. If toolbarFilter is null or not an ImageView, the
        // safe cast skips the update.
        sub(taskProgressViewModel.isFilterApplying) {
            (toolbarFilter as? ImageView)?.setImageResource(
                    if (it == true) R.drawable.ic_filters_applying else R.drawable.ic_filters
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_opened_tasks

    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Walks the device's running services and compares each one's class name with the
        // requested class, stopping at the first match.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    override fun setupToolbar(toolbarType: ToolbarType) {
        super.setupToolbar(ToolbarType(
                context = requireActivity(),
                navigationIcon = R.drawable.ic_navigation_menu
        ))
        // The search view opens with the buffered query and sends every text change to the view
        // model. Its close listener returns true.
        this.addToolbarSearchViewWithReturnView(viewModel.getSearchQuery(), SearchView.OnCloseListener { true })
        { text: String -> viewModel.onQuerySearch(text) }

        // The returned view is kept so the observer in onActivityCreated can swap its icon.
        toolbarFilter = this.addToolbarItemWithReturnView(R.color.transparent,
                View.OnClickListener {
                    viewModel.onClickerFilters()
                })
    }

    /**
     * The attached map fragment, if there is one, handles back first, then the view model. The
     * method returns false after both calls.
     */
    override fun goBack(): Boolean {
        (childFragmentManager.findFragmentByTag("TasksProgressMapFragment")
                as TasksProgressMapFragment?)?.goBack()
        viewModel.goBack()

        return false
    }
}
