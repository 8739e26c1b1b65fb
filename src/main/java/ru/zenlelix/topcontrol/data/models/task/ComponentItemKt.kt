/*
 * Finds a stored answer by component id and returns it as text; the JvmName annotation fixes the
 * class name Java callers see.
 */
@file:JvmName("ComponentItemKt")

package ru.zenlelix.topcontrol.data.models.task

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType

fun List<AnsweredComponentData>.getAnswerByComponent(componentId: Int): String {
    val answeredComponent = this.firstOrNull { it.id == componentId }

    return answeredComponent?.let {
        // The first match by id wins; numeric types use numericAnswer, others stringAnswer, and no
        // match returns an empty string.
        when (it.componentType) {
            ComponentType.INPUT_FLOAT,
            ComponentType.INPUT_INT -> it.numericAnswer.toString()
            else -> it.stringAnswer.toString()
        }
    } ?: ""
}
