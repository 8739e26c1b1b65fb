/*
 * Records one status change with its time, an optional geo string and its initiator, which
 * defaults to "actor".
 */
package ru.zenlelix.topcontrol.data.repositories.room.profile.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "status_actions")
data class StatusAction(
    @ColumnInfo(name = "from_status_id")
    val fromStatusId: Int,
    @ColumnInfo(name = "to_status_id")
    val toStatusId: Int,
    @ColumnInfo(name = "time")
    val time: Long,
    @ColumnInfo(name = "geo")
    val geo: String? = null,
    @ColumnInfo(name = "initiator")
    val initiator: String = "actor"
) {
    /**
     * This key is declared in the body, so equals, hashCode and copy ignore it. A null value lets
     * Room assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
