/*
 * Decides whether a user's answer to one task component satisfies that component's validation
 * rule. The rule is either a plain value or a component value that may point at another
 * component's answer through getNeighbourComponentAnswer. isValid is the only public method: it
 * accepts at once when no rule is set, otherwise it routes through lookForComponentValue (falling
 * back to lookForValue when that yields null) or straight to lookForValue. lookForValue strips
 * bracket, quote and brace wrappers and classifies what is left as a range, a number or date, or a
 * word, each checked against the stored validationType. Dates are turned into day-rounded
 * millisecond values so they compare like numbers.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.component_validator

import java.util.Calendar
import java.util.concurrent.TimeUnit

import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

/**
 * getNeighbourComponentAnswer takes a component id parsed from the component value and returns
 * that component's answer as text.
 */
class ComponentValidator(private val componentItem: ComponentItem,
                         private val usersInput: String?,
                         val getNeighbourComponentAnswer: (Int) -> String) {

    companion object {
        /**
         * The literal text "null" is treated like a missing value, both in the rule strings and in
         * the user's input.
         */
        const val NULL_STRING = "null"

        /**
         * 86,400,000 ms, used to round date values down to whole days.
         */
        private val ONE_DAY_MILLIS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)
    }

    /**
     * Read on every access, so it is null whenever the component has no validationItem.
     */
    private val validationValue: String?
        get() = componentItem.validationItem?.validationValueString

    private val validationComponentValue: String?
        get() = componentItem.validationItem?.validationComponentValueString

    /**
     * Example: with rule value "5", no component value and type GT, input "7" goes to lookForValue
     * and then compare(GT, 7.0, 5.0), which is true; the input "null" or a blank input fails
     * before any rule is consulted.
     */
    fun isValid(): Boolean =
            noValidation()
                    || (usersInput != NULL_STRING)
                    && !(usersInput.isNullOrBlank())
                    && (if (validationComponentValue.isCheckable()) {
                        // an undecidable component check falls back to the plain value
                        lookForComponentValue() ?: lookForValue(validationValue)
                    } else {
                        validationValue.isCheckable() && lookForValue(validationValue)
                    })

    /**
     * Dispatches on the number of entries ComponentJsonParser yields: one entry is a single
     * key:value object, two are the lower and upper bound of a range, and any other count fails
     * the check.
     */
    private fun lookForComponentValue(): Boolean? =
            ComponentJsonParser()
                    .jsonToList(validationComponentValue)
                    .let { componentValueList: List<String> ->
                        when (componentValueList.size) {
                            1 -> {
                                parseComponentValueObject(componentValueList.getOrNull(0))
                            }
                            2 -> {
                                parseComponentValueArray(componentValueList)
                            }
                            else -> {
                                false
                            }
                        }
                    }

    /**
     * Resolves one range bound from a key:value pair. A key containing question_component_id makes
     * the stripped value an id whose neighbour answer is used, and a key with value or primitive
     * uses the stripped value itself. Any other key, or a null key or value, gives an empty
     * string, which fromStringToDouble turns into null.
     */
    private fun parseComponentValueArrayObject(key: String?, value: String?): String =
            value
                    .rmPrefsAndSuffs()
                    ?.let {
                        if (key != null) {
                            when {
                                key.contains("question_component_id") -> getNeighbourComponentAnswer(it.toInt())
                                key.contains("value") || key.contains("primitive") -> it
                                else -> null
                            }
                        } else {
                            null
                        }
                    } ?: ""

    private fun parseComponentValueObject(compValue: String?): Boolean {
        // Splits the entry on colons and takes the first two parts as key and value.
        val componentValueList = compValue?.split(":")
        val componentKey = componentValueList?.getOrNull(0)
        val componentValue = componentValueList?.getOrNull(1)
        // Shadows the property with a copy whose closing brace is dropped, so the fallbacks below
        // see the plain value.
        val validationValue = validationValue?.removeSuffix("}")

        return when {
            // An empty or "null" reference is ignored and the plain rule value is checked instead.
            componentValue.isNotCheckable() -> lookForValue(validationValue)
            componentKey != null && componentKey.contains("question_component_id") -> {
                // The closing brace is dropped before parsing the id; isNotCheckable above
                // guarantees the value is non-null here.
                val neighbourComponentAnswer = getNeighbourComponentAnswer(componentValue?.removeSuffix("}")?.toInt()!!)
                when {
                    // When the neighbour has an answer, that answer (widened into a range for
                    // BETWEEN) replaces the rule value; an empty neighbour answer falls back to
                    // the plain value.
                    neighbourComponentAnswer.isCheckable() -> lookForValue(neighbourComponentAnswer.toRightFormat(neighbourComponentAnswer))
                    else -> lookForValue(validationValue)
                }
            }
            else -> false
        }
    }

    /**
     * Example: the rule ["5","10"] is stripped to 5","10, which contains a comma and so is
     * rewrapped as [5","10] and handled as a range; a single value like "5" stays 5 and is
     * compared as a number.
     */
    private fun lookForValue(value: String?): Boolean =
            value.rmPrefsAndSuffs()
                    ?.let {
                        if (it.contains(",")) {
                            "[$it]"
                        } else {
                            it
                        }
                    }
                    ?.let { valueToCheck ->
                        when {
                            valueToCheck.isNullOrBlank() -> false
                            valueToCheck.isArray() -> parseValueAsArray(valueToCheck)
                            // Dates take the numeric path because fromStringToDouble turns them
                            // into day-rounded milliseconds.
                            valueToCheck.isNumber() || valueToCheck.isDate() -> parseValueAsNumber(valueToCheck)
                            else -> parseValueAsWord(valueToCheck)
                        }
                    } ?: false

    /**
     * INCLUSION and EXCLUSION test whether the user's input occurs as a substring of the stripped
     * value, EQ and NE compare the whole text, and REGEXP requires the whole input to match.
     */
    private fun parseValueAsWord(valueToValidate: String): Boolean =
            valueToValidate.rmPrefsAndSuffs()
                    ?.let { originValue ->
                        originValue.contains(usersInput ?: NULL_STRING)
                                .let {
                                    if (usersInput != null) {
                                        when (this@ComponentValidator.componentItem.validationItem?.validationType) {
                                            ValidationType.INCLUSION -> it
                                            ValidationType.EXCLUSION -> it != true
                                            ValidationType.EQ -> usersInput == valueToValidate
                                            ValidationType.NE -> usersInput != valueToValidate
                                            ValidationType.REGEXP -> {
                                                // Quotes are removed and doubled backslashes
                                                // collapsed, so a pattern stored in escaped form
                                                // becomes a usable regex.
                                                val validationStr = valueToValidate
                                                        .replace("\"", "")
                                                        .replace("\\\\", "\\")
                                                validationStr.toRegex().matches(usersInput.orEmpty())
                                            }
                                            ValidationType.NONE -> {
                                                usersInput.isNullOrBlank()
                                            }
                                            // The distance rule is checked by ComponentItem
                                            // against the task's location, not against the text.
                                            ValidationType.LOCATION -> true
                                            else -> false
                                        }
                                    } else {
                                        false
                                    }
                                }
                    } ?: false

    /**
     * The user's input is the left operand, so GT means the input must be greater than the rule
     * value.
     */
    private fun parseValueAsNumber(valueToCompareWith: String?): Boolean =
            valueToCompareWith.fromStringToDouble().let { x2 ->
                usersInput.fromStringToDouble().let { x1 ->
                    compare(componentItem.validationItem?.validationType, x1, x2)
                }
            }

    /**
     * Splits on semicolons when any are present, otherwise on commas, and uses only the first two
     * parts as bounds. Both bounds and the user's input must all be dates or all be numbers,
     * otherwise the check fails.
     */
    private fun parseValueAsArray(valueToCompareWith: String): Boolean =
            valueToCompareWith
                    .split((if (valueToCompareWith.contains(";")) ";" else ","))
                    .let { list ->
                        list[0].rmPrefsAndSuffs() to (list[1].rmPrefsAndSuffs() ?: "")
                    }
                    .let { valuePair ->
                        listOf(valuePair.first, valuePair.second, usersInput)
                    }
                    .takeIf { valuesToCheck ->
                        valuesToCheck.areDates() || valuesToCheck.areNumbers()
                    }
                    ?.let { (it[0] to it[1]) }
                    ?.let { valuePair ->
                        this.parseValueAsArray(valuePair.first, valuePair.second)
                    } ?: false

    /**
     * Bounds may come in either order: with bounds 10 and 5, any input from 5 to 10 inclusive
     * passes.
     */
    private fun parseValueAsArray(firstValueToCompareWith: String?, secondValueToCompareWith: String?): Boolean =
            firstValueToCompareWith.fromStringToDouble()
                    ?.let { first ->
                        secondValueToCompareWith.fromStringToDouble()
                                ?.let { second ->
                                    usersInput.fromStringToDouble()?.let { value ->
                                        value >= Math.min(first, second) && value <= Math.max(first, second)
                                    }
                                }
                    } ?: false

    // Returns null when one of the bounds or the user's input is not a number or a date
    private fun parseComponentValueArray(componentValueList: List<String>): Boolean? {
        // Each entry is a key:value pair resolved by parseComponentValueArrayObject. Unlike the
        // plain range, the first entry must be the lower bound, since the test is minValue <=
        // input <= maxValue.
        val minComponentList = componentValueList[0].split(":")
        val maxComponentList = componentValueList[1].split(":")

        return parseComponentValueArrayObject(minComponentList.getOrNull(0), minComponentList.getOrNull(1))
                .fromStringToDouble()?.let { minValue ->
                    parseComponentValueArrayObject(maxComponentList.getOrNull(0), maxComponentList.getOrNull(1))
                            .fromStringToDouble()?.let { maxValue ->
                                usersInput.fromStringToDouble()?.let { userInput ->
                                    userInput >= minValue && userInput <= maxValue
                                }
                            }
                }
    }

    private fun String?.isArray(): Boolean =
            this != null
                    && !this.isBlank()
                    && this.startsWith("[")
                    && this.endsWith("]")

    private fun List<String?>.areDates(): Boolean =
            this.all { it.isDate() }

    private fun List<String?>.areNumbers(): Boolean =
            this.all { it.isNumber() }

    private fun String?.fromStringToDouble(): Double? =
            this?.takeIf { it.isNotBlank() }
                    ?.let {
                        when {
                            it.isDate() -> it.let {
                                (if (it.contains(" ")) it.split(" ")[0] else it)
                                        .split("-", "+", "/", "\\")
                                        .let { fullDate ->
                                            Calendar.getInstance().let { calendar ->
                                                calendar.set(fullDate[0].toInt(), fullDate[1].toInt() - 1, fullDate[2].toInt())
                                                val timeInMillis = calendar.timeInMillis.toDouble()
                                                // Rounds the timestamp down to a whole multiple of
                                                // ONE_DAY_MILLIS counted from the epoch.
                                                timeInMillis - (timeInMillis % ONE_DAY_MILLIS)
                                            }
                                        }
                            }
                            it.isNumber() -> it.toDoubleOrNull()
                            else -> null
                        }
                    }

    /**
     * Accepts a four-digit year followed by a one- or two-digit month and day, with -, + , / or
     * backslash as separators; the whole string must match, so a trailing time makes it not a
     * date.
     */
    private fun String?.isDate(): Boolean =
            this != null && this.matches("\\d{4}[-+/\\\\]\\d{1,2}[-+/\\\\]\\d{1,2}".toRegex())

    /**
     * Accepts an optional sign, digits and an optional fractional part, so "5." matches but ".5"
     * and "1e3" do not.
     */
    private fun String?.isNumber(): Boolean =
            this != null && this.matches("[-+]?\\d+\\.?\\d*".toRegex())

    /**
     * A null operand or type, or any type outside the six comparisons, fails.
     */
    private fun compare(type: ValidationType?, first: Double?, second: Double?): Boolean =
            if (first != null && second != null && type != null) {
                when (type) {
                    ValidationType.EQ -> first == second
                    ValidationType.NE -> first != second
                    ValidationType.GT -> first > second
                    ValidationType.GTEQ -> first >= second
                    ValidationType.LT -> first < second
                    ValidationType.LTEQ -> first <= second
                    else -> false
                }
            } else {
                false
            }

    /**
     * Strips one layer of each wrapper in a fixed order: leading [, leading quote, leading {, then
     * trailing ], trailing quote, trailing }, then one more leading and trailing quote. Example:
     * {"a"} loses the brace on each side and then both quotes, giving a.
     */
    private fun String?.rmPrefsAndSuffs(): String? =
            this?.let {
                if (it.startsWith("[")) it.removePrefix("[") else it
            }?.let { withoutBracket ->
                val withoutQuote = if (withoutBracket.startsWith("\"")) withoutBracket.removePrefix("\"") else withoutBracket
                // the brace is removed from the string after the quote was stripped
                if (withoutQuote.startsWith("{")) withoutQuote.removePrefix("{") else withoutQuote
            }?.let {
                if (it.endsWith("]")) it.removeSuffix("]") else it
            }?.let {
                if (it.endsWith("\"")) it.removeSuffix("\"") else it
            }?.let {
                if (it.endsWith("}")) it.removeSuffix("}") else it
            }?.let {
                if (it.startsWith("\"")) it.removePrefix("\"") else it
            }?.let {
                if (it.endsWith("\"")) it.removeSuffix("\"") else it
            }?.let {
                // The date test is made on the unstripped receiver, not on the stripped text.
                if (this.isDate() && it.contains(" ")) {
                    it.split(" ")[0]
                } else {
                    it
                }
            }

    /**
     * True only when both the value and the component value are absent or the literal "null",
     * which makes isValid accept any input.
     */
    private fun noValidation(): Boolean =
            (validationValue == null || validationValue == NULL_STRING)
                    && (validationComponentValue == null || validationComponentValue == NULL_STRING)

    /**
     * isNotCheckable below is its exact negation.
     */
    private fun String?.isCheckable(): Boolean =
            this != null
                    && !this.isBlank()
                    && this != NULL_STRING

    private fun String?.isNotCheckable(): Boolean =
            this == null
                    || this.isBlank()
                    || this == NULL_STRING

    /**
     * For BETWEEN, widens the rule's range so it includes the neighbour's answer: with rule
     * [10,20] and neighbour answer 25, the result is [10.0,25.0], which lookForValue then treats
     * as a range; a missing bound counts as 0.0. For any other type the neighbour answer is
     * returned unchanged and used as the comparison value.
     */
    private fun String.toRightFormat(resultFromNeighbour: String): String =
            if (componentItem.validationItem?.validationType == ValidationType.BETWEEN) {
                val doubles = validationValue?.split(",")?.takeIf { it.size > 1 }?.let {
                    it[0].rmPrefsAndSuffs() to it[1].rmPrefsAndSuffs()
                } ?: (null to null)

                val firstBound = doubles.first?.toDouble() ?: 0.0
                val secondBound = doubles.second?.toDouble() ?: 0.0
                val neighbourDouble = resultFromNeighbour.toDouble()
                Triple(firstBound, secondBound, neighbourDouble).let {
                    "[${it.min()},${it.max()}]"
                }
            } else {
                this
            }

    /**
     * Smallest and, below, largest of the two bounds and the neighbour value.
     */
    private fun Triple<Double, Double, Double>.min() = minOf(first, second, third)

    private fun Triple<Double, Double, Double>.max() = maxOf(first, second, third)
}
