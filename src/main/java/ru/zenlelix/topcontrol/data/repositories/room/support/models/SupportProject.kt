package ru.zenlelix.topcontrol.data.repositories.room.support.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "support_projects")
data class SupportProject(

    @PrimaryKey()
    var id: Int = 0,

    @ColumnInfo(name = "name")
    var name: String?,

    @ColumnInfo(name = "position")
    var position: Int,

    @ColumnInfo(name = "deleted_at")
    var deletedAt: Long?

){
    /**
     * Gives name, or an empty string when name is null.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
