/*
 * Holds a scanned QR code string as a component's answer, seeded from the stored value. Each new
 * result is wrapped with the component's validation rules, published and saved. Deleting stores an
 * empty string through the same path.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.QRCodeAnswer
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs

class QRCodeComponentViewModel(
    val componentItem: ComponentItem,
    values: String?,
    inter: ITaskProgressInteractor,
    rxSchedulers: RxSchedulersAbs,
    override val parentLiveData: LoadingLiveData
) : BaseComponentViewModel<String>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    init {
        answerLiveData.value = values
    }

    fun setAnswer(result: String) {
        // The answer object is replaced on each call, so it carries the current validation item.
        component.answer = QRCodeAnswer(result, componentItem.validationItem)
        answerLiveData.value = result
        saveComponentAnswersAndChangeStatus(component.answer)
    }

    fun onClickDelete() {
        // Nothing is stored when there is no scanned code to delete.
        if (answerLiveData.value.isNullOrEmpty()) return
        setAnswer("")
    }

    fun canDelete(): Boolean {
        // An empty string is not deletable, while null or any non-empty text is. Read-only must be
        // explicitly false: "abc" with read-only false gives true, and a null read-only value
        // gives false.
        return (answerLiveData.value == null || answerLiveData.value!!.isNotEmpty())
                && isReadOnlyLiveData.value == false
    }
}
