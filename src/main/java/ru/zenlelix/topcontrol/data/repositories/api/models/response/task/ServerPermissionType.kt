/*
 * Maps the server's permission codes "r" and "ro" to enum constants and converts each one to the
 * local PermissionType by constant name.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.PermissionType

enum class ServerPermissionType : Parseble<PermissionType> {
    @SerializedName("r")
    READ_ONLY,
    @SerializedName("ro")
    SELECTED_READ_ONLY;

    /**
     * valueOf throws if PermissionType has no constant with the same name, so both enums must keep
     * matching names.
     */
    override fun parse(): PermissionType = PermissionType.valueOf(name)

    override fun isValid(): Boolean = true
}
