/*
 * Holds an attachment reference whose id and url are both optional and nullable.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

data class ValueTypeAttachment(
    var id:Int? = null,
    var url:String? = null,
)
