/*
 * Returns the state's color, or null when the state itself is null.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import ru.zenlelix.topcontrol.data.repositories.room.state.models.StateData

internal object StateDataColor : (StateData?) -> String? {
    override fun invoke(repo: StateData?) = repo?.color
}
