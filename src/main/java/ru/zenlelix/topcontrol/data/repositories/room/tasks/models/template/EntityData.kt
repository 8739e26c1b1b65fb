/*
 * Holds a named entity linked to one component within one execution.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

data class EntityData(

        var id: Int = 0,

        var componentId: Int = 0,
        var executionId: Int = 0,

        var name: String? = null
)
