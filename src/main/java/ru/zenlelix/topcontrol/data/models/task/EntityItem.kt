/*
 * Holds an entity's id, optional name and its list of values.
 */
package ru.zenlelix.topcontrol.data.models.task

data class EntityItem(val id: Int, val name: String?, val values: List<EntityValue>)
