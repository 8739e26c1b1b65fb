/*
 * Decides whether the two operands returned by the inherited evaluatedOperands() are equal, and
 * returns the answer from eval(). Nulls are settled first. Each pair of matching types is then
 * compared in its own way. A Number against a String gives false, and any other mix of types
 * throws ParseException.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

internal class EqualsOperator(json: Map<*, *>, localExecutionData: LocalExecutionData) : RelationalOperator(json, localExecutionData) {

  override fun eval(): Boolean {
    val evaluatedOperandsResult = evaluatedOperands()
    val firstOperand = evaluatedOperandsResult.first
    val secondOperand = evaluatedOperandsResult.second

    // Two nulls count as equal, while one null against a value does not.
    if (firstOperand == null && secondOperand == null) {
      return true
    }
    if (firstOperand == null || secondOperand == null) {
      return false
    }

    // Lists compare element by element with equals, so [1] and [1.0] differ even though 1 and 1.0
    // alone are equal.
    return if (firstOperand is List<*> && secondOperand is List<*>) {
      if (firstOperand.size != secondOperand.size) {
        false
      } else {
        firstOperand == secondOperand
      }
    } else if (firstOperand is Number && secondOperand is Number) {
      // Widening to Double makes an Int 5 equal a Long 5 or a Double 5.0.
      firstOperand.toDouble() == secondOperand.toDouble()
    } else if (firstOperand is String && secondOperand is String) {
      firstOperand == secondOperand
    } else if (firstOperand is Boolean && secondOperand is Boolean) {
      firstOperand == secondOperand
    } else if (firstOperand is Number && secondOperand is String
        || firstOperand is String && secondOperand is Number) {
      false
    } else {
      throw ParseException(String.format("Operands %s and %s should be of the same type", firstOperand, secondOperand))
    }

  }

}
