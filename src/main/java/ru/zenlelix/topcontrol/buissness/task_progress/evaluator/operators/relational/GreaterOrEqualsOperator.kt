/*
 * Returns true from eval() when the first operand is at least the second, with both widened to
 * Double. Non-numeric non-null operands throw ParseException.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

internal class GreaterOrEqualsOperator(json: Map<*, *>, localExecutionData: LocalExecutionData) : RelationalOperator(json, localExecutionData) {

  override fun eval(): Boolean {
    val evaluatedOperandsResult = evaluatedOperands()
    val firstOperand = evaluatedOperandsResult.first
    val secondOperand = evaluatedOperandsResult.second

    // Two nulls pass as equal, matching EqualsOperator, while a single null fails.
    if (firstOperand == null && secondOperand == null) {
      return true
    }
    if (firstOperand == null || secondOperand == null) {
      return false
    }
    return if (firstOperand is Number && secondOperand is Number) {
      // For example, 2 and 2.0 both become 2.0, so the result is true.
      firstOperand.toDouble() >= secondOperand.toDouble()
    } else {
      throw ParseException(String.format("Operands %s and %s should be numbers", firstOperand, secondOperand))
    }

  }
}
