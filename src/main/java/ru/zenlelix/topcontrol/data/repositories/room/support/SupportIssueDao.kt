/*
 * Room DAO for draft SupportIssue rows, replacing on key conflict, listing by user and deleting by
 * id or by entity.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.zenlelix.topcontrol.data.models.support.SupportIssue

@Dao
interface SupportIssueDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: SupportIssue)

    /**
     * A null userId compares as NULL in SQL and so returns no rows.
     */
    @Query("SELECT * FROM SupportIssue WHERE userId = :userId")
    fun get(userId: Int?): List<SupportIssue>

    @Query("DELETE FROM SupportIssue WHERE id = :id")
    fun delete(id: Int)

    @Delete
    fun delete(vararg tasks: SupportIssue)
}
