/*
 * Base for binary operators read from a JSON-like map. The constructor parses both operand
 * expressions up front. Subclasses call evaluatedOperands to get the operands' current values.
 * toString shows the operator in infix form.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational

import android.util.Pair
import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.Expression
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.Operator
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

abstract class RelationalOperator protected constructor(json: Map<*, *>, localExecutionData: LocalExecutionData) :
    Operator(json, localExecutionData) {

    private val firstOperand: Expression
    private val secondOperand: Expression

    /**
     * Both keys must be present. If either is missing, construction fails with a ParseException
     * whose message contains the whole map, so no half-built operator is left behind.
     */
    init {
        if (json.containsKey("operand") && json.containsKey("other_operand")) {
            firstOperand = Expression.parse(json["operand"]!!, localExecutionData)
            secondOperand = Expression.parse(json["other_operand"]!!, localExecutionData)
        } else {
            throw ParseException(String.format("Binary operator %s must have \"operand\" and \"other_operand\" keys", json))
        }
    }

    /**
     * Evaluates both operands again on every call, first operand before second, and returns them
     * in that order as first and second of an android.util.Pair.
     */
    protected fun evaluatedOperands(): Pair<Any, Any> {
        val actualOperand = firstOperand.eval()
        val actualExpectedOperand = secondOperand.eval()

        return Pair(actualOperand, actualExpectedOperand)
    }

    override fun toString(): String {
        // With operands a and b and operator type X, this gives "(a X b)".
        return String.format("(%s %s %s)", firstOperand.toString(), operatorType, secondOperand.toString())
    }
}
