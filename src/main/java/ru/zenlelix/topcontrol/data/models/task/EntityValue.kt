package ru.zenlelix.topcontrol.data.models.task

import java.io.Serializable

/**
 * A value of an entity referenced by a component (plain or with photos).
 */
abstract class EntityValue(open var id: Int, open var name: String?) : Serializable
