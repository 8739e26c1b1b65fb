/*
 * Holds one task form component together with its answer and rules, and decides in isValid whether
 * that answer is acceptable. Chain manager answers are judged by their item list. Any other answer
 * may first have its stored point checked by distance against the task location, and is then
 * checked for being filled and passed to ComponentValidator. The answerProvider lambda is passed
 * through unchanged to ComponentValidator.
 */
package ru.zenlelix.topcontrol.data.models.task

import android.location.Location

import ru.zenlelix.topcontrol.buissness.task_progress.component_validator.ComponentValidator
import ru.zenlelix.topcontrol.data.models.task.answers.Answer
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainManagerAnswer
import ru.zenlelix.topcontrol.data.models.task.validation.DateFilter
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem
import ru.zenlelix.topcontrol.data.models.task.validation.WarningItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.PermissionType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

data class ComponentItem(
    val id: ComponentIdItem,
    val header: String?,
    var answer: Answer<*>,
    var isRequired: Boolean,
    var isVisible: Boolean,
    val entityItem: EntityItem?,
    val validationItem: ValidationItem?,
    var warningItem: WarningItem?,
    var dateFilter: DateFilter?,
    val permissionType: PermissionType?,
    val startTime: Long,
    var endTime: Long,
    val position: Int,
    val isNeedGeo: Boolean = false,
    val geoData: GeoData?,
    val answerStatus: String?,
    val inputType: String?,
    val taskLocation: Location?,
    val fixedSize: Boolean?
) {

    companion object {
        /**
         * The text an empty list gives from toString(), so an empty list answer counts as not
         * filled.
         */
        const val EMPTY_LIST_TO_STRING = "[]"
    }

    /**
     * Returns true when no rule applies, for example a component that is neither required nor
     * filled.
     */
    fun isValid(answerProvider: (Int) -> String): Boolean {
        if (answer is ChainManagerAnswer) {
            val chainAnswer = (answer as ChainManagerAnswer)
            // A null item list makes this false, not vacuously true.
            val isItemsValid = chainAnswer.value?.all { it.isContentValid } ?: false
            // When required, the list must be non-empty and the answer itself valid; item content
            // is not consulted in this case.
            val isMainValidAndFilled = isRequired && answer.isValid() && !chainAnswer.value.isNullOrEmpty()
            val isMainNotRequiredButEmpty = !isRequired && (chainAnswer.value == null || chainAnswer.value
                ?.isEmpty() == true || isItemsValid)
            return isMainValidAndFilled || isMainNotRequiredButEmpty
        } else {

            // Check GEO answer
            if (taskLocation != null && isNeedGeo && validationItem?.validationType == ValidationType.LOCATION) {
                // Without a stored point or a filled answer, control falls through to the required
                // or filled check below.
                if (answer.geoData?.geoValue != null) {
                    if (isFilled()) {
                        val location = Location("").apply {
                            // Index 0 is read as latitude and index 1 as longitude; a missing
                            // coordinate becomes 0.0.
                            latitude = answer.geoData?.geoValue?.get(0) ?: 0.0
                            longitude = answer.geoData?.geoValue?.get(1) ?: 0.0
                        }
                        // The distance in meters is passed to validateLocation, and the custom
                        // validation must also pass.
                        val distance = taskLocation.distanceTo(location)
                        return if (ValidationUtils.validateLocation(distance, validationItem) && isAnswerValid(answerProvider)) true
                        else false
                    }
                }
            }

            // If any component is required, check on null, but anyway we have to check it by local custom validation
            // in any way
            if (isRequired || isFilled()) {
                // A required but empty answer fails, and an optional answer that was filled must
                // still pass the validator.
                return isFilled() && isAnswerValid(answerProvider)
            }
        }
        return true
    }

    private fun isFilled(): Boolean {
        // The answer is compared as text, so a number 0 gives "0" and counts as filled.
        val value = answer.value?.toString()
        return value != null && value.isNotEmpty() && value != EMPTY_LIST_TO_STRING
    }

    private fun isAnswerValid(answerProvider: (Int) -> String): Boolean {
        return ComponentValidator(this, answer.value?.toString(), answerProvider).isValid()
    }
}
