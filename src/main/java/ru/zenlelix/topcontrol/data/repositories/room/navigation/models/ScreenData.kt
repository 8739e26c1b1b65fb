package ru.zenlelix.topcontrol.data.repositories.room.navigation.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.login.ScreenItem

/**
 * A screen the server allows for the agent, stored in the ScreenData table.
 */
@Entity
class ScreenData(
    @PrimaryKey
    val id: Int,
    val name: String?,
    val description: String?,
    val title: String?,
    val platform: String?
) : Parseble<ScreenItem> {

    override fun parse(): ScreenItem = ScreenItem(id, name, description, title, platform)

    override fun isValid(): Boolean = true
}
