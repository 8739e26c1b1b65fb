/*
 * Answer holding the chain items produced under one chain id, plus optional validation.
 */
package ru.zenlelix.topcontrol.data.models.task.answers.chain_manager

import ru.zenlelix.topcontrol.data.models.task.answers.Answer
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class ChainManagerAnswer(
    val producedChainId: Int,
    override var value: List<ChainInComponentItem>?,
    val validation: ValidationItem?
) : Answer<List<ChainInComponentItem>>(value) {

    /**
     * An empty list counts as valid, because all returns true on it; a null list does not.
     */
    override fun isValid(): Boolean = value?.all { it.isContentValid } ?: false
}
