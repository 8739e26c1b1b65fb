/*
 * Shows a filter screen where a radio group picks one of four filter types and two image views
 * show the sort order, keeping both in step with the view model. User checks go out through
 * setFilterType and setFilterOrderAscending. Stored values come back through the
 * currentFiltersType and currentFiltersOrder subscriptions and only restyle the views. The
 * applyingSavedType flag links the type subscription to the group listener, so restoring a saved
 * type does not reset the order. The sort buttons fade in when a known type is selected and fade
 * out when none is.
 */
package ru.zenlelix.topcontrol.ui.filters.views

import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.ActivityFiltersBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseToolbarActivity
import ru.zenlelix.topcontrol.ui.filters.viewmodels.FiltersViewModel
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.terrakok.cicerone.Navigator

/**
 * The type arguments tie the base activity to FiltersViewModel and to the binding generated from
 * activity_filters.
 */
class FiltersActivity : BaseToolbarActivity<FiltersViewModel, ActivityFiltersBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_filters

    override fun getToolbar(): Toolbar = binding.toolbar.tb

    /**
     * True only while the currentFiltersType subscription body runs. It must be false at all other
     * times, or the listener would ignore the user's checks.
     */
    private var applyingSavedType = false

    override fun setupBinding() {
        super.setupBinding()

        toolbarType.title.value = getString(R.string.toolbar_filters_title)

        // The listener runs for both checks and clears. clearCheck() passes -1, which falls to the
        // else branch and hides the sort buttons. Every type checked by the user resets the order to
        // ascending through showButtonsWithAscendin().
        findViewById<RadioGroup>(R.id.rg_filters_type).setOnCheckedChangeListener { group, checkedId ->
            if (applyingSavedType) return@setOnCheckedChangeListener
            when (checkedId) {
                R.id.rb_time_add -> {
                    // Each branch acts only if its matching button reports checked, so the name
                    // sent to setFilterType is the one for the selected button.
                    if (binding.rbTimeAdd.isChecked) {
                        showButtonsWithAscendin()
                        viewModel.setFilterType("FILTER_TIME_ADD")
                    }
                }
                R.id.rb_time_end -> {
                    if (binding.rbTimeEnd.isChecked) {
                        showButtonsWithAscendin()
                        viewModel.setFilterType("FILTER_TIME_END")
                    }
                }
                R.id.rb_critical -> {
                    if (binding.rbCritical.isChecked) {
                        showButtonsWithAscendin()
                        viewModel.setFilterType("FILTER_CRITICAL")
                    }
                }
                R.id.rb_distance -> {
                    if (binding.rbDistance.isChecked) {
                        showButtonsWithAscendin()
                        viewModel.setFilterType("FILTER_DISTANCE")
                    }
                }
                else -> {
                    hideButtons()
                }
            }
        }

        // Setting isChecked below also fires the group listener above, which ignores it while
        // applyingSavedType is set, so the stored order is kept.
        sub(viewModel.currentFiltersType) { type ->
            applyingSavedType = true
            // Any value other than the four known names hides the sort buttons and clears the
            // group. The -1 that clearCheck passes to the listener is ignored because the flag is
            // set.
            when (type) {
                "FILTER_TIME_ADD" -> {
                    showButtons()
                    binding.rbTimeAdd.isChecked = true
                }
                "FILTER_TIME_END" -> {
                    showButtons()
                    binding.rbTimeEnd.isChecked = true
                }
                "FILTER_CRITICAL" -> {
                    showButtons()
                    binding.rbCritical.isChecked = true
                }
                "FILTER_DISTANCE" -> {
                    showButtons()
                    binding.rbDistance.isChecked = true
                }
                else -> {
                    hideButtons()
                    binding.rgFiltersType.clearCheck()
                }
            }
            // The flag is cleared after the when, so the next tap by the user reaches the listener
            // again.
            applyingSavedType = false
        }

        sub(viewModel.currentFiltersOrder) {
            // The active order is shown by colour: accent on the chosen arrow and gray on the
            // other. An unrecognised value turns both gray.
            when (it) {
                "FILTER_ORDER_DESCENDING" -> {
                    binding.ivSortAscending.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.gray))
                    binding.ivSortDescending.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                }
                "FILTER_ORDER_ASCENDING" -> {
                    binding.ivSortAscending.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                    binding.ivSortDescending.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.gray))
                }
                else -> {
                    binding.ivSortAscending.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.gray))
                    binding.ivSortDescending.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.gray))
                }
            }
        }
    }

    /**
     * Fades both sort buttons to alpha 0 over 50 ms. Only their transparency changes, not their
     * visibility or layout.
     */
    private fun hideButtons() {
        binding.ivSortAscending
            .animate()
            .alpha(0.0f)
            .setDuration(50)
            .start()
        binding.ivSortDescending
            .animate()
            .alpha(0.0f)
            .setDuration(50)
            .start()
    }

    /**
     * Fades both buttons back to alpha 1 over 50 ms without touching their colours or the order.
     * This lets a restored type keep the order that the currentFiltersOrder subscription paints.
     */
    private fun showButtons() {
        binding.ivSortAscending
            .animate()
            .alpha(1.0f)
            .setDuration(50)
            .start()
        binding.ivSortDescending
            .animate()
            .alpha(1.0f)
            .setDuration(50)
            .start()
    }

    /**
     * Runs the same fade-in as showButtons, then sets the colours at once with no animation and
     * stores ascending in the view model. As a result, every type the user picks starts in
     * ascending order.
     */
    private fun showButtonsWithAscendin() {
        binding.ivSortAscending
            .animate()
            .alpha(1.0f)
            .setDuration(50)
            .start()
        binding.ivSortDescending
            .animate()
            .alpha(1.0f)
            .setDuration(50)
            .start()
        binding.ivSortAscending.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
        binding.ivSortDescending.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.gray))
        viewModel.setFilterOrderAscending()
    }

    override fun getNavigator(): Navigator {
        // Returns an anonymous GlobalNavigator bound to this activity, with filters_container as
        // its container view id. It overrides nothing.
        return object : GlobalNavigator(this@FiltersActivity, R.id.filters_container) {

        }
    }

}
