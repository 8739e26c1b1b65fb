/*
 * Builds UserStatusesRepository for Toothpick. createInstance finds the application-scoped
 * ancestor of the given scope, calls the empty constructor and has the member injector fill the
 * repository's fields from that ancestor.
 */
package ru.zenlelix.topcontrol.data.repositories.user_statuses

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `UserStatusesRepository$$Factory` : Factory<UserStatusesRepository> {

    private val memberInjector: MemberInjector<UserStatusesRepository> = `UserStatusesRepository$$MemberInjector`()

    override fun createInstance(scope: Scope): UserStatusesRepository {
        val targetScope = getTargetScope(scope)
        val userStatusesRepository = UserStatusesRepository()
        memberInjector.inject(userStatusesRepository, targetScope)
        return userStatusesRepository
    }

    override fun hasScopeAnnotation() = true

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Returns the nearest ancestor scope bound to ApplicationScope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.getParentScope(ApplicationScope::class.java)
}
