/*
 * Maps a server attachment, given by its id and url, to a local AttachmentItem.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem

class ServerAttachmentData(
  @SerializedName("id")
  var id: Int = 0,
  @SerializedName("url")
  var fileUrl: String = ""
): Parseble<AttachmentItem> {
  /**
   * An id of 0 is what an omitted id leaves, so such an attachment counts as invalid.
   */
  override fun isValid(): Boolean = id != 0

  override fun parse(): AttachmentItem {
    return AttachmentItem(
      serverId = id,
      serverPath = fileUrl
    )
  }
}
