/*
 * Evaluates to true when at least one operand is true, and to false when the "comparisons" list is
 * empty.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.logical

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData

class OrOperator(
    json: Map<*, *>,
    localExecutionData: LocalExecutionData
): LogicalOperator(json, localExecutionData) {
    companion object {
        private const val TAG = "OrOperator"
    }

    override fun eval(): Boolean {
        var result = false
        for (operand in evaluatedOperands()) {
            // All operands are evaluated before this loop, so a true one does not skip the rest.
            result = result || operand
        }

        return result
    }
}
