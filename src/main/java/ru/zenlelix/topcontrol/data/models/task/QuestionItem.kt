/*
 * Holds one question of a chain with its texts, position and mutable validity flag.
 */
package ru.zenlelix.topcontrol.data.models.task

data class QuestionItem(
    val chainId: Int,
    val questionId: Int,
    val answeredPosition: Int,
    val title: String,
    val description: String,
    var isValid: Boolean = false,
    val position: Int
)
