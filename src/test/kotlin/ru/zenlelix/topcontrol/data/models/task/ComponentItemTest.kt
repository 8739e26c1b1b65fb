/*
 * Builds ComponentItem instances that differ only in answer, required flag, rule, geo flag and
 * task location, and checks isValid on each. No component here refers to another, so every call
 * gets the same neighbour lookup. The cases cover empty and filled answers, a rule on the
 * component, distance from the task, and lists of chains.
 */
package ru.zenlelix.topcontrol.data.models.task

import android.app.Application
import android.location.Location
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.data.models.task.answers.Answer
import ru.zenlelix.topcontrol.data.models.task.answers.IntAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.MultiChoiceAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.StringAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainManagerAnswer
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

/**
 * Whether a component's answer lets its question pass: required or filled, its own rule, the
 * distance to the task for geo-checked components, and chain-manager answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentItemTest {

    private val noNeighbours: (Int) -> String = { "" }

    /**
     * Every other field is fixed, so a changed result comes from the parameters alone.
     */
    private fun component(
        answer: Answer<*>, required: Boolean, validation: ValidationItem? = null,
        needGeo: Boolean = false, taskLocation: Location? = null
    ) = ComponentItem(
        id = ComponentIdItem(1, 1, 1, 1, 1), header = null, answer = answer, isRequired = required, isVisible = true,
        entityItem = null, validationItem = validation, warningItem = null, dateFilter = null, permissionType = null,
        startTime = 0, endTime = 0, position = 0, isNeedGeo = needGeo, geoData = null, answerStatus = null,
        inputType = null, taskLocation = taskLocation, fixedSize = null
    )

    @Test
    fun requiredFilledAndOwnRule() {
        // The same rule goes both into the answer and into the component's validation.
        val upToTen = ValidationItem(ValidationType.LTEQ, "10", null, null)
        // A required component with nothing in it fails, whether the answer is null, empty text or
        // an empty list.
        assertFalse(component(StringAnswer(null, null), required = true).isValid(noNeighbours))
        assertFalse(component(StringAnswer("", null), required = true).isValid(noNeighbours))
        assertFalse(component(MultiChoiceAnswer(arrayListOf(), null), required = true).isValid(noNeighbours))
        // The same empty answers pass once the component is optional.
        assertTrue(component(StringAnswer(null, null), required = false).isValid(noNeighbours))
        assertTrue(component(MultiChoiceAnswer(arrayListOf(), null), required = false).isValid(noNeighbours))
        assertTrue(component(MultiChoiceAnswer(arrayListOf(2), null), required = true).isValid(noNeighbours))

        // A filled answer must pass the rule, required or not; an empty optional one need not.
        assertTrue(component(IntAnswer(10, upToTen), required = true, validation = upToTen).isValid(noNeighbours))
        // 11 exceeds the LTEQ bound of 10, and being optional does not excuse a filled answer.
        assertFalse(component(IntAnswer(11, upToTen), required = false, validation = upToTen).isValid(noNeighbours))
        // A null answer counts as empty, so the rule is not applied to an optional component.
        assertTrue(component(IntAnswer(null, upToTen), required = false, validation = upToTen).isValid(noNeighbours))
    }

    @Test
    fun distanceToTheTask() {
        // The task stands at 55.75, 37.62; the answers below differ from it in latitude only.
        val task = Location("").apply { latitude = 55.75; longitude = 37.62 }
        val within100m = ValidationItem(ValidationType.LOCATION, """{"distance_to_execution": 100}""", null, null)
        // geoData holds latitude then longitude, and the longitude is always the task's own.
        fun answeredAt(latitude: Double) = StringAnswer("here", null).apply {
            geoData = GeoData(arrayListOf(latitude, 37.62))
        }
        // 0.0005 degrees of latitude is about 56 m, 0.002 about 222 m.
        assertTrue(component(answeredAt(55.7505), true, within100m, needGeo = true, taskLocation = task).isValid(noNeighbours))
        // 0.002 degrees is beyond the 100 m allowed by distance_to_execution, so the same answer
        // fails.
        assertFalse(component(answeredAt(55.752), true, within100m, needGeo = true, taskLocation = task).isValid(noNeighbours))
        // Without its coordinates the answer is judged by the other rules alone.
        assertTrue(component(StringAnswer("here", null), true, within100m, needGeo = true, taskLocation = task).isValid(noNeighbours))
    }

    @Test
    fun chainManagerAnswers() {
        // One chain per flag, indexed from 0, each with isContentValid set to its flag.
        fun chains(vararg valid: Boolean) = valid.mapIndexed { i, v -> ChainInComponentItem(5, i, 1, isContentValid = v) }
        assertTrue(component(ChainManagerAnswer(5, chains(true, true), null), required = true).isValid(noNeighbours))
        // One invalid chain is enough to fail.
        assertFalse(component(ChainManagerAnswer(5, chains(true, false), null), required = true).isValid(noNeighbours))
        // A required component with no chains fails, while the same empty list passes when
        // optional.
        assertFalse(component(ChainManagerAnswer(5, chains(), null), required = true).isValid(noNeighbours))
        assertTrue(component(ChainManagerAnswer(5, chains(), null), required = false).isValid(noNeighbours))
        // An optional answer that has a chain still needs every chain to be valid.
        assertFalse(component(ChainManagerAnswer(5, chains(false), null), required = false).isValid(noNeighbours))
    }
}
