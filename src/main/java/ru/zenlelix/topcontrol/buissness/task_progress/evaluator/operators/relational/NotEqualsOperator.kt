/*
 * Returns from eval() the exact negation of EqualsOperator's rules. Nulls are handled first, and
 * matching types are compared type by type. A Number against a String counts as different, and any
 * other mix throws ParseException.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

internal class NotEqualsOperator(json: Map<*, *>, localExecutionData: LocalExecutionData)
  : RelationalOperator(json, localExecutionData) {

  override fun eval(): Boolean {
    val evaluatedOperandsResult = evaluatedOperands()
    val firstOperand = evaluatedOperandsResult.first
    val secondOperand = evaluatedOperandsResult.second

    // Two nulls are equal here, so the result is false, while one null alone is a difference.
    if (firstOperand == null && secondOperand == null) {
      return false
    }
    if (firstOperand == null || secondOperand == null) {
      return true
    }
    // A size mismatch short-circuits to true, and same-size lists fall back to element-wise
    // equals.
    return if (firstOperand is List<*> && secondOperand is List<*>) {
      if (firstOperand.size != secondOperand.size) {
        true
      } else {
        firstOperand != secondOperand
      }
    } else if (firstOperand is Number && secondOperand is Number) {
      // Widening to Double means 4 and 4.0 are not different, so this yields false.
      firstOperand.toDouble() != secondOperand.toDouble()
    } else if (firstOperand is Number && secondOperand is String
        || firstOperand is String && secondOperand is Number) {
      true
    } else if (firstOperand is String && secondOperand is String
        || firstOperand is Boolean && secondOperand is Boolean) {
      firstOperand != secondOperand
    } else {
      throw ParseException(String.format("Operands %s and %s should be of the same type", firstOperand, secondOperand))
    }

  }

  companion object {

    private val TAG = "NotEqualsOperator"
  }
}
