/*
 * Passes StateData storage calls straight through to the state DAO of an injected
 * ExecutionDatabase, so database must be injected before any call.
 */
package ru.zenlelix.topcontrol.data.repositories.room.state

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.repositories.room.state.models.StateData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase

class StateRepository : IStateRepository {

    /**
     * Set by the member injector after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var database: ExecutionDatabase

    override fun save(states: List<StateData>) {
        dao.insert(states)
    }

    override fun get(stageId: Int, questionId: Int, intValues: List<Int>?): StateData? {
        return dao.get(stageId, questionId, intValues)
    }

    override fun getStates(stageId: Int): List<StateData> {
        return dao.get(stageId)
    }

    private val dao
        get() = database.stateDao
}
