/*
 * A Gson type token that captures LinkedTreeMap<String, Any> for generic deserialization.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class ChainManagerLinkedTreeMapTypeToken :
    TypeToken<LinkedTreeMap<String, Any>>()
