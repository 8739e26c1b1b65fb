package ru.zenlelix.topcontrol.utils.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that lives as long as the view of its owner: a fragment's view, or an activity. It
 * is dropped when that view is destroyed, so it holds no view past its life; reading it before it
 * is set, or after, throws.
 */
open class AutoClearedValue<T : Any> : ReadWriteProperty<LifecycleOwner, T> {
    private var value: T? = null

    override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the life of its view")

    override fun setValue(thisRef: LifecycleOwner, property: KProperty<*>, value: T) {
        this.value = value
        val owner = if (thisRef is Fragment) thisRef.viewLifecycleOwner else thisRef
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (this@AutoClearedValue.value !== value) {
                    source.lifecycle.removeObserver(this)
                    return
                }
                onEvent(value, event)
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    this@AutoClearedValue.value = null
                }
            }
        })
    }

    protected open fun onEvent(value: T, event: Lifecycle.Event) {}
}
