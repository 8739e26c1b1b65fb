/*
 * A Gson type token that captures LinkedTreeMap<String, Any> so generic maps can be deserialized.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class LinkedTreeMapTypeToken  :
    TypeToken<LinkedTreeMap<String, Any>>() {
}
