/*
 * Creates OpenedTasksViewModel instances for the Toothpick dependency-injection library. It builds
 * the object with its no-argument constructor and then fills its fields from the scope. No scope
 * annotation is reported, so the caller's scope is used unchanged.
 */
package ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OpenedTasksViewModel$$Factory implements Factory<OpenedTasksViewModel> {

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    private MemberInjector<OpenedTasksViewModel> memberInjector = new OpenedTasksViewModel$$MemberInjector();

    @Override
    public OpenedTasksViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        OpenedTasksViewModel instance = new OpenedTasksViewModel();
        // Injection must follow construction, because the fields are lateinit and stay unset until
        // this call.
        memberInjector.inject(instance, targetScope);
        return instance;
    }
}
