/*
 * Same shape as ListAttachmentData, but mutable, with both fields nullable and a mutable ArrayList
 * of entity value ids.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import java.util.ArrayList

data class ListData(
        var entityId: Int? = null,
        var entityValueIds: ArrayList<Int>? = null
)
