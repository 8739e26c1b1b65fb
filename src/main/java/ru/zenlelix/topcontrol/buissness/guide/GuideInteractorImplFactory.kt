package ru.zenlelix.topcontrol.buissness.guide

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

/**
 * There is no scope annotation, so each request builds a new instance and none is shared.
 */
class `GuideInteractorImpl$$Factory` : Factory<GuideInteractorImpl> {
  private val memberInjector: MemberInjector<GuideInteractorImpl>
  /**
   *
   * @return false because GuideInteractorImpl has no scope annotation.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   *
   * @return false because the annotation of GuideInteractorImpl has no singleton attribute
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  /**
   * Returns the target scope on which GuideInteractorImpl has to be installed.
   * @param scope the scope on which the factory is installed.
   * @return the target scope on which GuideInteractorImpl has to be installed.
   */
  override fun getTargetScope(scope: Scope): Scope {
    // The target scope is the requesting scope itself, so dependencies come from there, including
    // bindings in a subscope.
    return scope
  }

  /**
   * Creates an instance of GuideInteractorImpl with its dependencies injected.
   *
   * @param scope the scope from which this instance should be taken (might be a subscope of the one
   * it's been installed on).
   * @return an instance of GuideInteractorImpl with its dependencies injected.
   */
  override fun createInstance(scope: Scope): GuideInteractorImpl {
    val targetScope = getTargetScope(scope)
    // The instance is created with its no-argument constructor. Its fields stay uninitialised
    // until the member injector runs on the next line.
    val guideInteractorImpl : ru.zenlelix.topcontrol.buissness.guide.GuideInteractorImpl = GuideInteractorImpl()
    memberInjector.inject(guideInteractorImpl, targetScope)
    return guideInteractorImpl
  }

  init {
        // The injector is built once per factory and reused for every instance.
        memberInjector = ru.zenlelix.topcontrol.buissness.guide.`GuideInteractorImpl$$MemberInjector`()
      }
}
