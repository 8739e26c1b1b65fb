/*
 * Declares an empty singleton object with no members.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

object TaskProgressDataMapper {
}
