/*
 * Gson target holding an entity id and the id list from entity_ids, which parse converts into
 * ListData.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ListData

class ServerListData : Parseble<ListData> {

    @SerializedName("entity_id")
    val entityId: Int? = null

    @SerializedName("entity_ids")
    val entityValueIds: ArrayList<Int>? = null

    override fun isValid(): Boolean {
        return true
    }

    /**
     * parse uses no !! here, so both fields pass through as null when they are absent from the
     * JSON.
     */
    override fun parse(): ListData {
        return ListData(
                entityId = entityId,
                entityValueIds = entityValueIds
        )
    }

}
