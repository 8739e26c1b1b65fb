/*
 * Keeps the app log in a per-login text file under the external files directory and rotates it by
 * size. appendLogToFile picks the current file under a lock on this object. A file over 512 KB is
 * renamed with a timestamp, and a fresh one is created with Logger's header, after which files
 * beyond the ten newest are deleted. The text is then queued on one background thread that appends
 * it. getLastFiles returns the two most recently modified files for sending.
 */
package ru.zenlelix.topcontrol.logger

import android.content.Context
import android.util.Log
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FileManager {

    private const val MAX_FILE_COUNT = 10
    private const val MAX_FILE_SIZE = 512 * 1024 // 512 KB
    private const val SEND_FILES_COUNT = 2

    private const val FILE_DIR = "/log/"
    private const val FILE_NAME = "log"
    private const val FILE_EXT = ".txt"
    private const val InvalidIndex = -1
    private const val TAG = "FileManager"

    /**
     * With a single thread, queued writes run in the order they were queued, so the header of a
     * new file always lands before later entries.
     */
    private val logDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    fun getLastFile(context: Context): File = getFile(context, generateName())

    /**
     * Returns null when external storage is unavailable; an existing directory is returned as is.
     */
    private fun getLogDirectory(context: Context): File? {
        context.getExternalFilesDir(null)?.let { logsDir ->
            val dir = File(logsDir.path + FILE_DIR)
            dir.mkdir()

            return dir
        }

        return null
    }


    /**
     * Sorting ascending and taking the last two gives the two newest files, oldest first; the
     * result is empty if the directory cannot be read.
     */
    fun getLastFiles(context: Context): List<File> {
        getLogDirectory(context)?.let { dir ->
            dir.listFiles()?.toList()
                ?.sortedBy { file -> file.lastModified() }
                ?.takeLast(SEND_FILES_COUNT)
                ?.let { files ->
                    return files
                }
        }

        return listOf()
    }

    private val filenameWithTime: String
        get() {
            val simpleDateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
            val dateTime = Calendar.getInstance()
            return "${FILE_NAME}_${simpleDateFormat.format(dateTime.time)}$FILE_EXT"
        }

    /**
     * A path that exists but is not a regular file also counts as oversized.
     */
    private fun isOverSize(file: File) = if (file.isFile) file.length() > MAX_FILE_SIZE else true

    private fun generateName(): String {
        val login = if (Logger.login.indexOf("@") != InvalidIndex) {
            Logger.login.substring(0, Logger.login.indexOf("@"))
        } else {
            Logger.login
        }

        return if (Logger.login.isNotEmpty()) "${FILE_NAME}_$login$FILE_EXT" else "$FILE_NAME$FILE_EXT"
    }

    private fun getFile(context: Context, fileName: String): File {
        return File(getLogDirectory(context), fileName)
    }

    private fun clearOldFiles(context: Context) {
        getLogDirectory(context)?.let { dir ->
            dir.listFiles()
                .toList()
                .sortedByDescending { file -> file.lastModified() }
                .forEachIndexed { index, file ->
                    if (index >= MAX_FILE_COUNT && file.exists()) {
                        file.delete()
                    }
                }
        }
    }

    // Renames an oversized log file with a timestamp and starts a fresh one
    private fun getFile(context: Context): File? {
        val myFile = getLastFile(context)
        if (myFile != null) {
            if (myFile.exists()) {
                if (isOverSize(myFile)) {
                    // The timestamped name has the form log_yyyy_MM_dd_HH_mm_ss.txt, without the
                    // login.
                    val newFile = getFile(context, filenameWithTime)
                    Log.d(TAG, "Rename log file to ${newFile.path}")
                    myFile.renameTo(newFile)

                    // After the rename the login-named file no longer exists, so this call takes
                    // the creation branch.
                    getFile(context).let { lastFile ->
                        return lastFile
                    }
                }
            } else {
                try {
                    Log.d(TAG, "Create new log file ${myFile.path}")
                    myFile.createNewFile()

                    writeLogToFile(myFile, Logger.newFileHeader)
                    // Pruning happens only when a new file is created.
                    clearOldFiles(context)
                } catch (e: IOException) {
                    Log.e(TAG, "Failed to create a log file")
                    e.printStackTrace()
                }
            }
        }

        return myFile
    }

    private fun writeLogToFile(file: File?, text: String?) {
        // Writing runs on a single background thread, so callers return before the text reaches the file.
        GlobalScope.launch(logDispatcher) {
            // If the file disappeared before the task ran, the text is dropped.
            if (file == null || !file.exists() || text.isNullOrEmpty()) return@launch
            BufferedWriter(
                FileWriter(file, true)
            ).use {
                it.append(text)
                it.newLine()
            }
        }
    }

    fun appendLogToFile(context: Context, text: String?) {
        // The lock covers only the lookup, rename and creation; the append itself runs later on
        // logDispatcher.
        writeLogToFile(synchronized(this) { getFile(context) }, text)
    }

}
