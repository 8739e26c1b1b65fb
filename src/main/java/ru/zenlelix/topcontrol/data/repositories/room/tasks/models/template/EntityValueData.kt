/*
 * Mutable record of one entity value, linked by integer ids to an entity, a component and an
 * execution; every field has a default, so it can be built with no arguments.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

data class EntityValueData(
        var id: Int = 0,
        var entityId: Int = 0,
        var componentId: Int = 0,
        var executionId: Int = 0,
        var name: String? = null,
        var entityName: String? = null,
        var position: Int = 0,
        var isChecked: Boolean = false
)
