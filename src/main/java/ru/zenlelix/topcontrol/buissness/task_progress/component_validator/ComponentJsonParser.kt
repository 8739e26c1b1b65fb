/*
 * Flattens a JSON string into a flat list of strings. Arrays are walked recursively, objects are
 * kept as their serialized JSON text, and primitives get a "primitive:" prefix.
 */
package ru.zenlelix.topcontrol.buissness.task_progress.component_validator

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.util.LinkedList

class ComponentJsonParser {

    companion object {
        const val QUESTION_COMPONENT_ID_KEY = "question_component_id"
        const val VALUE_KEY = "value"
        const val PRIMITIVE_KEY = "primitive"
    }

    /**
     * A null input yields an empty list; malformed JSON makes JsonParser throw.
     */
    fun jsonToList(json: String?): List<String> {
        val listArgs = LinkedList<String>()
        if (json != null) {
            jsonToList(json, listArgs)
        }
        return listArgs
    }

    /**
     * Example: [1,{"a":2},["x"]] gives primitive:1, {"a":2} and primitive:"x", in order.
     */
    private fun jsonToList(jsonString: String, resultList: MutableList<String>) {
        val gson = Gson()

        val element = JsonParser.parseString(jsonString)

        if (element.isJsonArray) {
            val jsonArray = gson.fromJson(jsonString, JsonArray::class.java)
            jsonArray.forEach { element ->
                jsonToList(element.toString(), resultList)
            }
        } else if (element.isJsonObject) {
            val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
            resultList.add(jsonObject.toString())
        } else if (element.isJsonPrimitive) {
            val primitive = gson.fromJson(jsonString, JsonPrimitive::class.java)
            // Gson prints strings with their quotes, so "x" becomes primitive:"x".
            resultList.add("$PRIMITIVE_KEY:$primitive")
        }

    }
}
