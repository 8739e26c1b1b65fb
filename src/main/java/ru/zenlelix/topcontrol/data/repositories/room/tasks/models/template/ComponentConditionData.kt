/*
 * Holds a condition string and type for one question component; as a plain class, equality is by
 * reference.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import java.io.Serializable

class ComponentConditionData (
    var id: Int = 0,
    var executionId: Int,
    var questionComponentId: Int,
    var conditionString : String? = null,
    var type : String?
) : Serializable
