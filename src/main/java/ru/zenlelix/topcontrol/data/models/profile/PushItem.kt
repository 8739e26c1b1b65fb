/*
 * Holds one push notification; every property is nullable with a null default, and timestamps stay
 * strings.
 */
package ru.zenlelix.topcontrol.data.models.profile

class PushItem(
    val actorId: Int? = null,
    val body: String? = null,
    val title: String? = null,
    val sentAt: String? = null,
    val id: Int? = null,
    val updatedAt: String? =null,
    val primaryKey: String? = null
)
