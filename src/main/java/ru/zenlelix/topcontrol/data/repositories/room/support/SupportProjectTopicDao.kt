/*
 * Room DAO for SupportProjectTopic link rows, each pairing a supportTopicId with a
 * supportProjectId, queried from either side.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProjectTopic

@Dao
interface SupportProjectTopicDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<SupportProjectTopic>)

    /**
     * With no matching links the query yields an empty list, even though the return type allows
     * null.
     */
    @Query("SELECT * FROM SupportProjectTopic WHERE supportTopicId = :id")
    fun getByTopic(id: Int): List<SupportProjectTopic>?

    @Query("SELECT * FROM SupportProjectTopic WHERE supportProjectId = :id")
    fun getByProject(id: Int): List<SupportProjectTopic>?

    @Query("SELECT * FROM SupportProjectTopic")
    fun get(): List<SupportProjectTopic>

    @Query("DELETE FROM SupportProjectTopic")
    fun delete()
}
