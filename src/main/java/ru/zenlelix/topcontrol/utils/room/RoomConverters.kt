/*
 * Converts values Room cannot store directly into columns it can, and back. Enums become their
 * ordinal Int, dates become epoch milliseconds, and lists, maps, JSON trees, URIs and support
 * models become JSON text through Gson. Each type has a paired from/to method: Room uses the from
 * side when writing and the to side when reading, so each pair must stay the inverse of the other.
 * The class keeps no state of its own.
 */
package ru.zenlelix.topcontrol.utils.room

import android.net.Uri
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.util.Date
import ru.zenlelix.topcontrol.data.models.task.LocationStatus
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerIssueChange
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportAttachment
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentOrigin
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.PermissionType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ShuffleType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType
import ru.zenlelix.topcontrol.utils.JsonUtils.gson

@SuppressWarnings("TooManyFunctions")
class RoomConverters {

    /**
     * Конвертация значения типа {@link ComponentOrigin}
     */
    @TypeConverter
    fun toComponentOrigin(pos: Int?): ComponentOrigin? = pos?.let { ComponentOrigin.values()[it] }

    /**
     * Enum values are stored by ordinal, and each to-method maps the number back with values()[n].
     * For example, a stored 2 becomes the third declared constant. Reordering or inserting
     * constants changes what existing rows decode to, and a number at or past values().size throws
     * an index exception.
     */
    @TypeConverter
    fun fromComponentOrigin(type: ComponentOrigin?): Int? = type?.ordinal

    /**
     * Конвертация значения типа {@link ComponentType}
     */
    @TypeConverter
    fun fromComponentType(type: ComponentType?): Int? = type?.ordinal

    @TypeConverter
    fun toComponentType(pos: Int?): ComponentType? = pos?.let { ComponentType.values()[it] }

    /**
     * Конвертация значения типа {@link PermissionType}
     */
    @TypeConverter
    fun fromPermissionType(type: PermissionType?): Int? = type?.ordinal

    @TypeConverter
    fun toPermissionType(pos: Int?): PermissionType? = pos?.let { PermissionType.values()[it] }

    /**
     * Конвертация значения типа {@link ShuffleType}
     */
    @TypeConverter
    fun fromShuffleType(type: ShuffleType?): Int? = type?.ordinal

    @TypeConverter
    fun toShuffleType(pos: Int?): ShuffleType? = pos?.let { ShuffleType.values()[it] }

    /**
     * Конвертация значения типа {@link ValidationType}
     */
    @TypeConverter
    fun fromValidationType(type: ValidationType?): Int? = type?.ordinal

    @TypeConverter
    fun toValidationType(pos: Int?): ValidationType? = pos?.let { ValidationType.values()[it] }

    /**
     * Конвертация значения типа {@link JsonElement}
     */
    @TypeConverter
    fun fromJsonObject(type: JsonElement?): String = gson.toJson(type)

    /**
     * Parses the text with JsonParser rather than gson, so any JSON kind comes back as a tree,
     * whether object, array or primitive.
     */
    @TypeConverter
    fun toJsonObject(pos: String): JsonElement = JsonParser.parseString(pos)

    @TypeConverter
    fun fromListInt(list: ArrayList<Int>?): String = gson.toJson(list)

    @TypeConverter
    fun toListInt(list: String?): ArrayList<Int>? {
        // Gson returns null for empty input, so a null column turns into "" and then into null
        // rather than an exception. The text "null" also parses to null, so a null list survives
        // the round trip. Otherwise the array is copied into a fresh ArrayList; for example,
        // "[1,2]" gives a list of 1 and 2.
        return gson.fromJson<Array<Int>>(list ?: "", object : TypeToken<Array<Int>>() {}.type)?.toCollection(
                ArrayList()
        )
    }

    @TypeConverter
    fun fromListString(list: List<String>?): String? = gson.toJson(list)

    @TypeConverter
    fun toListString(list: String?): List<String>? {
        // Follows the same null and empty rules as toListInt, and the result is a mutable
        // ArrayList typed as List.
        return gson.fromJson<Array<String>>(list ?: "", object : TypeToken<Array<String>>() {}.type)?.toCollection(
                ArrayList()
        )
    }

    @TypeConverter
    fun fromJsonObjects(item: JsonObject?): String? {
        return if (item != null) gson.toJson(item) else null
    }

    @TypeConverter
    fun toJsonObjects(item: String?): JsonObject? {
        // Both SQL NULL and the literal text "null" read back as no object, so parsing is skipped
        // in either case.
        return if (item != null && item != "null") gson.fromJson<JsonObject?>(
                item,
                object : TypeToken<JsonObject>() {}.type
        ) else null
    }

    @TypeConverter
    fun fromListDouble(list: ArrayList<Double>?): String = gson.toJson(list)

    @TypeConverter
    fun toListDouble(list: String?): ArrayList<Double>? {
        // A null or empty column yields null here, and numbers come back as Double even if they
        // were stored without a decimal part.
        return gson.fromJson<Array<Double>>(list ?: "", object : TypeToken<Array<Double>>() {}.type)?.toCollection(
                ArrayList()
        )
    }

    /**
     * Maps are stored as a JSON object of string keys and values and read back as a HashMap.
     */
    @TypeConverter
    fun stringToMap(value: String?): Map<String, String>? =
            if (value == null) null else gson.fromJson(value, object : TypeToken<HashMap<String, String>>() {}.type)

    /**
     * Writing here uses a new default Gson rather than the shared gson, so settings on the shared
     * instance do not apply to this column.
     */
    @TypeConverter
    fun mapToString(value: Map<String, String>?): String? =
            if (value == null) null else Gson().toJson(value)

    @TypeConverter
    fun fromLocationStatus(status: LocationStatus?): Int? = status?.ordinal

    @TypeConverter
    fun toLocationStatus(pos: Int?): LocationStatus? = pos?.let { LocationStatus.values()[it] }

    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time ?: 0L

    @TypeConverter
    fun toDate(time: Long?): Date? = time?.let { Date(it) }

    /**
     * Each Uri is kept as its toString text, and toUriList rebuilds each one with Uri.parse in the
     * same order.
     */
    @TypeConverter
    fun fromUriList(uris: List<Uri>?): String? = gson.toJson(uris?.map { it.toString() })

    @TypeConverter
    fun toUriList(value: String?): List<Uri>? =
            gson.fromJson<Array<String>>(value ?: "", object : TypeToken<Array<String>>() {}.type)
                    ?.toCollection(ArrayList())
                    ?.map { Uri.parse(it) }

    @TypeConverter
    fun fromListAttachment(list: List<ServerSupportAttachment>?): String = gson.toJson(list)

    /**
     * Gson builds the support models from the stored JSON. As with the other list readers, a null
     * or empty column yields null.
     */
    @TypeConverter
    fun toListAttachment(list: String?): List<ServerSupportAttachment>? =
            gson.fromJson<Array<ServerSupportAttachment>>(
                    list ?: "",
                    object : TypeToken<Array<ServerSupportAttachment>>() {}.type
            )?.toCollection(ArrayList())

    @TypeConverter
    fun fromListIssueChanges(list: List<ServerIssueChange>?): String = gson.toJson(list)

    /**
     * Works the same way as toListAttachment, but for issue changes, so a null or empty column
     * gives null rather than an empty list.
     */
    @TypeConverter
    fun toListIssueChanges(list: String?): List<ServerIssueChange>? =
            gson.fromJson<Array<ServerIssueChange>>(
                    list ?: "",
                    object : TypeToken<Array<ServerIssueChange>>() {}.type
            )?.toCollection(ArrayList())
}
