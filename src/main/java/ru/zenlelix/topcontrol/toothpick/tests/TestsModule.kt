/*
 * Toothpick module binding ITestsInteractor to TestsInteractor, with instances built inside the
 * installing scope.
 */
package ru.zenlelix.topcontrol.toothpick.tests

import ru.zenlelix.topcontrol.buissness.tests.ITestsInteractor
import ru.zenlelix.topcontrol.buissness.tests.TestsInteractor
import toothpick.config.Module

class TestsModule : Module() {
    init {
        bind(ITestsInteractor::class.java)
            .to(TestsInteractor::class.java)
            .instancesInScope()
    }
}
