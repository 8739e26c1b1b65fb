/*
 * Returns true from eval() when the first evaluated operand is strictly smaller than the second,
 * with both widened to Double. Other non-null types throw ParseException.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

internal class LessOperator(json: Map<*, *>, localExecutionData: LocalExecutionData) : RelationalOperator(json, localExecutionData) {

  override fun eval(): Boolean {
    val evaluatedOperandsResult = evaluatedOperands()
    val firstOperand = evaluatedOperandsResult.first
    val secondOperand = evaluatedOperandsResult.second

    // Any null, two nulls included, gives false rather than an exception.
    if (firstOperand == null || secondOperand == null) {
      return false
    }

    return if (firstOperand is Number && secondOperand is Number) {
      // For example, 1 and 1.5 compare as 1.0 < 1.5, so the result is true.
      firstOperand.toDouble() < secondOperand.toDouble()
    } else {
      throw ParseException(String.format("Operands %s and %s should be numbers", firstOperand, secondOperand))
    }

  }
}
