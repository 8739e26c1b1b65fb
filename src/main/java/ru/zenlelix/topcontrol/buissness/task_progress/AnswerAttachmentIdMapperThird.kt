/*
 * Returns an AttachmentItem's serverId exactly as AnswerAttachmentIdMapper does, as another
 * separate function object.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import ru.zenlelix.topcontrol.data.models.task.AttachmentItem

object AnswerAttachmentIdMapperThird : (AttachmentItem) -> Int? {
    override fun invoke(item: AttachmentItem): Int? {
        return item.serverId
    }

}
