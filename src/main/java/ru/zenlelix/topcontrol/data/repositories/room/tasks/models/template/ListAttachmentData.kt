/*
 * Immutable pairing of one entity id with a list of entity value ids.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

data class ListAttachmentData(
        val entityId: Int,
        val entityValueIds: List<Int>
)
