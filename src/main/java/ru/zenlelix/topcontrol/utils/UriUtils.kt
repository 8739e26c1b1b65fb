package ru.zenlelix.topcontrol.utils

import android.net.Uri

object UriUtils {
    /**
     * The query parameter named key of the uri, or "" when it has none.
     */
    fun getValueFromUri(uri: String, key: String): String = Uri.parse(uri).getQueryParameter(key) ?: ""
}
