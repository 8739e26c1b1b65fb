/*
 * Holds one attachment, known by a remote url, a local uri or both, plus a type string, and passes
 * it between Android components as a Parcelable through the Parcel constructor and writeToParcel.
 */
package ru.zenlelix.topcontrol.data.models.support

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class AttachmentData(
    val url: String? = null,
    val uri: Uri? = null,
    val type: String? = null
) : Parcelable {
    /**
     * Substring match, so "video/mp4" counts as video; a null type gives false.
     */
    val isVideo: Boolean
        get() = type?.contains("video") ?: false

    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other mixes up the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(AttachmentData::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentData> {
        override fun createFromParcel(parcel: Parcel): AttachmentData {
            return AttachmentData(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentData?> {
            return arrayOfNulls(size)
        }
    }
}
