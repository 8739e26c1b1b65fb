/*
 * Toothpick scope annotation kept at runtime so the library can read it.
 */
package ru.zenlelix.topcontrol.toothpick.common

import java.lang.annotation.Documented
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Documented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
