/*
 * Returns true when the second operand is found in the first: equal integer parts for two numbers,
 * membership in a list, or a substring in a string.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

internal class IncludesOperator(json: Map<*, *>, localExecutionData: LocalExecutionData) : RelationalOperator(json, localExecutionData) {

  override fun eval(): Boolean {
    val evaluatedOperandsResult = evaluatedOperands()
    val firstOperand = evaluatedOperandsResult.first
    val secondOperand = evaluatedOperandsResult.second

    if (firstOperand == null || secondOperand == null) {
      return false
    }

    return if (firstOperand is Number && secondOperand is Number) {
      // Both sides are truncated, so 2.9 and 2.1 both become 2 and count as included.
      firstOperand.toInt() == secondOperand.toInt()
    } else if (firstOperand is List<*> && secondOperand is Number) {
      // The list is searched for a boxed Int, so only elements equal to that Int match.
      firstOperand.contains(secondOperand.toInt())
    } else if (firstOperand is String && secondOperand is String) {
      firstOperand.contains(secondOperand)
    } else {
      throw ParseException(String.format("Operands %s and %s should be List and Number, or Number and Number respectively",
          firstOperand, secondOperand))
    }

  }

  companion object {

    private val TAG = "IncludesOperator"
  }
}
