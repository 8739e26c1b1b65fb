/*
 * Mirrors log lines to logcat and appends them to files through FileManager, then uploads the
 * stored files through RequestManager. init must run before any other member is used, because
 * context, token, URL, version and device id are lateinit and throw if read earlier. The login
 * field is shared state: init, onLoginChange and onLogout set it, while newFileHeader and each
 * upload read its value at that moment. sendToServer works on the IO dispatcher in GlobalScope, so
 * it returns at once and the uploads finish later.
 */
package ru.zenlelix.topcontrol.logger

import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenlelix.topcontrol.R

object Logger {


    /**
     * Computed once when the object is first touched and reused in every file header.
     */
    private val modelName: String = "${Build.MANUFACTURER} ${Build.MODEL}"
    private lateinit var deviceId: String


    private lateinit var connectionUrl: String
    private lateinit var context: Context
    private lateinit var versionName: String
    private lateinit var authToken: String

    /**
     * An empty string means no user; a null login passed to init is stored as empty.
     */
    var login: String = ""

    fun init(
        context: Context,
        connectionUrl: String,
        authToken: String,
        versionName: String,
        deviceId: String,
        login: String?
    ) {
        Log.d("TopControl", "Logger initialization")
        Logger.context = context
        Logger.versionName = versionName
        Logger.connectionUrl = connectionUrl
        Logger.authToken = authToken
        Logger.deviceId = deviceId
        Logger.login = login ?: ""
        // Replaces whatever default uncaught-exception handler was set before init.
        Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler())
    }

    fun d(tag: String, message: String) {
        Log.d(tag, message)
        FileManager.appendLogToFile(context, createLogString(tag, message))
    }

    fun e(throwable: Throwable) {
        Log.e("[ERROR]", "Error without tag", throwable)
        // Unlike the tagged overloads, this writes the raw stack trace with no timestamp or tag.
        FileManager.appendLogToFile(context, throwable.printStackTraceToString())
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
        FileManager.appendLogToFile(context, createLogString(tag, message))
    }

    @Suppress("SwallowedException")
    fun sendToServer() {
        // Files are handled one by one: a failed upload shows an error toast and the loop goes on
        // to the next file, leaving the failed file in place.
        GlobalScope.launch(Dispatchers.IO) {
            for (file in FileManager.getLastFiles(context)) {
                try {
                    @Suppress("HardCodedStringLiteral")
                    val response =
                        RequestManager.sendReport(authToken, connectionUrl, versionName, login, file)
                    Log.d("TopControl", "Logs successful sended $response")
                    // The file is deleted only after the server has answered, so an exception
                    // thrown by sendReport keeps it on disk.
                    file.delete()
                    // A Toast must be shown on the main thread, so each result switches there
                    // before displaying it.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.logs_sended, response.name),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Log.e("TopControl", e.printStackTraceToString())
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.logs_send_error, file.name),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }


    /**
     * A getter, not a stored value, so each read picks up the current login.
     */
    val newFileHeader: String
        get() = " User Id = $login \n" +
                " Device Id = $deviceId \n" +
                " Model = $modelName \n" +
                "=============================="


    fun onLogout() {
        d("TopControl", "User Logout")
        login = ""
    }

    fun onLoginChange(login: String) {
        Logger.login = login
        // This marker line is written raw, without the timestamp that createLogString adds.
        FileManager.appendLogToFile(context, "====== New login in app $login ====== \n")
    }

}
