/*
 * Turns a file attachment URL from the server into a TaskFileAttachmentItem, splitting the URL's
 * last path segment into a name and an extension.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import android.net.Uri

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem

class TaskFileAttachment : Parseble<TaskFileAttachmentItem>, Serializable {
    @SerializedName("url")
    var url: String? = null

    /**
     * Only checks that a URL arrived. Calling parse without that check passes a null url to
     * Uri.parse.
     */
    override fun isValid(): Boolean {
        return url != null
    }

    override fun parse(): TaskFileAttachmentItem {
        val uri = Uri.parse(url)
        val fileName = uri.lastPathSegment

        // Splits at the last dot, so "report.v2.pdf" gives name "report.v2" and ext "pdf". A
        // segment with no dot, such as "readme", keeps the whole segment as name and gets ext "".
        val name = fileName.substringBeforeLast(".")
        val ext = fileName.substringAfterLast(".", "")

        return TaskFileAttachmentItem(url, name, ext)
    }
}
