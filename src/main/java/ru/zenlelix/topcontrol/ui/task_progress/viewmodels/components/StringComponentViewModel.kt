/*
 * Holds a free-text answer for one component, starting from the given value and flagging a
 * required component with no initial text as invalid. Each text change replaces the component's
 * answer with a StringAnswer carrying the component's validation item and saves it. save() does
 * the same from answerLiveData's current value.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.StringAnswer
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs

class StringComponentViewModel(
        val componentItem: ComponentItem,
        values: String?,
        inter: ITaskProgressInteractor,
        rxSchedulers: RxSchedulersAbs,
        override val parentLiveData: LoadingLiveData
) : BaseComponentViewModel<String>(componentItem, values, inter, rxSchedulers, parentLiveData), Saveable {

    companion object {
        const val DEFAULT_INPUT_TYPE = "TYPE_CLASS_TEXT"
    }

    /**
     * Falls back to TYPE_CLASS_TEXT when the component defines no input type.
     */
    val inputType: String get() = component.inputType ?: DEFAULT_INPUT_TYPE

    init {
        answerLiveData.value = values

        if (component.isRequired && answerLiveData.value.isNullOrEmpty()) {
            isComponentValid.value = false
        }
    }

    /**
     * Only s is used; start, before and count are ignored. Any shown error is cleared on each
     * edit.
     */
    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        component.answer = StringAnswer(s.toString(), componentItem.validationItem)
        showErrorLiveData.value = null
        saveComponentAnswersAndChangeStatus(component.answer)
    }

    override fun save() {
        component.answer = StringAnswer(answerLiveData.value, componentItem.validationItem)
        saveComponentAnswersAndChangeStatus(component.answer)
    }
}
