/*
 * Returns true from eval() when the first evaluated operand is strictly greater than the second,
 * with both compared as Double. Any other non-null types throw ParseException.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

internal class GreaterOperator(json: Map<*, *>, localExecutionData: LocalExecutionData) : RelationalOperator(json, localExecutionData) {

  override fun eval(): Boolean {
    val evaluatedOperandsResult = evaluatedOperands()
    val firstOperand = evaluatedOperandsResult.first
    val secondOperand = evaluatedOperandsResult.second

    // Unlike the equality operators, any null, two nulls included, gives false.
    if (firstOperand == null || secondOperand == null) {
      return false
    }
    return if (firstOperand is Number && secondOperand is Number) {
      // Converting to Double lets an Int 3 compare with 2.5.
      firstOperand.toDouble() > secondOperand.toDouble()
    } else {
      throw ParseException(String.format("Operands %s and %s should be numbers", firstOperand, secondOperand))
    }

  }
}
