/*
 * A predicate that is true exactly when a state record is present (non-null).
 */
package ru.zenlelix.topcontrol.data.repositories.room

import ru.zenlelix.topcontrol.data.repositories.room.state.models.StateData

internal object StateDataPresent : (StateData?) -> Boolean {
    override fun invoke(s: StateData?): Boolean = s != null
}
