/*
 * Creates FullscreenPolygonInteractor for Toothpick: the no-argument constructor runs first, then
 * the member injector fills its repository fields from the given scope.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_polygon

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick locates this factory by its generated class name
class `FullscreenPolygonInteractor$$Factory`: Factory<FullscreenPolygonInteractor> {

    private val memberInjector: MemberInjector<FullscreenPolygonInteractor> = `FullscreenPolygonInteractor$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): FullscreenPolygonInteractor {
        val targetScope = getTargetScope(scope)
        val fullscreenPolygonInteractor = FullscreenPolygonInteractor()
        // Injection must come before the return, since both repository fields are lateinit and
        // would throw if read first.
        memberInjector.inject(fullscreenPolygonInteractor, targetScope)
        return fullscreenPolygonInteractor
    }

    /**
     * False here means no scope is pinned, so getTargetScope returns the caller's scope unchanged.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
