/*
 * A predicate that keeps components of the given chain at its current answeredPosition; the chain
 * id and the position must both match, as in ChainColorFilter.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData

internal class ChainValidityFilter(private val chain: AnsweredChainData) :
    (AnsweredComponentData) -> Boolean {

    override fun invoke(c: AnsweredComponentData): Boolean {
        return c.chainId == chain.id && c.answeredPosition == chain.answeredPosition
    }
}
