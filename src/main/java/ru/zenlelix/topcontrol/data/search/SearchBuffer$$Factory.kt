/*
 * Toothpick factory for SearchBuffer that builds a new instance on each call. There is no scope or
 * singleton annotation, so the scope passed in is returned as the target.
 */
package ru.zenlelix.topcontrol.data.search

import toothpick.Factory
import toothpick.Scope

class `SearchBuffer$$Factory`: Factory<SearchBuffer> {
    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope?): SearchBuffer {
        return SearchBuffer()
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
