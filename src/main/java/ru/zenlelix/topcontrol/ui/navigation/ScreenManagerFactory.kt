/*
 * Supplies ScreenManager instances to toothpick. It makes a new one on every request in the scope
 * it is given and reports no singleton or scope annotation.
 */
package ru.zenlelix.topcontrol.ui.navigation

import toothpick.Factory
import toothpick.Scope

class `ScreenManager$$Factory` : Factory<ScreenManager> {
    override fun createInstance(scope: Scope): ScreenManager {
        return ScreenManager()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
