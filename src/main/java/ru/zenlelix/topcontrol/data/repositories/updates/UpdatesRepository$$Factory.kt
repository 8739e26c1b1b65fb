/*
 * Builds UpdatesRepository objects for Toothpick. Each call creates a new object and fills its
 * fields from the ApplicationScope ancestor of the requesting scope, so its dependencies come from
 * the application-wide scope and not from a child scope.
 */
package ru.zenlelix.topcontrol.data.repositories.updates

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `UpdatesRepository$$Factory` : Factory<UpdatesRepository> {

    private val memberInjector: MemberInjector<UpdatesRepository> = `UpdatesRepository$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope =
        scope.getParentScope(ApplicationScope::class.java)

    override fun createInstance(scope: Scope): UpdatesRepository {
        val targetScope = getTargetScope(scope)
        val repository = UpdatesRepository()
        memberInjector.inject(repository, targetScope)
        return repository
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    /**
     * True because the class carries a scope annotation, which ties the instance to the target
     * scope.
     */
    override fun hasScopeAnnotation(): Boolean = true
}
