/*
 * Checks string, number and distance inputs against an optional IValidationItem whose type picks
 * the check and whose value text holds its parameter; rule numbers or location JSON that fail to
 * parse are logged and let the value pass.
 */
package ru.zenlelix.topcontrol.data.models.task

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import ru.zenlelix.topcontrol.data.models.task.validation.IValidationItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType
import ru.zenlelix.topcontrol.utils.JsonUtils

object ValidationUtils {

    const val TAG = "ValidationUtils"

    data class LocationValueItem(
        @SerializedName("distance_to_execution") val distance: Int
    )

    /**
     * An empty string always fails; only REGEXP rules are enforced, any other type passes, and the
     * whole value must match the pattern.
     */
    fun validateString(value: String?, validation: IValidationItem?): Boolean {
        if (value.isNullOrEmpty()) return false
        return when(validation){
            null ->{
                true
            }
            else ->{
                when (validation.type) {
                    ValidationType.REGEXP -> {
                       // Strips every double quote and turns each doubled backslash into one, so
                       // stored text "^\\d+$" with its quotes becomes the pattern ^\d+$.
                       val regexp =  validation.value.orEmpty().replace("\"", "").replace("\\\\","\\")
                        Regex(regexp).matches(value)
                    }
                    else -> true
                }
            }
        }
    }

    fun <T: Number> validateNumber(
        value: T?,
        validation: IValidationItem?,
        nullIsValid: Boolean = false
    ): Boolean {
        // A null number is accepted only when the caller opts in through nullIsValid.
        if(value == null) return nullIsValid
        if (validation == null) return true

        val doubleValue = value.toDouble()
        try{
            when (validation.type) {
                // Range is given as "[min,max]"
                ValidationType.BETWEEN -> {
                    // For "[3,10]" first is 3.0 and second is 10.0, and both ends are inclusive,
                    // so 3 and 10 pass and 10.5 fails.
                    val first = validation.value.toString().substringBefore(",").substringAfter("[").toDouble()
                    val second = validation.value.toString().substringBefore("]").substringAfter(",").toDouble()
                    return (doubleValue in first..second)
                }
                ValidationType.EQ -> return doubleValue == validation.value.orEmpty().toDouble()
                ValidationType.NE -> return doubleValue != validation.value.orEmpty().toDouble()
                ValidationType.GT -> return (doubleValue > validation.value.orEmpty().toDouble())
                ValidationType.GTEQ -> return (doubleValue >= validation.value.orEmpty().toDouble())
                ValidationType.LT -> return (doubleValue < validation.value.orEmpty().toDouble())
                ValidationType.LTEQ -> return (doubleValue <= validation.value.orEmpty().toDouble())
                else -> Unit
            }
        } catch (e: NumberFormatException) { Log.d(TAG, e.message) }
        // Reached for types with no numeric check and after a bound fails to parse, so both cases
        // pass.
        return true
    }

    fun validateLocation(value: Number?, validation: IValidationItem?): Boolean {
        if(value == null) return false
        if (validation == null) return true
        // A rule of any other type always fails a location value.
        if(validation.type != ValidationType.LOCATION) return false

        val doubleValue = value.toDouble()
        try {
            JsonUtils.gson.fromJson<LocationValueItem>(
                validation.value, object : TypeToken<LocationValueItem>() {}.type
            )?.let {
               // With distance_to_execution 50, a value of 30 passes and 70 fails; a null parse
               // result or a parse error falls through to true.
               return (doubleValue <=  it.distance)
            }
        } catch (e: Exception) { Log.d(TAG, e.message) }
        return true
    }
}
