/*
 * Backs an integer input component that keeps its answer as a string. Each text change is parsed
 * into an IntAnswer and saved at once. save() builds the answer again from the string held in
 * answerLiveData. The initial answer comes from values, and a required component with no initial
 * value starts out invalid.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.IntAnswer
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs

class IntComponentViewModel(val componentItem: ComponentItem
                            , values: String?
                            , inter: ITaskProgressInteractor
                            , rxSchedulers: RxSchedulersAbs
                            , override val parentLiveData: LoadingLiveData
) : BaseComponentViewModel<String>(componentItem, values, inter, rxSchedulers, parentLiveData), Saveable {

    companion object {
        const val DEFAULT_INPUT_TYPE = "TYPE_CLASS_NUMBER"
    }

    init {
        answerLiveData.value = values
        if (component.isRequired
                && answerLiveData.value.isNullOrEmpty()) {
            // A required component with a null or empty starting value is marked invalid before
            // any input.
            isComponentValid.value = false
        }
    }

    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text that is not a whole number gives a null value; "42" gives 42, while "4a" or ""
        // gives null.
        component.answer = IntAnswer(s.toString().toIntOrNull(), componentItem.validationItem)
        // Clears any error as soon as the user types.
        showErrorLiveData.value = null

        saveComponentAnswersAndChangeStatus(component.answer)
    }

    fun getInputType(): String {
     // Uses the number input type when the component does not set one.
     return component.inputType?:DEFAULT_INPUT_TYPE
    }

    override fun save() {
        // Builds the answer from the string in answerLiveData rather than from the last text
        // typed.
        component.answer = IntAnswer(answerLiveData.value?.toIntOrNull(), componentItem.validationItem)
        saveComponentAnswersAndChangeStatus(component.answer)
    }

    override suspend fun getAnswerValue(executionId: Int, componentId: Int): String {
        // The stored answer is read as a numeric answer for this execution and component.
        return interactor.getNumericAnswer(executionId, componentId)
    }

}
