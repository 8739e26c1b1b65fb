/*
 * Defines the common base for rule operands and the factory that builds them from hash maps. parse
 * dispatches on keys. Operator hashes go to Operator.create, typed hashes go to Answer,
 * NonStrictAnswer or Value, and anything else raises ParseException.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator

import java.sql.SQLException
import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.operators.Operator
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException

abstract class Expression protected constructor(json: Map<*, *>, localExecutionData: LocalExecutionData) {

    @Throws(ParseException::class)
    abstract fun eval(): Any?

    companion object {
        /*
         * Преобразует json payload в некоторый оператор поля правила логики компонента
         * */
        @Throws(ParseException::class, SQLException::class)
        fun parse(json: Any, localExecutionData: LocalExecutionData): Expression =
            if (json is Map<*, *>) {
                // The operator key is tested first, so a hash carrying both operator and type is
                // built as an operator.
                if (json.containsKey("operator")) {
                    Operator.create(json, localExecutionData)
                } else if (json.containsKey("type")) {
                    // The cast expects a string; a missing or non-string type surfaces as a cast
                    // failure rather than ParseException.
                    val type: String = json["type"] as String

                    when (type) {
                        "answer" -> Answer(json, localExecutionData)
                        "non_strict_answer" -> NonStrictAnswer(json, localExecutionData)
                        "value" -> Value(json, localExecutionData)
                        else -> throw ParseException("Hash should have valid type, not %s".format(type))
                    }
                } else {
                    throw ParseException("Invalid hash structure: %s".format(json.toString()))
                }
            } else {
                throw ParseException("Expression %s should be hash".format(json.toString()))
            }
    }
}
