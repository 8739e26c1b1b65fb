/*
 * Binds ISettingsInteractor to SettingsInteractor, so scope lookups of the interface get that
 * class; SettingsViewModel returns this module from getModule.
 */
package ru.zenlelix.topcontrol.knd.toothpick.settings

import ru.zenlelix.topcontrol.knd.buissness.settings.ISettingsInteractor
import ru.zenlelix.topcontrol.knd.buissness.settings.SettingsInteractor

import toothpick.config.Module

class SettingsModule : Module() {
    init {
        bind(ISettingsInteractor::class.java).to(SettingsInteractor::class.java).instancesInScope()
    }
}
