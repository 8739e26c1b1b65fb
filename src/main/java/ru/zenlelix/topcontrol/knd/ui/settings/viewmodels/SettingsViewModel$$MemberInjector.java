/*
 * Injects a SettingsViewModel in two steps. The base view-model injector first fills the inherited
 * fields, then the interactor is looked up by its interface in the same scope. That interface
 * resolves through the binding that SettingsModule declares.
 */
package ru.zenlelix.topcontrol.knd.ui.settings.viewmodels;

import ru.zenlelix.topcontrol.knd.buissness.settings.ISettingsInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

// Java, so the protected interactor field is reachable from the same package
public final class SettingsViewModel$$MemberInjector implements MemberInjector<SettingsViewModel> {
  private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

  @Override
  public void inject(SettingsViewModel target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.interactor = scope.getInstance(ISettingsInteractor.class);
  }
}
