/*
 * Holds an avatar's local file URL and server URL, both nullable and null by default.
 */
package ru.zenlelix.topcontrol.data.repositories.prefs.models

import java.io.Serializable

data class AvatarData(
    val fileUrl: String? = null,
    val serverUrl: String? = null
) : Serializable
