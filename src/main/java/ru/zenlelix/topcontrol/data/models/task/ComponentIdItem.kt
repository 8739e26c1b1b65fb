/*
 * Identifies a component by chain, answer position, question and execution.
 */
package ru.zenlelix.topcontrol.data.models.task

import java.io.Serializable

data class ComponentIdItem(
    val id: Int,
    val chainId: Int,
    val answeredPosition: Int,
    val questionId: Int,
    val executionId: Int,
): Serializable
