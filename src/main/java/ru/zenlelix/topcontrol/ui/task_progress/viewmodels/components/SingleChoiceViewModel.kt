/*
 * Backs a single-choice component. The component's entity values are kept in chooserValues, sorted
 * by position, and split into an on-screen list and a dialog list depending on whether the list is
 * collapsed. Checked flags come from the last id in answerLiveData. Choosing an item rewrites the
 * SingleChoiceAnswer to that one id, publishes it and saves it. Searching refilters chooserValues
 * by name and refreshes both visible lists.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.EntityValueItem
import ru.zenlelix.topcontrol.data.models.task.answers.SingleChoiceAnswer
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs
import ru.zenlelix.topcontrol.utils.update

class SingleChoiceViewModel(componentItem: ComponentItem, values: List<Int>?,
                            inter: ITaskProgressInteractor, rxSchedulers: RxSchedulersAbs,
                            override val parentLiveData: LoadingLiveData)
    : BaseComponentViewModel<List<Int>>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    val chooserValues = ObservableArrayList<EntityValueItem>()
    val screenChooserValues: ObservableList<EntityValueItem> = ObservableArrayList()
    val dialogChooserValues: ObservableList<EntityValueItem> = ObservableArrayList()
    var lastCheckedPos: Int = 0
    var needUpdateAllList: Boolean = false

    val isCollapsedList: MutableLiveData<Boolean> = MutableLiveData()

    var lastQuery: String = ""

    init {
        val validItems = getValidItems()
        // This is decided once, here: more than ten valid items (say 11) collapses the list, and a
        // later search does not change it, even if fewer items match.
        isCollapsedList.value = (validItems?.size ?: 0) > 10


        chooserValues.update(validItems
                ?.sortedBy { it.position }
                ?.map {
                    // When the component is read-only at creation, every item is flagged readOnly
                    // before it is shown.
                    if (isReadOnlyLiveData.value == true) {
                        it.readOnly = true
                    }
                    it
                }
                ?.toList()
                ?: emptyList())

        updateVisibleLists()
    }

    // A collapsed list shows only the checked item on screen and the full list in a dialog
    private fun updateVisibleLists() {
        if (isCollapsedList.value == true) {
            screenChooserValues.update(chooserValues.filter { it.isChecked })
            dialogChooserValues.update(chooserValues)
        } else {
            screenChooserValues.update(chooserValues)
            dialogChooserValues.clear()
        }
    }

    fun onCheckedChooser(pos: Int) {
        // pos indexes the current, possibly search-filtered chooserValues; an out-of-range pos
        // does nothing.
        chooserValues.getOrNull(pos)?.let {
            val answer = component.answer as SingleChoiceAnswer
            // The answer list is created if missing and then cleared, so it always ends up holding
            // exactly the chosen id.
            if (answer.value == null) answer.value = arrayListOf()
            answer.value?.clear()
            answer.value?.add(it.id)

            // Only the item at pos stays checked, e.g. pos 2 unchecks items 0, 1 and 3.
            chooserValues.forEachIndexed { index, entityValueItem -> entityValueItem.isChecked = pos == index
            }

            answerLiveData.value = answer.value
            saveComponentAnswersAndChangeStatus(answer)
        }
    }

    fun onQuerySearch(query: String) {
        // True when the previous query was non-empty.
        needUpdateAllList = lastQuery.isNotEmpty()
        lastQuery = query
        // Matching is a case-insensitive substring test on name; items without a name never match.
        chooserValues.update(getValidItems()
                ?.filter { it.name?.contains(query, true) ?: false }
                ?.sortedBy { it.position }
                ?: emptyList()
        )

        updateVisibleLists()
    }

    fun getShowedAnsweredPosition(): Int {
        var pos = 0
        // Indexes the full valid list, not the filtered one, returns the last checked index, and
        // returns 0 when nothing is checked.
        getValidItems()?.forEachIndexed { index, entityValueItem ->
            if (entityValueItem.isChecked) pos = index
        }
        return pos
    }

    private fun getValidItems(): Collection<EntityValueItem>? {
        // Values that are not EntityValueItem are dropped, and isChecked is overwritten on each
        // item so that an item is checked exactly when its id equals the last id in the answer.
        return component.entityItem?.values?.filterIsInstance<EntityValueItem>()
                ?.map {
                    val v = answerLiveData.value
                    val l = v?.lastOrNull()
                    it.isChecked = it.id == l
                    it
                }
                ?.sortedBy { it.position }
    }
}
