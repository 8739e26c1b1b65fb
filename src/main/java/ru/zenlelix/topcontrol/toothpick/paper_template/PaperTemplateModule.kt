/*
 * Toothpick module that makes IPaperTemplateInteractor injections resolve to
 * PaperTemplateInteractor, created inside the scope where the module is installed.
 */
package ru.zenlelix.topcontrol.toothpick.paper_template

import ru.zenlelix.topcontrol.buissness.paper_template.IPaperTemplateInteractor
import ru.zenlelix.topcontrol.buissness.paper_template.PaperTemplateInteractor
import toothpick.config.Module

class PaperTemplateModule : Module() {
	init {
		bind(IPaperTemplateInteractor::class.java).to(PaperTemplateInteractor::class.java).instancesInScope()
	}
}
