package ru.zenlelix.topcontrol.data.repositories.updates

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.utils.calculateMD5
import toothpick.Toothpick

/**
 * App self-update as the main screen runs it: the check finds a newer build on the stand-in,
 * its APK is downloaded and, with its md5 checked, handed to the installer through the
 * FileProvider; a download that does not match the md5 is not kept.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UpdatesRepositoryTest {

    @Test
    fun newerBuildDownloadedCheckedAndHandedToTheInstaller() {
        val host = AppHost().launch().grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).signIn()
        try {
            fun confirm(title: Int) {
                host.waitUntil("the dialog ${host.app.getString(title)}") { host.app.getString(title) in host.texts() }
                host.dialogButton(DialogInterface.BUTTON_POSITIVE)
            }
            confirm(R.string.title_updates_avalible)
            confirm(R.string.title_updates_install_title)
            val install = host.external.single { it.action == Intent.ACTION_INSTALL_PACKAGE }
            assertEquals("demo.rtds.team.fileprovider", install.data!!.authority)
            val apk = File(host.app.getExternalFilesDir(null), "updates/" + install.data!!.lastPathSegment)
            val updates = Toothpick.openScope(host.app).getInstance(UpdatesRepository::class.java)
            val update = updates.checkIsUpdateAvailable().blockingGet().first
            assertEquals(update.md5, apk.calculateMD5())

            update.md5 = "0".repeat(32)
            updates.downloadUpdate(update).test().await().assertError(Throwable::class.java)
            assertFalse(apk.exists())
        } finally {
            host.stop()
        }
    }
}
