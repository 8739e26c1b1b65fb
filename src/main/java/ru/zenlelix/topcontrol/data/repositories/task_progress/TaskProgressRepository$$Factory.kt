/*
 * Builds TaskProgressRepository objects for the Toothpick injector. createInstance calls the
 * no-argument constructor and then passes the new object to
 * TaskProgressRepository$$MemberInjector, which fills its injected fields from the same scope.
 */
package ru.zenlelix.topcontrol.data.repositories.task_progress

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

@Suppress("ClassName")
class `TaskProgressRepository$$Factory` :
    Factory<TaskProgressRepository> {
    private val memberInjector: MemberInjector<TaskProgressRepository> =
        `TaskProgressRepository$$MemberInjector`()
    /**
     * The scope is returned unchanged and both annotation checks return false, so every
     * createInstance call builds a fresh repository in the scope it is given.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): TaskProgressRepository {
        val targetScope: Scope = getTargetScope(scope)
        val taskProgressRepository = TaskProgressRepository()
        // Injection must come after construction because the fields are lateinit, and reading one
        // before this call throws.
        memberInjector.inject(taskProgressRepository, targetScope)
        return taskProgressRepository
    }
}
