/*
 * Describes one screen entry; the id defaults to 0 when not supplied.
 */
package ru.zenlelix.topcontrol.data.models.login

data class ScreenItem(
    val id: Int = 0,
    val name: String?,
    val description: String?,
    val title: String?,
    val platform: String?
)
