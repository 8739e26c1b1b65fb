/*
 * Backs a multiple-choice question whose options carry photos. Options are read from the
 * component, flagged checked when their id is in the stored answer, and kept in chooserValues
 * sorted by position. Toggling an option edits the answer's id list, pushes it to answerLiveData
 * and saves it. Tapping an option's photo opens a fullscreen gallery.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem
import ru.zenlelix.topcontrol.data.models.task.answers.MultiChoisePhotoAnswer
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs
import ru.terrakok.cicerone.Router

class MultiChoicePhotoViewModel(
    componentItem: ComponentItem,
    values: List<Int>?,
    inter: ITaskProgressInteractor,
    rxSchedulers: RxSchedulersAbs,
    val router: Router,
    override val parentLiveData: LoadingLiveData
) : BaseComponentViewModel<List<Int>>(
    componentItem,
    values,
    inter,
    rxSchedulers,
    parentLiveData
) {

    /**
     * Filled once at construction; later toggles change the checked flag of these same items in
     * place.
     */
    val chooserValues = ObservableArrayList<EntityValuePhotoItem>()

    val isCollapsedList = MutableLiveData<Boolean>()

    init {
        // long lists start collapsed
        isCollapsedList.value = (getValidItems()?.size ?: 0) > 10
        chooserValues.addAll(getValidItems() ?: emptyList())
    }


    fun onClickedPhotoGallery(pos: Int) {
        chooserValues.getOrNull(pos)?.let {
            if (it.paths?.size ?: 0 > 0) {
                // Navigates only when the option has at least one photo path, passing the
                // component id, the option id and 0.
                router.navigateTo("TASK_COMPONENT_FULLSCREEN_GALLERY", Triple(component.id, it.id, 0))
            }
        }
    }

    fun onCheckedChooser(pos: Int) {
        val item = chooserValues[pos] ?: return
        val answer = component.answer as MultiChoisePhotoAnswer
        if (answer.value == null) answer.value = ArrayList()
        if (!item.isChecked) {
            answer.value?.add(item.id)
            chooserValues[pos].isChecked = true
        } else {
            // Unchecking rebuilds the list without every occurrence of the id; a null list becomes
            // empty.
            answer.value = answer
                .value
                ?.filter { it != item.id }
                ?.let { ArrayList(it) } ?: ArrayList()
            chooserValues[pos].isChecked = false
        }
        answerLiveData.value = answer.value
        saveComponentAnswersAndChangeStatus(answer)
    }

    fun getShowedAnsweredPosition(): Int {
        var position = 0
        // The last checked index wins, so with options checked at indexes 1 and 4 the result is 4;
        // with none checked it stays 0.
        getValidItems()?.forEachIndexed { index, item -> if (item.isChecked) position = index }
        return position
    }

    fun handleListExpand() {
        isCollapsedList.value = !(isCollapsedList.value ?: false)
    }

    /**
     * As a side effect this resets isChecked on each option from the current answer, so every call
     * resyncs the shared option objects.
     */
    private fun getValidItems(): List<EntityValuePhotoItem>? {
        return component
            .entityItem
            ?.values
            ?.filterIsInstance<EntityValuePhotoItem>()
            ?.asSequence()
            ?.map {
                (component.answer as MultiChoisePhotoAnswer).value?.contains(it.id)
                    .also() { checked -> it.isChecked = checked ?: false }
                it
            }
            ?.sortedBy { it.position }
            ?.toList()
    }

    override suspend fun isValid(): Boolean {
        return (component.answer as MultiChoisePhotoAnswer).isValid()
            .also {
                if (!it) {
                    // Setting the message and then null lets observers see it once and leaves the
                    // field empty, so the next failed check changes it again.
                    showErrorLiveData.value = "fill"
                    showErrorLiveData.value = null
                }
            }
    }
}
