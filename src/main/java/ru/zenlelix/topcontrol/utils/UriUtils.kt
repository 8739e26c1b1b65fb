package ru.zenlelix.topcontrol.utils

import android.net.Uri

object UriUtils {
    /**
     * The query parameter named key of the uri; one it lacks (no session given) is an error.
     */
    fun getValueFromUri(uri: String, key: String): String = Uri.parse(uri).getQueryParameter(key)!!
}
