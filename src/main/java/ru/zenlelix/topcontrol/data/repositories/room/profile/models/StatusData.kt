/*
 * Holds one status definition in status_items with its display colours and an optional geo rule.
 * The geo rule's columns are stored inline in the same row.
 */
package ru.zenlelix.topcontrol.data.repositories.room.profile.models

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.profile.StatusItem

@Entity(tableName = "status_items")
data class StatusData(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "font_color")
    val fontColor: String,
    @ColumnInfo(name = "border_color")
    val borderColor: String,
    @ColumnInfo(name = "background_color")
    val backgroundColor: String,
    @Embedded
    val geoComparition: StatusGeoComparition?
): Parseble<StatusItem> {
    /**
     * The UI model gets only id, name and the three colours, while key and geoComparition are
     * dropped.
     */
    override fun parse() = StatusItem(id, name, fontColor, borderColor, backgroundColor)
    override fun isValid() = true
}
