package ru.zenlelix.topcontrol.utils

import com.google.gson.Gson

/**
 * The one Gson the app's models and converters share.
 */
object JsonUtils {
    val gson: Gson = Gson()
}
