/*
 * Room DAO for SupportTopic rows: bulk replace-on-conflict insert, lookups by one id, by an id
 * list or all, and deletion of every row.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportTopic

@Dao
interface SupportTopicDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<SupportTopic>)

    /**
     * Used with link-derived ids; an empty list matches nothing.
     */
    @Query("SELECT * FROM SupportTopic WHERE id IN (:ids)")
    fun get(ids: List<Int>?): List<SupportTopic>

    @Query("SELECT * FROM SupportTopic WHERE id = :id")
    fun get(id: Int): SupportTopic?

    @Query("SELECT * FROM SupportTopic")
    fun get(): List<SupportTopic>

    @Query("DELETE FROM SupportTopic")
    fun delete()
}
