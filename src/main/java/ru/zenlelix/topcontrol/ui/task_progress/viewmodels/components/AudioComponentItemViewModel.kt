/*
 * Holds the state of one audio attachment item: its file path, whether it is playing, and whether
 * it can be deleted.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import androidx.lifecycle.MutableLiveData

import ru.zenlelix.topcontrol.data.models.task.AttachmentItem

class AudioComponentItemViewModel(val attachmentItem: AttachmentItem) {

    /**
     * Construction throws a NullPointerException when the attachment has no file path.
     */
    val path = attachmentItem.filePath!!

    val isPlaying = MutableLiveData<Boolean>()

    val isCanDelete = attachmentItem.canDelete
}
