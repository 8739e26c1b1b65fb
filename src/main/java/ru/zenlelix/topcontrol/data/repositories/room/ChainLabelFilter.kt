/*
 * A predicate that keeps labels whose chainId equals the given chain's id; the answered position
 * plays no part here, unlike the component filters.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LabelData

internal class ChainLabelFilter(private val chain: AnsweredChainData) : (LabelData) -> Boolean {
    override fun invoke(label: LabelData): Boolean {
        return label.chainId == chain.id
    }
}
