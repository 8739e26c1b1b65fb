/*
 * Toothpick factory that creates TrackRepository through its no-argument constructor and then
 * fills its @Inject fields with the member injector, resolving them from the parent scope
 * annotated with ApplicationScope. hasScopeAnnotation returning true tells Toothpick that the
 * class carries a scope annotation.
 */
package ru.zenlelix.topcontrol.data.repositories.track

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TrackRepository$$Factory` : Factory<TrackRepository> {

    private var memberInjector: MemberInjector<TrackRepository> = `TrackRepository$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope =
        scope.getParentScope(ApplicationScope::class.java)

    override fun createInstance(scope: Scope): TrackRepository {
        val targetScope = getTargetScope(scope) // Скоуп, помеченный ApplicationScope
        val repo = TrackRepository()
        memberInjector.inject(repo, targetScope) // Устанавливаем все поля annotation-ом @Inject
        return repo
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = true
}
