package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import ru.terrakok.cicerone.Router
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.CheckInAnswer
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs

/**
 * Check-in component: the point is set on the fullscreen check-in screen, which saves the answer;
 * the task progress screen reloads the components when it returns.
 */
class CheckInComponentViewModel(
    componentItem: ComponentItem,
    values: CheckInAnswer?,
    inter: ITaskProgressInteractor,
    rxSchedulers: RxSchedulersAbs,
    val router: Router,
    override val parentLiveData: LoadingLiveData
) : BaseMapComponentViewModel<CheckInAnswer>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    fun onMapClicked() {
        router.navigateTo("TASK_COMPONENT_CHECKIN", component.id)
    }

    override fun isAnswerEmpty() = answerLiveData.value?.latitude == null
}
