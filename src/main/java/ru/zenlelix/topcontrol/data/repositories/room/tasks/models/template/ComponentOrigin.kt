/*
 * Defines two origin values, Project and Selected, with no extra data.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

enum class ComponentOrigin {
    Project,
    Selected
}
