/*
 * Numeric input component. The typed text lives in answerLiveData, and save(), reached through
 * Saveable, turns it into a FloatAnswer and stores it. getAnswerValue reads a stored value back
 * through the interactor.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.FloatAnswer
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs

class FloatComponentViewModel(val componentItem: ComponentItem
                              , values: String?
                              , inter: ITaskProgressInteractor
                              , rxSchedulers: RxSchedulersAbs
                              , override val parentLiveData: LoadingLiveData
) : BaseComponentViewModel<String>(componentItem, values, inter, rxSchedulers, parentLiveData), Saveable {

    companion object {
        /**
         * Used when the component sets no inputType; it is passed on as a name, not as an
         * InputType flag value.
         */
        const val DEFAULT_INPUT_TYPE = "TYPE_NUMBER_FLAG_DECIMAL"
    }

    /**
     * Sets the answer to the given text before the required check below reads it.
     */
    init {
        answerLiveData.value = values
        // A required component with no initial value starts invalid.
        if (component.isRequired
                && answerLiveData.value.isNullOrEmpty()) {
            isComponentValid.value = false
        }
    }

    fun getInputType(): String {
        return component.inputType ?: DEFAULT_INPUT_TYPE
    }

    override fun save() {
        // Text that is not a number gives an answer with a null value.
        component.answer = FloatAnswer(answerLiveData.value?.toDoubleOrNull(), componentItem.validationItem)
        saveComponentAnswersAndChangeStatus(component.answer)
    }

    override suspend fun getAnswerValue(executionId: Int, componentId: Int): String {
        return interactor.getNumericAnswer(executionId, componentId)
    }
}
