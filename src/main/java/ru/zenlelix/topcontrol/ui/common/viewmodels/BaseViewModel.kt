package ru.zenlelix.topcontrol.ui.common.viewmodels

/**
 * A view model with the base members only; its injector is the one the registry names.
 */
abstract class BaseViewModel : BaseLifecycleViewModel()
