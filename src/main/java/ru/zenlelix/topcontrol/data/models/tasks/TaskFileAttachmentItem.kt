/*
 * Mutable record of one file attachment whose isDownloaded flag starts false and can be changed in
 * place.
 */
package ru.zenlelix.topcontrol.data.models.tasks

data class TaskFileAttachmentItem(
    var url: String? = null,
    var filename: String? = null,
    var extension: String? = null,
    var isDownloaded: Boolean = false
)
