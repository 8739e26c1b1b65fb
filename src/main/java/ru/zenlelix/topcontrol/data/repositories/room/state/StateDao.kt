/*
 * Room DAO over the StateData table: the single-row get keeps only the first result, and an empty
 * intValues list matches nothing, giving null.
 */
package ru.zenlelix.topcontrol.data.repositories.room.state

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.zenlelix.topcontrol.data.repositories.room.state.models.StateData

@Dao
interface StateDao {

    /**
     * Rows whose value already exists are overwritten, even if they belong to another stage.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<StateData>)

    // A state bound to the question wins over a stage-wide one (questionId = 0)
    @Query("SELECT * FROM StateData WHERE stageId = :stageId AND (questionId = :questionId OR questionId = 0) AND value IN (:intValues) ORDER BY questionId DESC")
    fun get(stageId: Int, questionId: Int = 0, intValues: List<Int>? = ArrayList()): StateData?

    @Query("SELECT * FROM StateData WHERE stageId = :stageId")
    fun get(stageId: Int): List<StateData>
}
