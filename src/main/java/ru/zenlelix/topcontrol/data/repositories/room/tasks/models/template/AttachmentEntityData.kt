/*
 * Links a URL to a component, entity value and execution; equality compares all five fields.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

data class AttachmentEntityData (
        val id: Int = 0,
        val url: String,
        val executionId: Int = 0,
        var componentId: Int = 0,
        var entityValueId: Int = 0


)
