/*
 * Represents a server link from one chain to a next chain, with an optional condition, and turns
 * it into ChainToChainData. The condition arrives as a raw JSON object and is stored as its JSON
 * text.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainToChainData
import ru.zenlelix.topcontrol.utils.JsonUtils

class ServerChainToChainData: Parseble<ChainToChainData> {
    /**
     * parse does not read this field; it builds its own condition string from condition.
     */
    var conditionString: String? = null

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("current_chain_id")
    var currentChainId: Int? = null
        private set

    @SerializedName("next_chain_id")
    var nextChainId: Int? = null
        private set

    /**
     * Holding a generic JsonObject lets any condition shape be read without a typed model.
     */
    @SerializedName("condition")
    private var condition: JsonObject? = null

    @SerializedName("position")
    var position: Int = 0
        private set

    var executionId: Int = 0

    /**
     * id and currentChainId must be set or this throws, while nextChainId may stay null.
     */
    override fun parse(): ChainToChainData {
        return ChainToChainData(
                id = id!!,
                currentChainId = currentChainId!!,
                nextChainId = nextChainId,
                conditionString = JsonUtils.gson.toJson(condition),
                position = position,
                executionId = executionId
        )
    }

    override fun isValid(): Boolean {
        return true
    }
}
