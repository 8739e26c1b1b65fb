/*
 * Creates FullscreenGalleryInteractor for Toothpick by calling its no-argument constructor, then
 * filling its injected fields from the given scope through a member injector.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_gallery

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick locates this factory by its generated class name
class `FullscreenGalleryInteractor$$Factory`: Factory<FullscreenGalleryInteractor> {

    private val memberInjector: MemberInjector<FullscreenGalleryInteractor> = `FullscreenGalleryInteractor$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): FullscreenGalleryInteractor {
        val targetScope = getTargetScope(scope)
        val fullscreenGalleryInteractor = FullscreenGalleryInteractor()
        // Injection must happen before the instance is returned, because roomRepository is
        // lateinit and reading it first would throw.
        memberInjector.inject(fullscreenGalleryInteractor, targetScope)
        return fullscreenGalleryInteractor
    }

    /**
     * False means no scope is pinned, so getTargetScope hands back the caller's scope unchanged.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
