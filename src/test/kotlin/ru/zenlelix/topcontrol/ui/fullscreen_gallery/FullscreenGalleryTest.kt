/*
 * Opens execution 1004 through GlobalRouter, starts it and checks two ways into
 * FullscreenGalleryActivity. The first is a server picture attached to an entity value. The second
 * is a photo that a component takes through the camera app. Helpers reach component views by index
 * among the container fragment's child fragments, and search a view tree for the first
 * RecyclerView. They also wait until every ImageFragment page shows an ImageView before handing
 * back the pager's adapter. host is assigned inside the test and stopped in tearDown.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_gallery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.ui.fullscreen_gallery.views.FullscreenGalleryActivity
import ru.zenlelix.topcontrol.ui.fullscreen_gallery.views.GalleryAdapter
import ru.zenlelix.topcontrol.ui.fullscreen_gallery.views.ImageFragment
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.GalleryComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import toothpick.Toothpick

/** T17: the fullscreen gallery of an entity value's pictures and of a component's photos. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FullscreenGalleryTest {

    private lateinit var host: AppHost

    @After
    fun tearDown() = host.stop()

    /**
     * A getter, so the view model is looked up again on whichever activity is current at that
     * moment.
     */
    private val progress get() = ViewModelProviders.of(host.activity as FragmentActivity).get(TaskProgressViewModel::class.java)

    /**
     * pos indexes the child fragments of the container in their fragment-manager order, one per
     * component.
     */
    private fun component(pos: Int): View =
        (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments[pos].requireView()

    /**
     * Depth-first: the view itself if it is a RecyclerView, otherwise the first child subtree that
     * has one. runCatching turns a subtree without one (firstNotNullOf throws) into null, so the
     * search moves on to the next child.
     */
    private fun list(v: View): RecyclerView = v as? RecyclerView
        ?: (0 until (v as ViewGroup).childCount).firstNotNullOf { (v.getChildAt(it) as? ViewGroup)?.let { c -> runCatching { list(c) }.getOrNull() } }

    /** The pages of the fullscreen gallery, once shown. */
    private fun gallery(): GalleryAdapter {
        host.waitUntil("the gallery") { host.activity is FullscreenGalleryActivity }
        // The pager is read only after the activity has switched to the gallery.
        val pager = host.activity.findViewById<ViewPager>(R.id.vp)
        host.waitUntil("the pictures") {
            val pages = (host.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ImageFragment>()
            // Waits until there is at least one page and each page's view is an ImageView, that
            // is, its picture is shown.
            pages.isNotEmpty() && pages.all { it.view is ImageView }
        }
        return pager.adapter as GalleryAdapter
    }

    @Test
    fun entityPicturesAndComponentPhotosOpenFullscreen() {
        // The permissions are granted before launch, so the app finds them already held.
        host = AppHost().grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .launch().signIn().locate(55.7520, 37.5921)
        Toothpick.openScope(host.app).getInstance(GlobalRouter::class.java)
            .navigateTo("TASK_DETAILS", Pair(TaskItem(executionId = 1004, type = "my", name = "Проверка магазина"), TaskItem.STATUS_OPENED))
        host.settle()
        // The first button in the card's execute container starts the execution and opens
        // TaskProgressActivity.
        host.view<ViewGroup>(R.id.task_card_execute_button_container).getChildAt(0).performClick()
        host.waitUntil("the questions") { host.activity is TaskProgressActivity && progress.chains.isNotEmpty() }
        progress.onQuestionItemClicked(0, 1)
        host.settle()

        // the picture of the value "Панель" of "Тип фасада", from the server
        list(component(3)).getChildAt(1).findViewById<View>(R.id.iv).performClick()
        val entity = gallery()
        // Exactly one page, whose server path ends with the facade picture's file name.
        assertEquals(listOf(true), entity.items.map { it.serverPath!!.endsWith("/static/facade_panel.png") })
        // Returns to the task progress screen for the second part.
        host.activity.onBackPressed()
        host.settle()

        // the component's photo, taken with the camera app
        val photos = progress.getComponentViewModel(0) as GalleryComponentViewModel
        component(0).findViewById<View>(R.id.capture_button).performClick()
        host.waitUntil("the camera") { host.external.any { it.action == MediaStore.ACTION_IMAGE_CAPTURE } }
        val capture = host.external.last { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // Writes a 64×48 JPEG to the EXTRA_OUTPUT uri, as the camera app would, before returning
        // RESULT_OK.
        host.app.contentResolver.openOutputStream(capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        host.returnResult(capture, Activity.RESULT_OK, Intent()).locate(55.7520, 37.5921)
            .waitUntil("the photo") { photos.attachments.size == 1 }
        component(0).findViewById<RecyclerView>(R.id.list_gallery).getChildAt(0).performClick()
        // The gallery shows the component's attachments, with the same file paths in the same
        // order.
        assertEquals(photos.attachments.map { it.filePath }, gallery().items.map { it.filePath })
    }
}
