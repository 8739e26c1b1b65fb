/*
 * Photo entry whose first path is the preview and whose remaining paths are counted for a label.
 */
package ru.zenlelix.topcontrol.data.models.task

data class EntityValuePhotoItem(
    override var id: Int,
    var paths: List<String>?,
    var desc: String? = null,
    var position: Int = 0,
    var isChecked: Boolean = false,
    var readOnly: Boolean = true
) : EntityValue(id, null) {
    /**
     * Computed once at construction, so reassigning paths later does not update it.
     */
    val previewUrl: String? = paths?.firstOrNull()

    /**
     * Three paths give "+ 2"; null or empty paths give an empty label.
     */
    val countTitle = if ((paths?.size ?: 0) > 0) "+ ${paths?.size?.minus(1)}" else ""
}
