/*
 * Creates TrackService objects for Toothpick and injects their fields from the same scope that
 * requested them. getTargetScope returns its argument unchanged, and no scope annotation is
 * reported.
 */
package ru.zenlelix.topcontrol.data.services

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TrackService$$Factory` : Factory<TrackService> {
    private val memberInjector: MemberInjector<TrackService> = `TrackService$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): TrackService {
        val targetScope = getTargetScope(scope)
        val target = TrackService()
        memberInjector.inject(target, targetScope)
        return target
    }

    /**
     * False, so the instance is not tied to any particular scope.
     */
    override fun hasScopeAnnotation(): Boolean = false
}
