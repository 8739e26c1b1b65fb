/*
 * Drives a single-choice list of photo options whose answer holds one selected entity value id. At
 * start it takes the component's photo values, marks each one checked if its id is the answer's
 * last id, and sorts them by position into an observable list. Tapping an option replaces the
 * answer with that id, updates every checkmark and saves. Tapping a photo opens the fullscreen
 * gallery.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem
import ru.zenlelix.topcontrol.data.models.task.answers.SinglePhotoAnswer
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs
import ru.terrakok.cicerone.Router

class SingleChoicePhotoViewModel(
    componentItem: ComponentItem,
    values: List<Int>?,
    inter: ITaskProgressInteractor,
    rxSchedulers: RxSchedulersAbs,
    val router: Router,
    override val parentLiveData: LoadingLiveData
) : BaseComponentViewModel<List<Int>>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    /**
     * Holds the same item instances returned by getValidItems, so flag changes made there also
     * show up here.
     */
    val chooserValues = ObservableArrayList<EntityValuePhotoItem>()
    val isCollapsedList = MutableLiveData<Boolean>()

    init {

        with(getValidItems()) {
            // The list starts collapsed only when it has more than ten items: 11 items give true,
            // 10 give false.
            isCollapsedList.value = (this?.size ?: 0) > 10
            chooserValues.addAll(this?.asSequence()?.sortedBy { answer -> answer.position }
                ?.map { item ->
                    if (isReadOnlyLiveData.value == true)
                        // Read-only is copied onto each item at creation time only.
                        item.readOnly = true
                    item
                }
                ?.toList() ?: emptyList())
        }
    }

    fun onClickedPhotoGallery(pos: Int) {
        val answer = chooserValues.getOrNull(pos)
        // The gallery opens only for an item that exists and has at least one photo path.
        if ((answer?.paths?.size ?: 0) > 0)
            router.navigateTo(
                "TASK_COMPONENT_FULLSCREEN_GALLERY",
                Triple(component.id, answer!!.id, 0)
            )
    }

    fun onCheckedChooser(pos: Int) {
        val value = chooserValues[pos]
        if (value != null) {
            // Assumes the component's answer already is a SinglePhotoAnswer; any other type throws
            // here.
            val answer = component.answer as SinglePhotoAnswer
            if (answer.value == null)
                answer.value = arrayListOf()
            // The list is cleared before the new id is added, so it always ends up holding exactly
            // one id.
            answer.value?.clear()
            answer.value?.add(value.id)
            //update ui
            chooserValues.forEachIndexed { index, observable ->
                (observable as EntityValuePhotoItem).isChecked = pos == index
            }

            answerLiveData.value = answer.value
            saveComponentAnswersAndChangeStatus(answer)
        }
    }

    /**
     * Returns the index of the last checked item in position order, or 0 when none is checked. For
     * example, if the third item by position is checked, the result is 2.
     */
    fun getShowedAnsweredPosition(): Int {
        var resultPos = 0
        getValidItems()?.forEachIndexed { pos, item ->
            if (item.isChecked)
                resultPos = pos
        }
        return resultPos
    }

    fun handleListExpand() {
        isCollapsedList.value = !(isCollapsedList.value ?: false)
    }

    private fun getValidItems() = component.entityItem?.values?.asSequence()?.map { answer ->
        answer as EntityValuePhotoItem
        // An item is checked when its id equals the last id in the answer. With an answer of [7],
        // only the item with id 7 is checked, and a null answer unchecks every item.
        answer.isChecked = answerLiveData.value?.lastOrNull() == answer.id
        answer
    }?.sortedBy { it.position }?.toList()
}
