package ru.zenlelix.topcontrol.data.models.task.answers.chain_manager

/**
 * Null prefix, answer or postfix render as empty text in chain titles.
 */
data class LabelItem(
    val questionComponentId: Int,
    val prefix: String?,
    var answer: String?,
    val postfix: String?,
    val type: String? = null
)
