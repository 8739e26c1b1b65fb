/*
 * Returns true when the second operand is not found in the first: a different number, a list that
 * lacks it, or a string that lacks that substring.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

internal class ExcludesOperator(json: Map<*, *>, localExecutionData: LocalExecutionData) : RelationalOperator(json, localExecutionData) {

  override fun eval(): Boolean {
    return excludeLogic()
  }

  private fun excludeLogic(): Boolean {
    val evaluatedOperands = evaluatedOperands()
    val firstOperand = evaluatedOperands.first
    val secondOperand = evaluatedOperands.second

    // A null on either side yields false, so a missing value never counts as excluded.
    if (firstOperand == null || secondOperand == null) {
      return false
    }

    return if (firstOperand is Number && secondOperand is Number) {
      firstOperand.toInt() != secondOperand.toInt()
    } else if (firstOperand is List<*> && secondOperand is Number) {
      !firstOperand.contains(secondOperand.toInt())
    } else if (firstOperand is String && secondOperand is String) {
      !firstOperand.contains(secondOperand)
    } else {
      throw ParseException(String.format("Operands %s and %s should be List and Number, or Number and Number respectively",
          firstOperand, secondOperand))
    }

  }
}
