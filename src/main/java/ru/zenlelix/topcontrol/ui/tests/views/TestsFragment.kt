/*
 * Hosts the tests screen: a toolbar, a view pager with one page per task list type, and tabs bound
 * to that pager. setupBinding sets the title, builds the pager adapter on the child fragment
 * manager so the pages are nested in this fragment, and links the tabs to the pager. Page
 * selections are passed on to the view model, and each resume reloads its saved lists.
 */
package ru.zenlelix.topcontrol.ui.tests.views

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentTestsBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType
import ru.zenlelix.topcontrol.ui.tests.adapters.TestsPageAdapter
import ru.zenlelix.topcontrol.ui.tests.viewmodels.TestsViewModel

class TestsFragment : BaseToolbarFragment<TestsViewModel, FragmentTestsBinding>() {

    override fun getToolbar(): Toolbar = binding.toolbar.tb

    private lateinit var pagerAdapter: TestsPageAdapter

    override fun setupToolbar(toolbarType: ToolbarType) {
        // The passed type is ignored; this screen always gets a toolbar with the navigation menu
        // icon.
        super.setupToolbar(ToolbarType(requireContext(), false, R.drawable.ic_navigation_menu))
    }

    override fun setupBinding() {
        super.setupBinding()
        toolbarType.title.value = getString(R.string.title_tests_screen)
        pagerAdapter = TestsPageAdapter(childFragmentManager, requireContext())
        binding.viewPagerOpenedTasks.adapter = pagerAdapter
        // setupWithViewPager reads the tab labels from the adapter's page titles, so it has to run
        // after the adapter is set.
        binding.tabTasks.setupWithViewPager(binding.viewPagerOpenedTasks)

        binding.viewPagerOpenedTasks.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateSaved()
    }

    override fun getLayoutId(): Int = R.layout.fragment_tests

}
