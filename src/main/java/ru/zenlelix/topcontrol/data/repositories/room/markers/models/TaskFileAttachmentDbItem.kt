/*
 * Pairs a task's executionId with the path of one attached file.
 */
package ru.zenlelix.topcontrol.data.repositories.room.markers.models

data class TaskFileAttachmentDbItem(var executionId: Int = 0, var filePath: String = "")
