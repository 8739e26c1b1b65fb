/*
 * Gives access to three tables: status_items holds status definitions, status_actions holds
 * recorded status changes, and status_transits holds allowed transitions. Each insert replaces
 * rows whose primary key clashes.
 */
package ru.zenlelix.topcontrol.data.repositories.room.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusAction
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusData
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusTransitData

@Dao
interface ProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStatusData(items: List<StatusData>)

    @Query("SELECT * from status_items")
    fun getStatusData(): List<StatusData>

    /**
     * Room expands ids into the IN list. An empty list matches nothing and yields an empty result.
     */
    @Query("SELECT * from status_items WHERE id IN (:ids)")
    fun getStatusData(ids: List<Int>): List<StatusData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStatusAction(item: StatusAction)

    @Query("SELECT * from status_actions")
    fun getStatusActions(): List<StatusAction>

    /**
     * Clears every recorded action with no filter.
     */
    @Query("DELETE FROM status_actions")
    fun deleteStatusActions()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStatusTransitData(items: List<StatusTransitData>)

    @Query("SELECT * from status_transits")
    fun getStatusTransitData(): List<StatusTransitData>

    /**
     * Returns only the transitions that leave the given status, matched on from_actor_status_id.
     */
    @Query("SELECT * from status_transits WHERE from_actor_status_id = :fromStatusId")
    fun getStatusTransits(fromStatusId: Int): List<StatusTransitData>
}
