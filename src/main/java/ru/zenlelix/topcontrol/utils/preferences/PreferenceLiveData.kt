/*
 * Exposes one SharedPreferences key as LiveData. The read lambda, an extension on
 * SharedPreferences, fetches the value. When the LiveData becomes active it reads the key and
 * starts listening; each later change of that key is read again until the LiveData becomes
 * inactive. stringLiveData and booleanLiveData build the read with the caller's default.
 */
package ru.zenlelix.topcontrol.utils.preferences

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * The value of one key of a SharedPreferences, updated on every change while observed.
 */
private class PreferenceLiveData<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val read: SharedPreferences.(String) -> T
) : LiveData<T>() {
    /**
     * The listener is kept in a field because SharedPreferences holds its listeners only weakly. A
     * listener created inline could be collected and stop firing.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = preferences.read(key)
    }

    override fun onActive() {
        super.onActive()
        // Reading on activation picks up changes made while nobody was observing, since no
        // listener ran then.
        value = preferences.read(key)
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}

/**
 * getString's result is nullable in Kotlin; the elvis keeps this LiveData's value a non-null
 * String.
 */
fun stringLiveData(preferences: SharedPreferences, key: String, defValue: String): LiveData<String> =
    PreferenceLiveData(preferences, key) { getString(it, defValue) ?: defValue }

fun booleanLiveData(preferences: SharedPreferences, key: String, defValue: Boolean): LiveData<Boolean> =
    PreferenceLiveData(preferences, key) { getBoolean(it, defValue) }
