/*
 * Describes one profile form field; every property is nullable and defaults to null, so any of
 * them may be omitted.
 */
package ru.zenlelix.topcontrol.data.models.profile

class ProfileField(
    val name: String? = null,
    val type: String? = null,
    val title: String? = null,
    val default: String? = null,
    val required: Boolean? = null,
    val readonly: String? = null
)
