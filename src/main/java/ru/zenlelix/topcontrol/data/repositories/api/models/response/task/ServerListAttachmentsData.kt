/*
 * Gson target that links one entity value to its attachment ids, which parse converts into
 * ListAttachmentData.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ListAttachmentData

class ServerListAttachmentsData : Parseble<ListAttachmentData> {

    @SerializedName("entity_value_id")
    var entityValueId: Int? = null

    @SerializedName("attachment_ids")
    var attachmentIds: List<Int>? = null

    override fun isValid(): Boolean {
        return true
    }

    /**
     * Both entity_value_id and attachment_ids must be present, or !! throws NullPointerException.
     * An empty id list passes through unchanged.
     */
    override fun parse(): ListAttachmentData {
        return ListAttachmentData(
                entityId = entityValueId!!,
                entityValueIds = attachmentIds!!
        )
    }

}
