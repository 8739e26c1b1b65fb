/*
 * Toothpick factory that builds WebViewInteractor with its no-argument constructor and injects
 * nothing. It reports no scope annotation and returns the given scope unchanged.
 */
package ru.zenlelix.topcontrol.buissness.web_view

import toothpick.Factory
import toothpick.Scope

class `WebViewInteractor$$Factory` : Factory<WebViewInteractor> {
    override fun createInstance(scope: Scope): WebViewInteractor {
        var webViewInteractor = WebViewInteractor()
        return webViewInteractor
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
