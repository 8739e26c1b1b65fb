/*
 * Reads a chain's answeredPosition, so it can be passed wherever a function from chain to Int is
 * expected.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData

internal object AnsweredPositionSelector : (AnsweredChainData) -> Int {
    override fun invoke(chain: AnsweredChainData): Int {
        return chain.answeredPosition
    }

}
