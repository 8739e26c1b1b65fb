/*
 * One chain label: prefix and postfix around a mutable answer, linked to a question component.
 */
package ru.zenlelix.topcontrol.data.models.task.answers.chain_manager

import java.io.Serializable

data class LabelItem(
    val questionComponentId: Int,
    val prefix: String?,
    var answer: String?,
    val postfix: String?,
    val type: String? = null
) : Serializable
