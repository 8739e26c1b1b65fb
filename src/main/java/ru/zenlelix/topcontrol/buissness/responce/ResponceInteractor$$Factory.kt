/*
 * Toothpick factory that returns a new ResponceInteractor on each call; with no injected fields it
 * needs no member injector and ignores the scope.
 */
package ru.zenlelix.topcontrol.buissness.responce

import toothpick.Factory
import toothpick.Scope

class `ResponceInteractor$$Factory` : Factory<ResponceInteractor> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): ResponceInteractor {
        return ResponceInteractor()
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
