/*
 * Function object that returns an AttachmentItem's nullable serverId, for use as an
 * (AttachmentItem) -> Int? lambda.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import ru.zenlelix.topcontrol.data.models.task.AttachmentItem

object AnswerAttachmentIdMapper : (AttachmentItem) -> Int? {
    override fun invoke(item: AttachmentItem): Int? {
        return item.serverId
    }

}
