/*
 * A view model whose only own member is an injected IResponceInteractor. getModule returns a new
 * ResponceModule on every call.
 */
package ru.zenlelix.topcontrol.ui.responce.viewmodels

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.responce.IResponceInteractor
import ru.zenlelix.topcontrol.toothpick.responce.ResponceModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import toothpick.config.Module

class ResponceViewModel : BaseLifecycleViewModel() {

    override fun getModule(): Module {
        return ResponceModule()
    }

    @Inject
    protected lateinit var interactor: IResponceInteractor

}
