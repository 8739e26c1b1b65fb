/*
 * Gson-mapped update description holding a download url, an md5 checksum, the latest version code
 * and name, and release notes.
 */
package ru.zenlelix.topcontrol.data.repositories.updates.models

import com.google.gson.annotations.SerializedName

class UpdaterData {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("md5")
    var md5: String? = null

    @SerializedName("latest_version_code")
    var latestVersionCode: Int = 0

    @SerializedName("latest_version_name")
    var latestVersionName: String? = null

    @SerializedName("release_notes")
    var releaseNotes: List<String>? = null
}
