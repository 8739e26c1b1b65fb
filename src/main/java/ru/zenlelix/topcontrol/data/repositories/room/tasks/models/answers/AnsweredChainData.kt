/*
 * Persists one answered chain item for an execution as a Room row and turns it into a domain
 * ChainItem through the Parseble contract, so stored answers can be rebuilt as chain items.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.task.ChainItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ShuffleType

@Entity
data class AnsweredChainData (
    @PrimaryKey var id: Int = 0,
    var answeredPosition: Int = 0,
    var position: Int = 0,
    var executionId: Int = 0,
    var name: String = "",
    var viewType: String = "",
    var color: String? = null,
    val shuffleType: ShuffleType = ShuffleType.DEFAULT
) : Parseble<ChainItem> {

    /**
     * Arguments are positional, so their order matters: answeredPosition is passed rather than
     * position, and neither position nor executionId reaches the ChainItem.
     */
    override fun parse(): ChainItem = ChainItem(
        id,
        answeredPosition,
        viewType,
        name,
        color,
        shuffleType = shuffleType
    )

    /**
     * Every row counts as valid, because no field is checked.
     */
    override fun isValid(): Boolean = true
}
