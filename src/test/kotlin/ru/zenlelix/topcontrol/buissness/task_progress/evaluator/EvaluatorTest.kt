/*
 * Builds condition JSON from small text helpers and parses it into a Gson map. Evaluator then runs
 * it against a fixed set of saved answers. setCurrentState on the answers object selects a chain
 * instance, and an answer operand finds a component by id among that instance's answers. Malformed
 * conditions must raise ParseException.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.evaluator

import android.app.Application
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.buissness.task_progress.RawConditionTypeToken
import ru.zenlelix.topcontrol.data.models.exceptions.ParseException
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType

/**
 * Conditions of chains and components (the server's "chain_comparisons"), read with Gson as the
 * chain and condition builders read them, evaluated over the saved answers of one chain instance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvaluatorTest {

    /**
     * These ids are shared by every saved answer and by setCurrentState, so the answers belong to
     * the selected chain.
     */
    private val executionId = 7
    private val chainId = 3

    /**
     * Each call fills only the answer field that matches its type; a list is copied into an
     * ArrayList for listAnswer.
     */
    private fun saved(id: Int, type: ComponentType, position: Int = 1, number: Double? = null, text: String? = null, list: List<Int>? = null) =
        AnsweredComponentData(
            id = id, chainId = chainId, answeredPosition = position, executionId = executionId, componentType = type,
            numericAnswer = number, stringAnswer = text, listAnswer = list?.let { ArrayList(it) }
        )

    private val answers = LocalExecutionData().apply {
        // Only the third list of the triple is filled. Component 1 is saved twice, 20.0 at
        // position 1 and 10.0 at position 2, so its answer depends on the selected instance.
        savedAnsweredData = Triple(
            emptyList(), emptyList(), listOf(
                saved(1, ComponentType.INPUT_INT, number = 20.0),
                saved(2, ComponentType.LIST_MULTIPLE_CHOICE, list = listOf(3, 5)),
                saved(3, ComponentType.INPUT_STRING, text = "abcdef"),
                saved(4, ComponentType.LIST_SINGLE_CHOICE, list = listOf(9)),
                saved(1, ComponentType.INPUT_INT, position = 2, number = 10.0)
            )
        )
        // JUnit builds a fresh class instance per test, so switching to instance 2 in one test
        // does not reach the others.
        setCurrentState(chainId, 1, executionId)
    }

    private fun answer(id: Int, type: String = "answer") =
        """{"type": "$type", "value": {"find_by": {"question_component_id": $id}}}"""

    private fun value(json: String) = """{"type": "value", "value": $json}"""

    private fun compare(operator: String, operand: String, other: String) =
        """{"operator": "$operator", "operand": $operand, "other_operand": $other}"""

    private fun eval(condition: String): Any? {
        // Gson reads an untyped map with every JSON number as a Double, so value("18") is 18.0 by
        // the time the evaluator sees it.
        val map: LinkedTreeMap<String, Any> = Gson().fromJson("""{"chain_comparisons": $condition}""", RawConditionTypeToken().type)
        // parse throws ParseException for a malformed condition; eval runs only on a parsed one.
        return Evaluator().parse(map["chain_comparisons"]!!, answers).eval()
    }

    @Test
    fun conditionOverAnswersOfTheCurrentChainInstance() {
        // For instance 1, 20.0 >= 18 and the choices [3, 5] include 5, so both sides hold.
        val condition = """{"operator": "&", "comparisons": [
            ${compare(">=", answer(1), value("18"))},
            ${compare("include?", answer(2), value("5"))}
        ]}"""
        assertEquals(true, eval(condition))

        // Another instance of the chain has its own answers: 10 < 18, and no choice saved there.
        answers.setCurrentState(chainId, 2, executionId)
        assertEquals(false, eval(condition))
    }

    @Test
    fun relationalOperatorsCompareAnswersWithValues() {
        assertEquals(true, eval(compare("==", answer(1), value("20"))))
        assertEquals(false, eval(compare("!=", answer(1), value("20"))))
        assertEquals(true, eval(compare("==", answer(3), value("\"abcdef\""))))
        // A string against a number is just unequal, not an error, unlike > on a string.
        assertEquals(false, eval(compare("==", answer(3), value("20"))))
        assertEquals(true, eval(compare("!=", answer(3), value("20"))))
        // A multiple-choice answer equals an array with the same items; [3] differs from [3, 5].
        assertEquals(true, eval(compare("==", answer(2), value("[3, 5]"))))
        assertEquals(true, eval(compare("!=", answer(2), value("[3]"))))
        // A single choice [9] compares equal to the bare value 9, with either answer type.
        assertEquals(true, eval(compare("==", answer(4), value("9"))))
        assertEquals(true, eval(compare("==", answer(4, "non_strict_answer"), value("9"))))

        // 20.0 sits on the boundary, so only the non-strict operators hold; 20.5 and 19.5 move it
        // inside.
        assertEquals(false, eval(compare("<", answer(1), value("20"))))
        assertEquals(true, eval(compare("<=", answer(1), value("20"))))
        assertEquals(false, eval(compare(">", answer(1), value("20"))))
        assertEquals(true, eval(compare(">=", answer(1), value("20"))))
        assertEquals(true, eval(compare("<", answer(1), value("20.5"))))
        assertEquals(true, eval(compare(">", answer(1), value("19.5"))))

        // include? tests membership in a list and substring in a string: "cd" is inside "abcdef".
        assertEquals(true, eval(compare("include?", answer(2), value("3"))))
        assertEquals(false, eval(compare("exclude?", answer(2), value("3"))))
        assertEquals(true, eval(compare("exclude?", answer(2), value("4"))))
        assertEquals(true, eval(compare("include?", answer(3), value("\"cd\""))))
        assertEquals(false, eval(compare("exclude?", answer(3), value("\"cd\""))))

        // A component with no saved answer is null: equal only to null, never in a comparison.
        assertEquals(true, eval(compare("==", answer(99), value("null"))))
        assertEquals(true, eval(compare("!=", answer(99), value("1"))))
        assertEquals(false, eval(compare(">", answer(99), value("1"))))
        assertEquals(false, eval(compare("<", answer(99), value("1"))))
        assertEquals(false, eval(compare("include?", answer(99), value("1"))))
        assertEquals(false, eval(compare("exclude?", answer(99), value("1"))))
    }

    @Test
    fun logicalOperatorsAndMalformedConditions() {
        val yes = compare("==", answer(1), value("20"))
        val no = compare("==", answer(1), value("21"))
        assertEquals(true, eval("""{"operator": "&", "comparisons": [$yes, $yes]}"""))
        assertEquals(false, eval("""{"operator": "&", "comparisons": [$yes, $no]}"""))
        assertEquals(true, eval("""{"operator": "|", "comparisons": [$no, $yes]}"""))
        assertEquals(false, eval("""{"operator": "|", "comparisons": [$no, $no]}"""))
        // "!" takes one operand, not a comparisons list; here it negates 20 == 21.
        assertEquals(true, eval("""{"operator": "!", "operand": $no}"""))
        assertFalse(eval("""{"operator": "!", "operand": {"operator": "|", "comparisons": [$no, $yes]}}""") as Boolean)
        // a comparison's result compared with a flag
        assertEquals(true, eval(compare("==", yes, value("true"))))
        assertEquals(true, eval(compare("!=", no, value("true"))))

        // Each of these must fail to parse: unknown "=", a missing other_operand, "&" without
        // comparisons, an unknown operand type, a bare answer inside "&", ">" on a string answer,
        // and a multiple-choice answer against a scalar, unlike the single choice above.
        listOf(
            """{"operator": "=", "operand": ${answer(1)}, "other_operand": ${value("1")}}""",
            """{"operator": "==", "operand": ${answer(1)}}""",
            """{"operator": "&"}""",
            """{"type": "question"}""",
            """{"operator": "&", "comparisons": [${answer(1)}]}""",
            compare(">", answer(3), value("1")),
            compare("==", answer(2), value("3"))
        ).forEach { condition ->
            try {
                eval(condition)
                // fail throws an AssertionError, which the catch below does not take, so an
                // accepted condition ends the test.
                fail("accepted $condition")
            } catch (e: ParseException) {
                // e.message!! also fails the test if the exception carries no message.
                assertTrue(e.message!!.isNotEmpty())
            }
        }
    }
}
