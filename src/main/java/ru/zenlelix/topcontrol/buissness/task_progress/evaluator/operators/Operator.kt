/*
 * Turns a parsed JSON map into a concrete operator node by reading its "operator" string and
 * picking the matching logical or relational subclass. Each subclass receives the same map and
 * LocalExecutionData and is itself an Expression, so the result can sit anywhere in an expression
 * tree. The operator string is also kept in the instance, where subclasses use it when printing
 * themselves.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.Expression
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.logical.AndOperator
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.logical.NotOperator
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.logical.OrOperator
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational.EqualsOperator
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational.ExcludesOperator
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational.GreaterOperator
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational.GreaterOrEqualsOperator
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational.IncludesOperator
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational.LessOperator
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational.LessOrEqualsOperator
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.relational.NotEqualsOperator
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

abstract class Operator(json: Map<*, *>, localExecutionData: LocalExecutionData): Expression(json, localExecutionData) {

    companion object {
        fun create(json: Map<*, *>, localExecutionData: LocalExecutionData): Operator {
            // A missing key or a non-string value fails here with an exception from the cast, not
            // with ParseException.
            val type = json["operator"] as String

            // Matching is exact on the whole string, so "=" or " ==" falls through to
            // ParseException; "!" builds a one-operand NotOperator, while "&" and "|" build
            // operators over a list.
            return when(type) {
                "!" -> NotOperator(json, localExecutionData)
                "&" -> AndOperator(json, localExecutionData)
                "<" -> LessOperator(json, localExecutionData)
                ">" -> GreaterOperator(json, localExecutionData)
                "|" -> OrOperator(json, localExecutionData)
                "!=" -> NotEqualsOperator(json, localExecutionData)
                "<=" -> LessOrEqualsOperator(json, localExecutionData)
                "==" -> EqualsOperator(json, localExecutionData)
                ">=" -> GreaterOrEqualsOperator(json, localExecutionData)
                "include?" -> IncludesOperator(json, localExecutionData)
                "exclude?" -> ExcludesOperator(json, localExecutionData)
                else -> throw ParseException("Unknown operator: %s".format(type))
            }
        }
    }

    /**
     * Read again from the same map that create() already matched; subclasses print it between
     * operands, e.g. "&" gives "(a & b)".
     */
    protected var operatorType = json["operator"] as String
}
