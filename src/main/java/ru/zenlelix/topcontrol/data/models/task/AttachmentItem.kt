/*
 * Describes one task attachment: local and server paths, component type, upload and delete flags,
 * and string metadata; Serializable so it can be passed whole.
 */
package ru.zenlelix.topcontrol.data.models.task

import java.io.Serializable

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType

data class AttachmentItem(
    val id: Int = 0,
    val filePath: String? = null,
    val serverPath: String? = null,
    val type: ComponentType = ComponentType.UNKNOWN,
    val serverId: Int? = null,
    val executionId: Int = 0,
    var canDelete: Boolean = true,
    var uploaded: Boolean = false,
    var fromServer: Boolean = false,
    var componentId: Int = 0,
    var metadata: Map<String, String>? = null
) : Serializable {

    fun isVideo(): Boolean = type == ComponentType.VIDEO

    companion object {
        /**
         * Metadata key whose value the duration helpers parse as an integer.
         */
        const val METADATA_DURATION_MILLIS = "duration"
    }
}
