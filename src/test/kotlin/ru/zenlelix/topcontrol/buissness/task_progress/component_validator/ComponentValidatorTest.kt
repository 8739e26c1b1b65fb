package ru.zenlelix.topcontrol.buissness.task_progress.component_validator

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.StringAnswer
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

/**
 * The validation rule of a component as the server sends it: "value" and "component_value" are
 * the JSON texts of the server's fields; neighbours are other components' answers.
 */
class ComponentValidatorTest {

    private val neighbours = mapOf(12 to "8.0", 4 to "2.0", 5 to "6.0")

    private fun valid(type: ValidationType, value: String?, input: String?, componentValue: String? = null): Boolean {
        val component = ComponentItem(
            id = ComponentIdItem(1, 1, 1, 1, 1), header = null, answer = StringAnswer(input, null),
            isRequired = true, isVisible = true, entityItem = null,
            validationItem = ValidationItem(type, value.toString(), componentValue, null),
            warningItem = null, dateFilter = null, permissionType = null, startTime = 0, endTime = 0, position = 0,
            geoData = null, answerStatus = null, inputType = null, taskLocation = null, fixedSize = null
        )
        return ComponentValidator(component, input) { neighbours[it] ?: "" }.isValid()
    }

    @Test
    fun comparisonsRangesAndWords() {
        assertTrue(valid(ValidationType.GT, "5", "6"))
        assertFalse(valid(ValidationType.GT, "5", "5"))
        assertTrue(valid(ValidationType.LTEQ, "5", "5.0"))
        assertFalse(valid(ValidationType.LT, "5", "abc"))
        assertTrue(valid(ValidationType.EQ, "5", "5"))
        assertTrue(valid(ValidationType.NE, "5", "4"))

        // A two-value array is an inclusive range, whichever bound comes first; dates too.
        assertTrue(valid(ValidationType.BETWEEN, "[1,10]", "10"))
        assertTrue(valid(ValidationType.BETWEEN, "[10,1]", "1"))
        assertFalse(valid(ValidationType.BETWEEN, "[1,10]", "11"))
        assertTrue(valid(ValidationType.BETWEEN, "[\"2020-01-01\",\"2020-12-31\"]", "2020-06-15"))
        assertFalse(valid(ValidationType.BETWEEN, "[\"2020-01-01\",\"2020-12-31\"]", "2021-01-01"))
        assertTrue(valid(ValidationType.GTEQ, "\"2020-01-01\"", "2020-01-01"))

        assertTrue(valid(ValidationType.INCLUSION, "\"apple banana\"", "banana"))
        assertFalse(valid(ValidationType.EXCLUSION, "\"apple banana\"", "banana"))
        assertTrue(valid(ValidationType.REGEXP, "\"^\\\\d{3}$\"", "123"))
        assertFalse(valid(ValidationType.REGEXP, "\"^\\\\d{3}$\"", "12a"))

        // No rule ("null" is how a missing server value is stored) accepts anything; a rule never
        // accepts an empty input.
        assertTrue(valid(ValidationType.GT, null, ""))
        assertFalse(valid(ValidationType.GT, "5", " "))
    }

    @Test
    fun rulesAgainstNeighbourComponents() {
        // Greater than the answer of component 12 (8.0).
        assertTrue(valid(ValidationType.GT, null, "9", """{"question_component_id":12}"""))
        assertFalse(valid(ValidationType.GT, null, "8", """{"question_component_id":12}"""))

        // Between a fixed value and a neighbour's answer, or two neighbours' answers.
        assertTrue(valid(ValidationType.BETWEEN, null, "1", """[{"value":1},{"question_component_id":5}]"""))
        assertFalse(valid(ValidationType.BETWEEN, null, "7", """[{"value":1},{"question_component_id":5}]"""))
        assertTrue(valid(ValidationType.BETWEEN, null, "3", """[{"question_component_id":4},{"question_component_id":5}]"""))

        // BETWEEN with one neighbour widens the range to take the neighbour's answer in.
        assertTrue(valid(ValidationType.BETWEEN, "[1,5]", "7", """{"question_component_id":12}"""))
        assertFalse(valid(ValidationType.BETWEEN, "[1,5]", "9", """{"question_component_id":12}"""))
        assertTrue(valid(ValidationType.BETWEEN, "[2,2]", "5", """{"question_component_id":12}"""))
        assertFalse(valid(ValidationType.BETWEEN, "[2,2]", "1", """{"question_component_id":12}"""))
        // With no fixed bounds, the range runs from 0 to the neighbour's answer.
        assertTrue(valid(ValidationType.BETWEEN, null, "3", """{"question_component_id":12}"""))
    }
}
