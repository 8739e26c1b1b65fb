/*
 * Wraps a literal operand from the rule hash's value key. eval returns it unchanged, except that
 * lists are rebuilt as integer lists.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

internal class Value(json: Map<*, *>, localExecutionData: LocalExecutionData) :
    Expression(json, localExecutionData) {

    private var value: Any? = null

    init {
        val _value = json["value"]
        // List elements must all be Double and are truncated, so [1.0, 2.9] becomes [1, 2]; any
        // other element raises ParseException.
        if (_value is List<*>) {
            value = mutableListOf<Int>()
            for (i in _value.indices) {
                if (_value[i] is Double) {
                    (value as MutableList<Int>).add((_value[i] as Double).toInt())
                } else {
                    throw ParseException("%s should be Double".format(_value[i]))
                }
            }
        } else {
            value = _value
        }
    }

    override fun eval(): Any? {
        return value
    }

    override fun toString(): String {
        return value?.toString() ?: "null"
    }
}
