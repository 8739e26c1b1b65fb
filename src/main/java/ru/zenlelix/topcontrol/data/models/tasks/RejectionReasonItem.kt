/*
 * Describes one rejection reason with its ordering position and whether a comment must accompany
 * it.
 */
package ru.zenlelix.topcontrol.data.models.tasks

class RejectionReasonItem (
    val id: Int,
    val name: String,
    val position: Int,
    val commentRequired: Boolean
)
