/*
 * Builds TaskDetailsViewModel instances for Toothpick: createInstance calls the no-argument
 * constructor, then passes the new object to the member injector, which fills its injected fields
 * from the scope.
 */
package ru.zenlelix.topcontrol.ui.task_details.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TaskDetailsViewModel$$Factory implements Factory<TaskDetailsViewModel> {
  private MemberInjector<TaskDetailsViewModel> memberInjector = new TaskDetailsViewModel$$MemberInjector();

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // There is no scope annotation, so the caller's scope is used as is. Instances are not kept as
    // singletons; each call creates a new view model.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public TaskDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TaskDetailsViewModel taskDetailsViewModel = new TaskDetailsViewModel();
    memberInjector.inject(taskDetailsViewModel, targetScope);
    return taskDetailsViewModel;
  }
}
