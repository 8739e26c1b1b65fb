/*
 * Evaluates to true only when every operand is true, and to true when the "comparisons" list is
 * empty.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.logical

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData

class AndOperator(
    json: Map<*, *>,
    localExecutionData: LocalExecutionData
): LogicalOperator(json, localExecutionData) {

    override fun eval(): Boolean {
        var result = true
        // evaluatedOperands() runs every operand first, so a false operand does not skip the rest.
        for (operand in evaluatedOperands()) {
            result = result && operand
        }

        return result
    }
}
