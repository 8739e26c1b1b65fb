/*
 * Negates a single boolean sub-expression parsed from the "operand" key, failing with
 * ParseException when the key is missing or the operand's value is not a Boolean.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.logical

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.Expression
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.Operator
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

class NotOperator(
    json: Map<*, *>,
    localExecutionData: LocalExecutionData
): Operator(json, localExecutionData) {
    companion object {
        private const val TAG = "NotOperator"
    }

    private val operand: Expression

    init {
        if (json.containsKey("operand")) {
            // A key that is present but holds null fails at !! rather than with ParseException.
            operand = Expression.parse(json["operand"]!!, localExecutionData)
        } else {
            throw ParseException("Not operator %s must have \"operand\" key".format(json))
        }
    }

    override fun eval(): Boolean {
        val expr = operand.eval()
        return if (expr is Boolean) {
            !expr
        } else {
            throw ParseException("Operand %s should be bool".format(operand.toString()))
        }
    }

    override fun toString(): String {
        // No space after the symbol: operand x prints as "(!x)".
        return "(%s%s)".format(operatorType, operand.toString())
    }
}
