/*
 * Resolves a rule operand to the answer a user saved for one question component. The constructor
 * checks the hash path value.find_by.question_component_id and looks the component up through
 * LocalExecutionData. It then copies the answer field that matches the component type into a
 * private slot. eval and toString only read that slot, so the lookup result is fixed when the
 * instance is created. Any malformed hash raises ParseException before a lookup is made.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType

internal class Answer(json: Map<*, *>, localExecutionData: LocalExecutionData) :
    Expression(json, localExecutionData) {

    /**
     * Stays null when no saved component is found, when its type is null, or when its type has no
     * branch below; eval then yields null.
     */
    private var answer: Any? = null

    init {
        val _value = json["value"]
        if (_value !is Map<*, *>) {
            throw ParseException("$_value should be hash")
        }
        val value: Map<*, *> = _value

        if (!value.containsKey("find_by")) {
            throw ParseException("\"find_by\" key not found")
        }

        val _findBy = value["find_by"]
        if (_findBy !is Map<*, *>) {
            throw ParseException("$_findBy should be hash")
        }

        val findBy = _findBy

        if (!findBy.containsKey("question_component_id")) {
            throw ParseException("\"question_component_id\" key not found")
        }

        val _questionComponentId = findBy["question_component_id"]
        // Ids must arrive as Double and are narrowed with toInt, so 12.0 finds component 12 and
        // 12.7 also finds 12.
        if (_questionComponentId !is Double) {
            throw ParseException("$_questionComponentId should be Double")
        }
        val answeredComponent =
            localExecutionData.getSavedCurrentAnsweredComponent(_questionComponentId.toInt())
        // A missing saved answer is not an error: the operand simply evaluates to null.
        if (answeredComponent != null) {
            parseComponent(answeredComponent)
        }
    }

    private fun parseComponent(answeredComponent: AnsweredComponentData) {
        answeredComponent.componentType?.let {
            when (it) {
                ComponentType.INPUT_INT -> {
                    answer = answeredComponent.numericAnswer
                }
                ComponentType.INPUT_FLOAT -> {
                    answer = answeredComponent.numericAnswer
                }
                ComponentType.INPUT_STRING -> {
                    answer = answeredComponent.stringAnswer
                }
                ComponentType.LIST_SINGLE_CHOICE -> {
                    // Branch order matters here. The null check guards the forced unwraps, and the
                    // last branch is reached only with two or more items: [a, b] raises
                    // ParseException, while [a] yields a alone.
                    when {
                        answeredComponent.listAnswer == null -> answer = null
                        answeredComponent.listAnswer!!.size == 1 -> answer =
                            answeredComponent.listAnswer!![0]
                        answeredComponent.listAnswer!!.size == 0 -> answer = null
                        answeredComponent.listAnswer!!.size > 0 -> throw ParseException("Single choice component must have 0 or 1 answer, " + "but ${answeredComponent.listAnswer!!.size} answers found")
                    }
                }
                ComponentType.LIST_MULTIPLE_CHOICE -> {
                    answer = answeredComponent.listAnswer
                }
                ComponentType.QR_CODE -> {
                    answer = answeredComponent.stringAnswer
                }
                // Photo, multi-choice photo and video answers are passed on as the whole list, not
                // as a single item.
                ComponentType.PHOTO -> {
                    answer = answeredComponent.listAnswer
                }
                ComponentType.MULTI_CHOICE_PHOTO -> {
                    answer = answeredComponent.listAnswer
                }
                ComponentType.SINGLE_CHOICE_PHOTO -> {
                    when {
                        answeredComponent.listAnswer == null -> answer = null
                        answeredComponent.listAnswer!!.size == 1 -> answer =
                            answeredComponent.listAnswer!![0]
                        answeredComponent.listAnswer!!.size == 0 -> answer = null
                        answeredComponent.listAnswer!!.size > 0 -> throw ParseException("Single choice component must have 0 or 1 answer, " + "but ${answeredComponent.listAnswer!!.size} answers found")
                    }
                }
                ComponentType.VIDEO -> {
                    answer = answeredComponent.listAnswer
                }
                else -> {}
            }
        }
    }


    override fun eval(): Any? {
        return answer
    }

    override fun toString(): String {
        return answer?.toString() ?: "null"
    }
}
