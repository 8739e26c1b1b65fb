/*
 * Extension helpers for syncing an ObservableList with a new list, reading the device's ANDROID_ID
 * setting, and computing a file's MD5 as 32 lowercase hex characters. The list sync edits the list
 * in place so its observers see changes. MD5 failures are logged and reported as null.
 */
package ru.zenlelix.topcontrol.utils

import android.content.Context
import android.provider.Settings
import android.util.Log

import androidx.databinding.ObservableList

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * The lock is the file-level class, so calls on every list are serialised against each other.
 */
@Synchronized
fun <Item> ObservableList<Item>.update(list: List<Item>?, always: Boolean = true) {
    lateinit var intersectedList: List<Item>
    lateinit var remainingElementsFromStaticList: List<Item>
    lateinit var extraElementFromModifiable: List<Item>

    // With always set, the content is simply replaced; the diff below then finds equal sizes and
    // equal items and changes nothing more.
    if (always) {
        clear()
        this.addAll(list ?: emptyList())
    }

    if (list == null) return
    if (list.isEmpty()) clear()
    else {
        // Diff path, e.g. this=[a,b,c] and list=[a,x]: the overlap is 2, so slot 1 becomes x and
        // the extra c is removed.
        val lastIndexForIntersectedList = if (size > list.size) list.size else size
        intersectedList = list.subList(
            if (lastIndexForIntersectedList == 0) 0 else lastIndexForIntersectedList,
            list.size
        )

        // When the new list is longer, e.g. this=[a] and list=[a,b,c], the tail [b,c] is appended
        // after the overlap is compared.
        remainingElementsFromStaticList = if (list.size > size) intersectedList else emptyList()
        extraElementFromModifiable = if (size > list.size && !isEmpty())
            subList(lastIndexForIntersectedList, size) else emptyList()

        val iterator = listIterator()
        var i = 0
        while (iterator.hasNext() && i < lastIndexForIntersectedList) {
            val el1 = iterator.next()
            val el2 = list[i++]
            // Only slots that differ are set, so unchanged slots raise no change events.
            if (el1!! != el2) iterator.set(el2)
        }
        removeAll(extraElementFromModifiable)
        addAll(remainingElementsFromStaticList)
    }
}


/**
 * Extension function to get unique device id
 */
fun Context.getUniqueDeviceId(): String {
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

fun File.calculateMD5(): String? {
    val digest: MessageDigest = try {
        MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        Log.e("MD5", e.message)
        return null
    }
    val inputStream: InputStream = try {
        FileInputStream(this)

    } catch (e: FileNotFoundException) {
        Log.e("MD5", e.message)
        return null
    }
    // The file is read in 8 KiB chunks, and read returns -1 at end of file, which ends the loop.
    val buffer = ByteArray(8192)
    var read: Int
    try {
        while (inputStream.read(buffer).also { read = it } > 0) {
            digest.update(buffer, 0, read)
        }
        val md5sum = digest.digest()
        val bigInt = BigInteger(1, md5sum)
        var output = bigInt.toString(16)
        // Fill to 32 chars
        output = String.format("%32s", output).replace(' ', '0')
        return output
    } catch (e: IOException) {
        Log.e("MD5", e.message)
        return null
    } finally {
        // The stream is closed whether hashing succeeds or fails; an error while closing is only
        // logged and leaves the result unchanged.
        try {
            inputStream.close()
        } catch (e: IOException) {
            Log.e("MD5", e.message)
        }
    }
}
