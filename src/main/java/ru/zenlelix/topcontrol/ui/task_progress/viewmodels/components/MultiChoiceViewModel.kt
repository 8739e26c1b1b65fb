/*
 * Backs a multiple-choice question with plain options, a name search and a collapsed mode. Options
 * come from the component, are flagged checked from the stored answer and are kept in
 * chooserValues. updateVisibleLists then derives the on-screen list and the dialog list from
 * chooserValues, so it must run after each change to it. Toggling an option edits the answer's id
 * list, pushes it to answerLiveData and saves it.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData

import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.EntityValueItem
import ru.zenlelix.topcontrol.data.models.task.answers.MultiChoiceAnswer
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs
import ru.zenlelix.topcontrol.utils.update

class MultiChoiceViewModel(
    componentItem: ComponentItem,
    values: List<Int>?,
    inter: ITaskProgressInteractor,
    rxSchedulers: RxSchedulersAbs,
    override val parentLiveData: LoadingLiveData
) : BaseComponentViewModel<List<Int>>(
    componentItem,
    values,
    inter,
    rxSchedulers,
    parentLiveData
) {

    val chooserValues: ObservableList<EntityValueItem> = ObservableArrayList()
    val screenChooserValues: ObservableList<EntityValueItem> = ObservableArrayList()
    val dialogChooserValues: ObservableList<EntityValueItem> = ObservableArrayList()

    val isCollapsedList = MutableLiveData<Boolean>()

    init {
        val validItems = getValidItems()
        // long lists start collapsed
        isCollapsedList.value = (validItems?.size ?: 0) > 10
        // Re-sorting by position here undoes the checked-first order from getValidItems. Items are
        // marked read-only only if the read-only flag is already true at this point.
        chooserValues.update(validItems
            ?.asSequence()
            ?.sortedBy { it.position }
            ?.map {
                if (isReadOnlyLiveData.value == true) it.readOnly = true
                it
            }
            ?.toList() ?: emptyList())
        updateVisibleLists()
    }

    fun onCheckedChooser(pos: Int, isFromDialog: Boolean) {
        val item = chooserValues.getOrNull(pos) ?: return
        val answer = component.answer as MultiChoiceAnswer
        if (answer.value == null) answer.value = ArrayList()
        if (!item.isChecked) {
            answer.value?.add(item.id)
            chooserValues[pos].isChecked = true
        } else {
            answer.value = answer
                .value
                ?.filter { it != item.id }
                ?.let { ArrayList(it) } ?: ArrayList()
            chooserValues[pos].isChecked = false
        }
        answerLiveData.value = answer.value
        saveComponentAnswersAndChangeStatus(answer)
    }

    fun onQuerySearch(query: String) {
        // This is a case-insensitive substring match on the name. Options without a name never
        // match, and an empty query keeps every named option. Results keep getValidItems'
        // checked-first order.
        chooserValues.update(getValidItems()?.filter { it.name?.contains(query, true) ?: false }
            ?: emptyList())
        updateVisibleLists()
    }

    fun getShowedAnsweredPosition(): Int {
        var position = 0
        // Because getValidItems puts checked options first, this is the number of checked options
        // minus one. For example, 3 checked gives 2, and none checked gives 0.
        getValidItems()?.forEachIndexed { index, item -> if (item.isChecked) position = index }
        return position
    }

    private fun getValidItems(): Collection<EntityValueItem>? {
        return component
            .entityItem
            ?.values
            ?.filterIsInstance<EntityValueItem>()
            ?.asSequence()
            ?.map {
                (component.answer as MultiChoiceAnswer).value?.contains(it.id)
                    .also { checked -> it.isChecked = checked ?: false }
                it
            }
            ?.sortedBy { it.position }
            ?.sortedByDescending { it.isChecked }
            ?.toList()
    }

    // when collapsed, the screen shows only checked items and the dialog shows all of them
    private fun updateVisibleLists() {
        // A null collapse flag is treated as expanded.
        if (isCollapsedList.value == true) {
            screenChooserValues.update(chooserValues.filter { it.isChecked })
            dialogChooserValues.update(chooserValues)
        } else {
            screenChooserValues.update(chooserValues)
            dialogChooserValues.clear()
        }
    }
}
