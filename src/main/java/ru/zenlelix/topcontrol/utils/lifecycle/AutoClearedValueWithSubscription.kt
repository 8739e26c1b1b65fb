package ru.zenlelix.topcontrol.utils.lifecycle

import androidx.lifecycle.Lifecycle

/**
 * An AutoClearedValue that is subscribed while its owner is resumed and unsubscribed when it
 * pauses.
 */
class AutoClearedValueWithSubscription<T : ISubscription> : AutoClearedValue<T>() {
    override fun onEvent(value: T, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> value.subscribe()
            Lifecycle.Event.ON_PAUSE -> value.unsubscribe()
            else -> Unit
        }
    }
}
