/*
 * Holds a file attached to one component's answer and turns it into an AttachmentItem through the
 * Parseble contract. isValid is the check half of that contract, and parse builds a new
 * AttachmentItem from the field values at the moment of the call, so later changes to this object
 * are not carried over.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.utils.ui.TopUtils

/**
 * componentId is the only required, read-only field; every other field has a default and can be
 * reassigned after construction.
 */
class FileAttachmentData (

        var id: Int = 0,
        val componentId: Int,
        var fileUrl: String? = null,
        var serverUrl: String? = null,
        var type: ComponentType = ComponentType.UNKNOWN,
        var serverId: Int? = null,
        var executionId: Int = 0,
        var uploaded: Boolean = false,
        var fromServer: Boolean = false,
        var metadata: Map<String,String>? = null

) : Parseble<AttachmentItem> {

        override fun isValid(): Boolean {
                // Passes id, type and executionId to TopUtils.assertNotNull, tagged with the class
                // name, and returns whatever it reports.
                return TopUtils.assertNotNull("FileAttachmentData", id,type, executionId )
        }

        override fun parse(): AttachmentItem {
                // The first six arguments are positional, so their order must match
                // AttachmentItem's constructor; the rest are passed by name.
                return AttachmentItem(
                        id,
                        fileUrl,
                        serverUrl,
                        type,
                        serverId,
                        executionId,
                        uploaded = uploaded,
                        fromServer = fromServer,
                        componentId = componentId,
                        metadata = metadata
                )
        }
}
