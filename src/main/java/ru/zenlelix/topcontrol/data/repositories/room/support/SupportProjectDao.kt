/*
 * Room DAO for SupportProject rows: bulk replace-on-conflict insert, lookups by one id, by an id
 * list or all, and deletion of every row.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProject

@Dao
interface SupportProjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<SupportProject>)

    /**
     * An empty ids list matches no rows and returns an empty list.
     */
    @Query("SELECT * FROM SupportProject WHERE id IN (:ids)")
    fun get(ids: List<Int>?): List<SupportProject>

    @Query("SELECT * FROM SupportProject WHERE id = :id")
    fun get(id: Int): SupportProject?

    @Query("SELECT * FROM SupportProject")
    fun get(): List<SupportProject>

    @Query("DELETE FROM SupportProject")
    fun delete()
}
