/*
 * Builds PaperTemplateLoginInteractor objects for Toothpick. The instance is created with its
 * no-argument constructor, and both repositories are then injected from the resolved scope.
 * Callers receive it only after injection has finished.
 */
package ru.zenlelix.topcontrol.buissness.paper_template_login

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `PaperTemplateLoginInteractor$$Factory` : Factory<PaperTemplateLoginInteractor> {
  private val memberInjector: MemberInjector<PaperTemplateLoginInteractor> = `PaperTemplateLoginInteractor$$MemberInjector`()

  override fun createInstance(scope: Scope): PaperTemplateLoginInteractor {
    val targetScope = getTargetScope(scope)
    val instance = PaperTemplateLoginInteractor()
    memberInjector.inject(instance, targetScope)
    return instance
  }

  /**
   * Returns the incoming scope, so both repositories resolve from it.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags report that the interactor class carries no scope or singleton annotation.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
