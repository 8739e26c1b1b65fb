/*
 * Holds the settings one task template component uses when it is executed: validation and warning
 * rules with their messages, input type, color and date filter options, and where the component
 * comes from.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import java.io.Serializable

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

/**
 * Every property has a default, so an empty instance can be built and then filled field by field;
 * origin falls back to Project, and colorSettings starts as an empty list rather than null.
 */
data class ComponentParamsData(

    var executionId: Int = 0,

    var componentId: Int = 0,
    var projectId: Int? = null,

    var validationType: ValidationType? = null,
    var validationValueString: String? = null,
    var validationComponentValueString: String? = null,

    var producedChainId: Int? = null,

    var inputType: String? = null,

    var errorMessage: String? = null,

    var warningValidationType: ValidationType? = null,
    var warningValueString: String? = null,
    var warningPositiveMessage: String? = null,
    var warningNegativeMessage: String? = null,
    var warningDialogMessage: String? = null,

    var fixedSize: Boolean? = null,

    var colorSettings: List<String>? = emptyList(),

    var dateFilterValue: String? = null,

    var origin: ComponentOrigin = ComponentOrigin.Project

) : Serializable
