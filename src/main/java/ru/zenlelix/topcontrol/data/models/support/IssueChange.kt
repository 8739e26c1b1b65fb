/*
 * Holds one recorded change to an issue, with its color, creation time and optional comment and
 * title, and turns that time into "dd-MM-yyyy HH:mm" text.
 */
package ru.zenlelix.topcontrol.data.models.support

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IssueChange(val id: Int, val color: Int, val createdAt: Date, val comment: String? = null, val title: String? = null): Serializable {
    val format: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ROOT)
    var isLast: Boolean = false
    var index: String = "0"

    fun formattedDate(): String = format.format(createdAt)
}
