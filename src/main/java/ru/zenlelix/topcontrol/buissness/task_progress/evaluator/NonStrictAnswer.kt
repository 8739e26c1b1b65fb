/*
 * Resolves a rule operand to the saved answer for one question component, like Answer but with
 * debug logging and a narrower set of handled types. The constructor checks
 * value.find_by.question_component_id, fetches the component from LocalExecutionData and stores
 * the type-specific answer field. It writes a log line for most handled types. eval and toString
 * only read that stored result, so everything is fixed when the instance is created.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator

import android.util.Log
import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType

internal class NonStrictAnswer(json: Map<*, *>, localExecutionData: LocalExecutionData): Expression(json, localExecutionData) {

    /**
     * Null unless a saved component of a handled type supplies a value. PHOTO, MULTI_CHOICE_PHOTO,
     * SINGLE_CHOICE_PHOTO and VIDEO fall into the empty else branch here, so they evaluate to
     * null.
     */
    private var answer: Any? = null

    companion object {
        private const val TAG = "Answer"
    }

    init {
        val _defaultValue = json["default_value"]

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
        // Numeric ids are expected as Double and truncated by toInt, so 5.0 and 5.9 both look up
        // component 5.
        if (_questionComponentId !is Double) {
            throw ParseException("$_questionComponentId should be Double")
        }
        val answeredComponent = localExecutionData.getSavedCurrentAnsweredComponent(_questionComponentId.toInt())
        // No saved component leaves the result null without raising an error.
        if (answeredComponent != null) {
            parseComponent(answeredComponent)
        }
    }

    /**
     * Returns the value captured at construction; no lookup happens on each call.
     */
    override fun eval(): Any? {
        return answer
    }

    private fun parseComponent(answeredComponent: AnsweredComponentData) {
        answeredComponent.componentType?.let {
            // Each branch copies one field. For instance, an INPUT_STRING component with
            // stringAnswer "ok" stores "ok" and logs it under the class tag.
            when (it) {
                ComponentType.INPUT_INT -> {
                    answer = answeredComponent.numericAnswer
                    if (answer != null) {
                        Log.d(TAG, "Answer is of INPUT_INT type, value is: $answer")
                    } else {
                        Log.d(TAG, "Answer is of INPUT_INT type, value is: null")
                    }
                }
                ComponentType.INPUT_FLOAT -> {
                    answer = answeredComponent.numericAnswer
                    if (answer != null) {
                        Log.d(TAG, "Answer is of INPUT_FLOAT type, value is: $answer")
                    } else {
                        Log.d(TAG, "Answer is of INPUT_FLOAT type, value is: null")
                    }
                }
                ComponentType.INPUT_STRING -> {
                    answer = answeredComponent.stringAnswer
                    if (answer != null) {
                        Log.d(TAG, "Answer is of INPUT_STRING type, value is: $answer")
                    } else {
                        Log.d(TAG, "Answer is of INPUT_STRING type, value is: null")
                    }
                }
                ComponentType.LIST_SINGLE_CHOICE -> {
                    // The null test must come first because the later branches force-unwrap the
                    // list. The final branch only fires with two or more entries and throws
                    // ParseException.
                    when {
                        answeredComponent.listAnswer == null -> answer = null
                        answeredComponent.listAnswer!!.size == 1 -> answer = answeredComponent.listAnswer!![0]
                        answeredComponent.listAnswer!!.size == 0 -> answer = null
                        answeredComponent.listAnswer!!.size > 0 -> throw ParseException(
                            "Single choice component must have 0 or 1 answer, " +
                                    "but ${answeredComponent.listAnswer!!.size} answers found"
                        )
                    }
                    if (answer != null) {
                        Log.d(TAG, "Answer is of LIST_SINGLE_CHOICE type, value is: $answer")
                    } else {
                        Log.d(TAG, "Answer is of LIST_SINGLE_CHOICE type, value is: null")
                    }
                }
                ComponentType.LIST_MULTIPLE_CHOICE -> {
                    // Only the null case is logged for multiple choice; a present list is stored
                    // as is, without a log line.
                    answer = if (answeredComponent.listAnswer == null) null else answeredComponent.listAnswer
                    if (answer == null) {
                        Log.d(TAG, "Answer is of LIST_MULTIPLE_CHOICE type, value is: null")
                    }
                }
                ComponentType.QR_CODE -> {
                    // QR code answers are treated as plain strings taken from stringAnswer.
                    answer = answeredComponent.stringAnswer
                    if (answer != null) {
                        Log.d(TAG, "Answer is of QR_CODE type, value is: $answer")
                    } else {
                        Log.d(TAG, "Answer is of QR_CODE type, value is: null")
                    }
                }
                else -> {}
            }
        }
    }

    override fun toString(): String {
        return answer?.toString() ?: "null"
    }
}
