/*
 * Walks from the drawer's help screen to support and then to a new issue. It returns a chooser
 * result holding a picture and a video clip as FileProvider URIs, and checks that the form lists
 * both. Clicking the second attachment must open GalleryFragment on page 1, with an ImageFragment
 * and a VideoFragment among its children.
 */
package ru.zenlelix.topcontrol.ui.gallery

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.ui.help.views.HelpFragment
import ru.zenlelix.topcontrol.ui.support.SupportCreateIssueFragment
import ru.zenlelix.topcontrol.ui.support.SupportFragment
import java.io.File

/** T17: the pictures and clips attached to a new support issue open in the gallery screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GalleryScreenTest {

    private lateinit var host: AppHost

    @After
    fun tearDown() = host.stop()

    /**
     * Reads the fragment in main_container again on each call, because every click above replaces
     * it.
     */
    private fun screen(): Fragment =
        (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container)!!

    @Test
    fun attachmentsOfANewIssueOpenInTheGallery() {
        host = AppHost().grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).launch().signIn()
        host.drawer(R.id.menu_button_help)
        (screen() as HelpFragment).binding.support.performClick()
        host.settle()
        (screen() as SupportFragment).binding.btnCreate.performClick()
        host.settle()
        val form = screen() as SupportCreateIssueFragment

        // the documents app gives a picture and a clip of the device's storage
        val files = listOf("crack.jpg", "walk.mp4").map { File(Environment.getExternalStorageDirectory(), it) }
        // A real JPEG is written, so the picture can be decoded.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, files[0].outputStream())
        // The clip is 1024 bytes with no video content.
        files[1].writeBytes(ByteArray(1024))
        // The files are handed over as content URIs through the app's FileProvider authority, as a
        // documents app would return them.
        val uris = files.map { FileProvider.getUriForFile(host.app, "demo.rtds.team.fileprovider", it) }
        form.binding.ivAddImage.performClick()
        host.settle()
        // The last chooser intent is the one this click opened.
        val pick = host.external.last { it.action == Intent.ACTION_CHOOSER }
        host.returnResult(pick, Activity.RESULT_OK, Intent().apply {
            // Puts both URIs in clipData as a multi-item pick, the first as the clip's first item
            // and the second added after it.
            clipData = ClipData.newRawUri("", uris[0]).apply { addItem(ClipData.Item(uris[1])) }
        })
        assertEquals(2, form.binding.rvImages.adapter!!.itemCount)

        form.binding.rvImages.getChildAt(1).performClick()
        host.waitUntil("the gallery") { screen() is GalleryFragment }
        val gallery = screen() as GalleryFragment
        // Page 1 is the second attachment, the one clicked.
        assertEquals(1, gallery.binding.vpGallery.currentItem)
        // Compared as a set, so the fragments' order and any repeats do not matter.
        assertEquals(setOf(ImageFragment::class.java, VideoFragment::class.java), gallery.childFragmentManager.fragments.map { it.javaClass }.toSet())
    }
}
