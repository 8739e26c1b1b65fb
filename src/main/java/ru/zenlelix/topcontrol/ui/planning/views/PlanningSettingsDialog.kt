/*
 * Shows the planning display settings as a dialog bound to the shared PlanningViewModel. One radio
 * group picks the calendar type (day, week or month) and the other picks the number type (count or
 * hours). Each group's listener maps the checked button id to an enum value and passes it to the
 * view model at once. setupBinding attaches each listener first and then checks the button that
 * matches the view model's current value. onStart stretches the window to full width and clears
 * its background.
 */
package ru.zenlelix.topcontrol.ui.planning.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.DialogFragmentPlanningSettingsBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingDialogFragment
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel

/** Диалоговое окно с настройками отображения таб планирования. */
class PlanningSettingsDialog : BaseDatabindingDialogFragment<PlanningViewModel, DialogFragmentPlanningSettingsBinding>() {
    companion object {
        /** Имя диалогового окна. */
        const val DIALOG_TAG = "PlanningSettingsDialog"
    }

    // region Overrides
    override fun getLayoutId(): Int = R.layout.dialog_fragment_planning_settings

    override fun setupBinding() {
        super.setupBinding()
        // Установка обработчиков нажатия кнопок и радиокнопок
        binding.planningSettingsDialogOkButton.setOnClickListener { this.dismiss() }
        // Cancel does the same as OK: every choice has already reached the view model when its
        // radio button changed, so closing undoes nothing.
        binding.planningSettingsDialogCancelButton.setOnClickListener { this.dismiss() }
        binding.planningSettingsDialogViewModeRadioGroup.setOnCheckedChangeListener { _, i ->
            viewModel.onChooseCalendarType(when (i) {
                // Any id other than radio_mounth and radio_week falls to DAY, including -1, which
                // RadioGroup passes when its check is cleared.
                R.id.radio_mounth -> PlanningViewModel.CalendarType.MOUNTH
                R.id.radio_week -> PlanningViewModel.CalendarType.WEEK
                else -> PlanningViewModel.CalendarType.DAY
            })
        }
        // Установка значений радиокнопок
        when (viewModel.calendarType.value) {
            // A null or MOUNTH value falls to the else branch and checks radioMounth. The listener
            // is already attached, so checking a button here reports the same type back to the
            // view model.
            PlanningViewModel.CalendarType.DAY -> binding.radioDay
            PlanningViewModel.CalendarType.WEEK -> binding.radioWeek
            else -> binding.radioMounth
        }.also { it.isChecked = true }

        binding.planningSettingsDialogTaskModeRadioGroup.setOnCheckedChangeListener { _, i ->
            viewModel.onChooseCalendarNumberType(when (i) {
                // Any id except radio_count, including -1, selects HOURS.
                R.id.radio_count -> PlanningViewModel.CalendarNumberType.COUNT
                else -> PlanningViewModel.CalendarNumberType.HOURS
            })
        }
        // Установка значений радиокнопок
        when (viewModel.calendarNumberType.value) {
            // A null value falls to radioHours.
            PlanningViewModel.CalendarNumberType.COUNT -> binding.radioCount
            else -> binding.radioHours
        }.also { it.isChecked = true }
    }

    override fun handleError(throwable: Throwable) { }

    override fun onStart() {
        super.onStart()
        // The window is sized after the base onStart, with MATCH_PARENT width and WRAP_CONTENT
        // height. The transparent background hides the default window fill behind the layout.
        dialog?.window?.let{window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
    // endregion Overrides
}
