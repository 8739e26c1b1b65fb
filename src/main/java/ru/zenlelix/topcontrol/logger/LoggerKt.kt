/*
 * Formats tagged log lines as "time [tag] : message" and turns a throwable's stack trace into a
 * String for the log file.
 */
@file:JvmName("LoggerKt")

package ru.zenlelix.topcontrol.logger

import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date

private const val TAG = "TopControl"
/**
 * SimpleDateFormat is not thread-safe, so each format call locks on this shared instance.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

internal fun createLogString(
    tag: String,
    message: String
) =
    "${synchronized(dateFormat) { dateFormat.format(Date()) }} [$tag] : $message"


internal fun Throwable.printStackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    this.printStackTrace(pw)
    return sw.toString()
}
