package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.CalendarAnswer
import ru.zenlelix.topcontrol.data.models.task.validation.DateFilter
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs

/**
 * Date component: the picked date is saved as yyyy-MM-dd, the form the date filter and the
 * validator read.
 */
class CalendarComponentViewModel(
    componentItem: ComponentItem,
    values: String?,
    inter: ITaskProgressInteractor,
    rxSchedulers: RxSchedulersAbs,
    override val parentLiveData: LoadingLiveData
) : BaseComponentViewModel<String>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    val liveDate = MutableLiveData<String>(values)

    /**
     * The picker's bounds come from the component's date filter, or the defaults without one.
     */
    val minDate: Calendar
        get() = component.dateFilter?.let { filter -> Calendar.getInstance().apply { time = filter.minDate } }
                ?: DateFilter.DEFAULT_MIN_DATE

    val maxDate: Calendar
        get() = component.dateFilter?.let { filter -> Calendar.getInstance().apply { time = filter.maxDate } }
                ?: DateFilter.DEFAULT_MAX_DATE

    /**
     * The month is zero-based, as DatePickerDialog gives it.
     */
    fun onDatePick(year: Int, month: Int, day: Int) {
        val date = Calendar.getInstance().apply { set(year, month, day) }
        val value = DateFilter.DATE_FILTER_FORMAT.format(date.time)
        liveDate.value = value
        answerLiveData.value = value
        showErrorLiveData.value = null
        component.answer = CalendarAnswer(value, component.validationItem)
        saveComponentAnswersAndChangeStatus(component.answer)
    }
}
