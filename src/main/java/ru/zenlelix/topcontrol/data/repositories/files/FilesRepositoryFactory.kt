/*
 * A Toothpick factory for FilesRepository. It builds the instance, then fills its injected fields
 * from the ApplicationScope ancestor of the requesting scope, so the context always comes from
 * that application-level scope.
 */
package ru.zenlelix.topcontrol.data.repositories.files

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `FilesRepository$$Factory` : Factory<FilesRepository> {

    private val memberInjector: MemberInjector<FilesRepository> = `FilesRepository$$MemberInjector`()

    override fun createInstance(scope: Scope): FilesRepository {
        val parentScope = getTargetScope(scope)
        val instance = FilesRepository()

        // Injection runs right after construction, before the instance is returned, so lateinit
        // fields are set before any caller sees the instance.
        memberInjector.inject(instance, parentScope)

        return instance
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.getParentScope(ApplicationScope::class.java)
    }

    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = true
}
