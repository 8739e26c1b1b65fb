/*
 * Builds ComponentAttachmentRepository for the Toothpick scope tree. createInstance looks up the
 * parent scope marked with ApplicationScope, constructs the repository with its empty constructor,
 * and then runs the member injector against that scope to fill its fields.
 */
package ru.zenlelix.topcontrol.data.repositories.component_attachment

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ComponentAttachmentRepository$$Factory` : Factory<ComponentAttachmentRepository> {
    private val memberInjector: MemberInjector<ComponentAttachmentRepository> =
            `ComponentAttachmentRepository$$MemberInjector`()

    override fun createInstance(scope: Scope): ComponentAttachmentRepository {
        val targetScope = getTargetScope(scope)
        val instance = ComponentAttachmentRepository()
        memberInjector.inject(instance, targetScope)
        return instance
    }

    override fun getTargetScope(scope: Scope): Scope {
        // Dependencies are resolved from the ApplicationScope ancestor, not from the scope that
        // made the request.
        return scope.getParentScope(ApplicationScope::class.java)
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
