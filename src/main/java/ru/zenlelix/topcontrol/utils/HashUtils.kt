package ru.zenlelix.topcontrol.utils

import java.security.MessageDigest

object HashUtils {
    /**
     * SHA-256 of the UTF-8 bytes, as upper-case hex.
     */
    fun sha256(input: String): String =
        MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02X".format(it) }
}
