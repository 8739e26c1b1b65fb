/*
 * Shared base for operators that combine a list of boolean sub-expressions. The constructor parses
 * the "comparisons" list into Expressions, evaluatedOperands() evaluates them in order, and
 * subclasses fold the resulting booleans. toString prints the operands joined by the operator
 * symbol inside parentheses.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.logical

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.Expression
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.Operator
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

abstract class LogicalOperator(
    json: Map<*, *>,
    localExecutionData: LocalExecutionData
): Operator(json, localExecutionData) {

    private val operands: List<Expression>

    init {
        if (json.containsKey("comparisons")) {
            // Each element goes through Expression.parse; a null element fails at !! rather than
            // with ParseException.
            operands = (json["comparisons"] as List<*>).map { Expression.parse(it!!, localExecutionData) }
        } else {
            throw ParseException("Logical operator %s must have \"comparisons\" key".format(json))
        }
    }

    /**
     * Evaluates in list order and stops with ParseException at the first result that is not a
     * Boolean.
     */
    protected fun evaluatedOperands(): List<Boolean> {
        val evaluatedList = mutableListOf<Boolean>()
        for (operand in operands) {
            val expr = operand.eval()
            if (expr is Boolean) {
                evaluatedList.add(expr)
            } else {
                throw ParseException("Operand %s should be bool".format(operand.toString()))
            }
        }

        return evaluatedList
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("(")
        val last = operands.size - 1
        // For n operands this covers indices 0..n-2, writing "x op " after each; three operands
        // with "&" print "(a & b & c)". With no operands the range 0..-2 is empty.
        for (i in 0..(last - 1)) {
            val operand = operands[i].toString()
            stringBuilder.append("%s %s ".format(operand, operatorType))
        }
        // Without this guard an empty list would fail on index -1; here it prints "()".
        if (operands.isNotEmpty()) {
            stringBuilder.append(operands[operands.size - 1])
        }
        stringBuilder.append(")")
        return stringBuilder.toString()
    }
}
