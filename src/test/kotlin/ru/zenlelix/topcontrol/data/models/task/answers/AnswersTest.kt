/*
 * Calls isValid on answers built directly, each holding its value and an optional rule, with no
 * component around them. Rules are ValidationItem values with a type and a JSON value text. The
 * cases show strict and inclusive bounds, whole-pattern text matching, lists needing an item, and
 * audio judged by its shortest and longest record.
 */
package ru.zenlelix.topcontrol.data.models.task.answers

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainManagerAnswer
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

/**
 * Each kind of answer judges its own value: numbers against their rule, text against its
 * pattern, lists by having an item, audio by the durations of its records.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnswersTest {

    private fun rule(type: ValidationType, value: String) = ValidationItem(type, value, null, null)

    @Test
    fun answerValidity() {
        val oneToFive = rule(ValidationType.BETWEEN, "[1,5]")
        // BETWEEN includes its bounds: 5 passes, 6 fails.
        assertTrue(IntAnswer(5, oneToFive).isValid())
        assertFalse(IntAnswer(6, oneToFive).isValid())
        // Unlike an optional component, a bare answer with no value fails its rule.
        assertFalse(IntAnswer(null, oneToFive).isValid())
        // Without a rule, any number passes.
        assertTrue(IntAnswer(6, null).isValid())
        assertTrue(FloatAnswer(2.6, rule(ValidationType.GT, "2.5")).isValid())
        // GT is strict: 2.5 is not greater than 2.5.
        assertFalse(FloatAnswer(2.5, rule(ValidationType.GT, "2.5")).isValid())
        assertFalse(FloatAnswer(2.5, rule(ValidationType.NE, "2.5")).isValid())
        // A rule value that is not a number does not reject the answer.
        assertTrue(FloatAnswer(2.5, rule(ValidationType.GT, "abc")).isValid())

        // The Kotlin literal is the JSON string "\\d{3}", which decodes to the pattern \d{3}.
        val threeDigits = rule(ValidationType.REGEXP, "\"\\\\d{3}\"")
        // The spaces around 123 are not held against it, yet 1234 fails, so the pattern must cover
        // the whole trimmed text.
        assertTrue(StringAnswer(" 123 ", threeDigits).isValid())
        assertFalse(StringAnswer("1234", threeDigits).isValid())
        // Empty or blank text fails even with no rule.
        assertFalse(StringAnswer("", null).isValid())
        assertTrue(StringAnswer("x", null).isValid())
        assertFalse(QRCodeAnswer("   ", null).isValid())
        assertFalse(CalendarAnswer("", null).isValid())

        // Choice, gallery and video answers need at least one item; an empty or null list fails.
        assertFalse(SingleChoiceAnswer(arrayListOf(), null).isValid())
        assertTrue(SingleChoiceAnswer(arrayListOf(4), null).isValid())
        assertFalse(MultiChoiceAnswer(null, null).isValid())
        assertFalse(GalleryAnswer(arrayListOf(), null).isValid())
        assertTrue(VideoAnswer(arrayListOf(1), null).isValid())

        // Audio records must last between 5 and 60 seconds: the shortest and the longest are
        // checked; unknown durations pass.
        val fiveToSixty = rule(ValidationType.BETWEEN, "[5,60]")
        assertTrue(AudioAnswer(arrayListOf(1, 2), null, fiveToSixty, maxDuration = 30, minDuration = 10).isValid())
        // 70 is above 60, so the longest record breaks the range.
        assertFalse(AudioAnswer(arrayListOf(1, 2), null, fiveToSixty, maxDuration = 70, minDuration = 10).isValid())
        // 3 is below 5, so the shortest record breaks it.
        assertFalse(AudioAnswer(arrayListOf(1), null, fiveToSixty, maxDuration = 30, minDuration = 3).isValid())
        assertTrue(AudioAnswer(arrayListOf(1), null, fiveToSixty, maxDuration = null, minDuration = null).isValid())
        // An empty list fails even with durations in range.
        assertFalse(AudioAnswer(arrayListOf(), null, fiveToSixty, maxDuration = 30, minDuration = 10).isValid())

        assertTrue(ChainManagerAnswer(5, listOf(ChainInComponentItem(5, 1, 1, isContentValid = true)), null).isValid())
        assertFalse(ChainManagerAnswer(5, listOf(ChainInComponentItem(5, 1, 1, isContentValid = false)), null).isValid())
        // A chain-manager answer with a null list fails.
        assertFalse(ChainManagerAnswer(5, null, null).isValid())
    }
}
