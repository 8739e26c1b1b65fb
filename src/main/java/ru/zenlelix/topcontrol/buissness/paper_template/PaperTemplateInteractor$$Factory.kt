/*
 * Builds PaperTemplateInteractor objects for Toothpick. createInstance resolves the target scope
 * and constructs the interactor with no arguments. It then lets the member injector set
 * downloadFilesRepository before handing the object back.
 */
package ru.zenlelix.topcontrol.buissness.paper_template

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `PaperTemplateInteractor$$Factory` : Factory<PaperTemplateInteractor> {
  private val memberInjector: MemberInjector<PaperTemplateInteractor> = `PaperTemplateInteractor$$MemberInjector`()

  override fun createInstance(scope: Scope): PaperTemplateInteractor {
    val targetScope = getTargetScope(scope)
    val instance = PaperTemplateInteractor()
    memberInjector.inject(instance, targetScope)
    return instance
  }

  /**
   * Resolution uses the caller's scope as is.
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
