/*
 * Holds one chain selection; selectedChainId is nullable yet defaults to 0.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

data class SelectedChainData(
    var id: Int,
    var selectedChainId: Int? = 0,
    var position: Int,
    var executionId: Int,
    var name: String?
)
