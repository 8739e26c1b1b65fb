/*
 * Toothpick factory for DailyTrackService. createInstance builds the service with its no-arg
 * constructor, then has the member injector fill its @Inject fields. It uses the passed scope as
 * the target, since no scope annotation is declared.
 */
package ru.zenlelix.topcontrol.data.services

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `DailyTrackService$$Factory`: Factory<DailyTrackService> {
    private var memberInjector: MemberInjector<DailyTrackService>? = `DailyTrackService$$MemberInjector`()

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope?): DailyTrackService {
        val targetScope = getTargetScope(scope)
        val target = DailyTrackService()
        memberInjector!!.inject(target, targetScope)
        return target
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
