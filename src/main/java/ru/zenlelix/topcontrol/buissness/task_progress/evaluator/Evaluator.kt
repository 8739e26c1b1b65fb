/*
 * Gives callers an instance entry point that turns a parsed JSON rule into an Expression tree by
 * delegating to Expression.parse.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator

import java.sql.SQLException
import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

class Evaluator {
    @Throws(ParseException::class, SQLException::class)
    fun parse(json: Any, localExecutionData: LocalExecutionData): Expression {
        return Expression.parse(json, localExecutionData)
    }
}
