/*
 * Toothpick module that makes IRejectionReasonInteractor injections resolve to
 * RejectionReasonInteractor, with instances created inside the scope that installs the module.
 */
package ru.zenlelix.topcontrol.toothpick.rejection_reason_dialog

import ru.zenlelix.topcontrol.buissness.rejection_reason.IRejectionReasonInteractor
import ru.zenlelix.topcontrol.buissness.rejection_reason.RejectionReasonInteractor
import toothpick.config.Module

class RejectionReasonModule : Module() {
	init {
		bind(IRejectionReasonInteractor::class.java).to(RejectionReasonInteractor::class.java).instancesInScope()
	}
}
