/*
 * Reads and writes navigation_items rows. insertScreens overwrites any row whose primary key
 * already exists, and getScreens returns every stored row without filtering.
 */
package ru.zenlelix.topcontrol.data.repositories.room.navigation

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.zenlelix.topcontrol.data.repositories.room.navigation.models.ScreenData

@Dao
interface NavigationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertScreens(screens: List<ScreenData>)

    @Query("SELECT * from navigation_items")
    fun getScreens(): List<ScreenData>
}
