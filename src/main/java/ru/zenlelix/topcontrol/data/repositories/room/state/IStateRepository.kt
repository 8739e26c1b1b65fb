/*
 * Declares storing StateData rows and reading them per stage, or reading one by question and
 * matching value list.
 */
package ru.zenlelix.topcontrol.data.repositories.room.state

import ru.zenlelix.topcontrol.data.repositories.room.state.models.StateData

interface IStateRepository {

    fun save(states: List<StateData>)

    fun get(stageId: Int, questionId: Int = 0, intValues: List<Int>? = ArrayList()): StateData?

    fun getStates(stageId: Int): List<StateData>
}
