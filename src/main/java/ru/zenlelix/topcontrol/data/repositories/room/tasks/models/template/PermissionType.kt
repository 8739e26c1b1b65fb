/*
 * Permission kinds that Gson reads and writes by short codes, not by constant names.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import com.google.gson.annotations.SerializedName

enum class PermissionType {

    @SerializedName(value = "r")
    READ_ONLY,
    @SerializedName(value = "ro")
    SELECTED_READ_ONLY

}
