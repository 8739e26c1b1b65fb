/*
 * Stores one allowed move between two statuses in status_transits, with a transition type and a
 * priority. ProfileDao.getStatusTransits selects these rows by fromActorStatusId.
 */
package ru.zenlelix.topcontrol.data.repositories.room.profile.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "status_transits")
class StatusTransitData(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "from_actor_status_id")
    val fromActorStatusId: Int,
    @ColumnInfo(name = "to_actor_status_id")
    val toActorStatusId: Int,
    @ColumnInfo(name = "transition_type")
    val transitionType: String,
    @ColumnInfo(name = "priority")
    val priority: Int
)
