/*
 * Holds one validation rule's kind, raw JSON bound, error text and a JSON reference to another
 * component, and reads the raw JSON into plain values. parseValue turns value into one or two
 * integers, while parseComponentValue turns componentValue into a string map. Each call builds a
 * new result and leaves the fields unchanged.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation

import com.google.gson.JsonElement

data class ValidationData(
    var type: ValidationType? = null,
    var value: JsonElement? = null,
    var errorMessage: String? = null,
    var componentValue: JsonElement? = null
) {
    /**
     * Returns an empty map when componentValue is null or is neither an object nor an array.
     */
    fun parseComponentValue(): Map<String, String> {
        val valueComponent = HashMap<String, String>()
        this.componentValue?.let { value ->
            if (value.isJsonObject) {
                val componentId = value.asJsonObject.get("question_component_id").asString
                valueComponent["question_component_id"] = componentId

                val componentValue = value.asJsonObject.get("value").asString
                valueComponent["value"] = componentValue
            } else if (value.isJsonArray) {
                val valueArray = value.asJsonArray

                // For an array, the id comes from the first element and the value from the second,
                // so [{"question_component_id":"a"},{"value":"5"}] gives {question_component_id=a,
                // value=5}.
                val componentId = valueArray[0].asJsonObject.get("question_component_id").asString
                valueComponent["question_component_id"] = componentId

                val componentValue = valueArray[1].asJsonObject.get("value").asString
                valueComponent["value"] = componentValue
            }
        }
        return valueComponent
    }

    fun parseValue(): Array<Int?> {
        val arrayValues = arrayOfNulls<Int>(2)
        for (i in arrayValues.indices) {
            // -1 marks a bound the JSON does not give, so a single number 7 yields [7, -1].
            arrayValues[i] = -1
        }
        this.value?.let { valueElement ->
            if (valueElement.isJsonPrimitive) {
                arrayValues[0] = valueElement.asInt
            } else if (valueElement.isJsonArray) {
                val valueArray = valueElement.asJsonArray
                // Arrays with fewer than two items leave [-1, -1], and only the first two items of
                // longer arrays are read.
                if (valueArray.size() > 1) {
                    arrayValues[0] = valueArray[0].asInt
                    arrayValues[1] = valueArray[1].asInt
                }
            }
        }
        return arrayValues
    }
}
