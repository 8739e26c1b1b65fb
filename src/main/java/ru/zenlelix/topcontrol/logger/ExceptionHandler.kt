/*
 * Logs an uncaught exception through Logger, triggers a send to the server, then passes it to the
 * default handler that was installed when this was created.
 */
package ru.zenlelix.topcontrol.logger

import android.util.Log

class ExceptionHandler : Thread.UncaughtExceptionHandler {

    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("Toddler", "uncaughtException")

        Logger.e(throwable)
        Logger.sendToServer()

        defaultHandler.uncaughtException(thread, throwable)
    }
}
