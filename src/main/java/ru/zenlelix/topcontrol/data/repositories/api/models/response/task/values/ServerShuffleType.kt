/*
 * Maps the server's lower-case shuffle names to enum constants and converts each constant to the
 * Room ShuffleType by name.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task.values

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ShuffleType

enum class ServerShuffleType : Parseble<ShuffleType> {

    @SerializedName("default")
    DEFAULT,

    @SerializedName("randsort")
    RANDSORT,

    @SerializedName("shiftrand")
    SHIFTRAND;

    override fun isValid(): Boolean {
        return true
    }

    override fun parse(): ShuffleType {
        // Relies on ShuffleType having constants named DEFAULT, RANDSORT and SHIFTRAND. valueOf
        // throws IllegalArgumentException for a name it lacks.
        return ShuffleType.valueOf(name)
    }
}
