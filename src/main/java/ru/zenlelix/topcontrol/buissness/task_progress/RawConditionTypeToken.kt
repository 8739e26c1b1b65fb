/*
 * Gson TypeToken that reads a JSON object into Gson's LinkedTreeMap with String keys and untyped
 * values.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class RawConditionTypeToken : TypeToken<LinkedTreeMap<String, Any>>()
