/*
 * Holds one chain as placed in a component, with its display labels and validation flags; parse
 * keeps only id, position and execution id, so labels and validation values never reach
 * AnsweredChainData.
 */
package ru.zenlelix.topcontrol.data.models.task.answers.chain_manager

import java.io.Serializable

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData

data class ChainInComponentItem(
    val id: Int,
    val position: Int,
    val executionId: Int,
    var labels: List<LabelItem>? = null,
    val isContentValid: Boolean = false,
    val validColor: Int? = null,
    val validImage: String? = null
) : Parseble<AnsweredChainData>, Serializable {
    override fun isValid(): Boolean = isContentValid

    override fun parse(): AnsweredChainData {
        return AnsweredChainData(id, position, executionId = executionId)
    }

    override fun toString(): String {
        var result = ""
        labels?.forEach {
            // Each label becomes prefix, answer and postfix joined by spaces, with null parts
            // empty: prefix null, answer "5", postfix "kg" gives " 5 kg \n"; null labels give an
            // empty string.
            result += "${it.prefix ?: ""} ${it.answer ?: ""} ${it.postfix ?: ""} \n"
        }
        return result
    }

    fun getTitle(): String {
        var result = ""
        labels?.forEach {
            result += "${it.prefix ?: ""} ${it.answer ?: ""} ${it.postfix ?: ""} \n"
        }
        return result
    }
}
