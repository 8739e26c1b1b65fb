/*
 * Holds one selectable entity value with its list position, checked flag and read-only flag.
 */
package ru.zenlelix.topcontrol.data.models.task

data class EntityValueItem(
    override var id: Int,
    override var name: String?,
    var position: Int,
    var isChecked: Boolean,
    var readOnly: Boolean
) : EntityValue(id, name)
