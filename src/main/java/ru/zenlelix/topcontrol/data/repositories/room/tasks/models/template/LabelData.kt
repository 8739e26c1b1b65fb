/*
 * Label at a position in an execution's chain for a question component, with optional type, prefix
 * and postfix strings; only the first three fields are var.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

data class LabelData(
        var executionId: Int,
        var chainId: Int,
        var position: Int,
        val questionComponentId: Int,
        val type: String? = null,
        val prefix: String? = null,
        val postfix: String? = null
)
