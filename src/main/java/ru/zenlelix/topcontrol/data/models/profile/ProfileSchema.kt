/*
 * Wraps the list of field descriptions that together make up a profile schema.
 */
package ru.zenlelix.topcontrol.data.models.profile

class ProfileSchema(
    val profileField: List<ProfileField>
)
