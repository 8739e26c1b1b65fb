/*
 * Holds one component's settings as a mutable, Serializable value: its type, position, header,
 * flags, permission, linked ids and optional geo values.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import java.io.Serializable

/**
 * Every property has a default, so ComponentData() builds an empty instance, and data-class
 * equality compares all fields, including the contents of geoValue.
 */
data class ComponentData(
    var id : Int = 0,
    var componentType: ComponentType? = null,
    var position : Int = 0,
    var header : String? = null,
    var isRequired : Boolean = false,
    var isVisible : Boolean = true,
    var isNeedGeo : Boolean = false,
    var permission : PermissionType? = null,

    var chainId: Int = 0,
    var stageId: Int = 0,

    var questionId: Int = 0,

    var executionId: Int = 0,

    //geo
    var geoValue : ArrayList<Double>? = null
) : Serializable
