/*
 * Enumerates the component kinds as they are named in server JSON, with SerializedName binding
 * each constant to its JSON string. parse maps a constant to the ComponentType with the same name.
 * Both enums must keep matching constant names, or valueOf throws IllegalArgumentException.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType

enum class ServerComponentType : Parseble<ComponentType> {
    @SerializedName("list")
    LIST_SINGLE_CHOICE,

    @SerializedName("int")
    INPUT_INT,

    @SerializedName("float")
    INPUT_FLOAT,

    @SerializedName("text")
    INPUT_STRING,

    @SerializedName("check_box")
    LIST_MULTIPLE_CHOICE,

    @SerializedName("geo")
    GEO,

    @SerializedName("record_track")
    WRITE_TRACK,

    @SerializedName("track")
    TRACK,

    @SerializedName("gallery")
    PHOTO,

    @SerializedName("video")
    VIDEO,

    @SerializedName("date")
    DATE,

    @SerializedName("polygon")
    POLYGON,

    @SerializedName("chain_manager")
    CHAIN_MANAGER,

    @SerializedName("audio")
    AUDIO,

    @SerializedName("list_gallery")
    SINGLE_CHOICE_PHOTO,

    @SerializedName("check_box_gallery")
    MULTI_CHOICE_PHOTO,

    @SerializedName("qr_code")
    QR_CODE,

    /**
     * Carries no SerializedName, so Gson matches this constant only by its own name.
     */
    UNKNOWN;

    override fun isValid(): Boolean {
        return true
    }

    override fun parse(): ComponentType {
        return ComponentType.valueOf(name)
    }
}
