/*
 * Launches the app with camera, microphone, storage and location permissions, opens task 1004 in
 * progress, and selects the question at (0, 1), whose components 0 to 2 are a gallery, a video and
 * an audio recorder. The camera app is played by shoot, which takes the capture intent the app
 * sent out from host.external, writes the content to the output uri from that intent, and returns
 * the result. The recording's length is supplied through Robolectric's media shadows. The test
 * then plays the record, runs the backup, and checks that the server holds bytes equal to each
 * local file.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import toothpick.Toothpick
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.GalleryComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.VideoComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import java.io.File
import java.io.OutputStream
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.time.Duration
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType

/**
 * T10: the media components of the question "Фотофиксация": a photo and a clip from the camera app
 * (written to the FileProvider uri the app gives), an audio record played back, and the files
 * uploaded to the stand-in with the backup.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MediaComponentsTest {

    /**
     * Set at the start of the test; tearDown stops it.
     */
    private lateinit var host: AppHost

    @After
    fun tearDown() = host.stop()

    /**
     * Fetched again on each read, so it follows the current activity. It is only valid while that
     * activity is a FragmentActivity.
     */
    private val progress get() = ViewModelProviders.of(host.activity as FragmentActivity).get(TaskProgressViewModel::class.java)

    /**
     * Indexes the child fragments of the fragment in R.id.container, so position 0 to 2 must match
     * the order the components were added in.
     */
    private fun component(pos: Int): Fragment =
        (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments[pos]

    /** The camera app: writes its picture or clip to the output the app gave and answers. */
    private fun shoot(action: String, result: Int, content: (OutputStream) -> Unit) {
        // Waits for an intent with this action and takes the last one. Removing it keeps a later
        // shoot from answering the same request again.
        host.waitUntil("the camera") { host.external.any { it.action == action } }
        val request = host.external.last { it.action == action }
        host.external.remove(request)
        val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Content is written only for RESULT_OK, so a cancelled capture leaves the output empty.
        // The result's data is set to the same output uri.
        if (result == Activity.RESULT_OK) host.app.contentResolver.openOutputStream(output)!!.use(content)
        host.returnResult(request, result, Intent().setData(output))
    }

    @Test
    fun photoVideoAndAudioAreKeptPlayedAndUploaded() {
        host = AppHost().grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).launch().signIn()
        // The position is set before the question opens, so the location permissions granted above
        // have a fix to read.
        host.locate(55.7520, 37.5921)
        // the task in progress, opened as the planning screen or a push opens it
        Toothpick.openScope(host.app).getInstance(GlobalRouter::class.java).navigateTo("TASK_DETAILS", Pair(TaskItem(executionId = 1004, type = "my", name = "Проверка магазина"), TaskItem.STATUS_OPENED))
        host.settle()
        host.view<ViewGroup>(R.id.task_card_execute_button_container).getChildAt(0).performClick()
        host.waitUntil("the questions") { host.activity is TaskProgressActivity && progress.chains.isNotEmpty() }
        // The message of the title assert dumps the chains, to show what loaded if the title
        // differs.
        progress.onQuestionItemClicked(0, 1)
        host.settle()
        assertEquals(progress.chains.toString(), "Фотофиксация", progress.currentQuestionTitle.value)

        // a cancelled camera keeps nothing; a taken photo becomes the component's answer
        val gallery = progress.getComponentViewModel(0) as GalleryComponentViewModel
        val capture = component(0).requireView().findViewById<View>(R.id.capture_button)
        capture.performClick()
        // A cancelled capture adds no attachment.
        shoot(MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_CANCELED) {}
        assertEquals(0, gallery.attachments.size)
        capture.performClick()
        // A 64x48 picture is compressed as JPEG at quality 90 and written to the output.
        shoot(MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The position changes while the photo is being processed. The backup later checks these
        // coordinates.
        host.locate(55.7521, 37.5922).waitUntil("the photo") { gallery.attachments.size == 1 }
        // The answer is the list of attachment ids, in the same order as the attachments.
        assertEquals(gallery.attachments.map { it.id }, gallery.answerLiveData.value)

        // the video camera's clip
        val video = progress.getComponentViewModel(1) as VideoComponentViewModel
        (component(1).requireView().findViewById<View>(R.id.list_gallery).parent as ViewGroup).getChildAt(0).performClick()
        // The clip is 2048 bytes. toByte wraps values above 127, so for example i = 200 becomes
        // -56 and i = 256 becomes 0.
        shoot(MediaStore.ACTION_VIDEO_CAPTURE, Activity.RESULT_OK) { it.write(ByteArray(2048) { i -> i.toByte() }) }
        host.waitUntil("the clip") { video.videoPathList.size == 1 }
        assertEquals(video.videoPathList.map { it.id }, video.answerLiveData.value)

        // an audio record (the microphone gives 3 s), then played
        val audio = progress.getComponentViewModel(2) as AudioComponentViewModel
        // Starting the recording creates the file or files in the task's uploads directory that
        // the loop below fills.
        host.click(R.id.track_recording_start_stop)
        assertEquals(true, audio.isRecording.value)
        for (file in File(Environment.getExternalStorageDirectory(), "TopControl/dataSolution/1004/audio/uploads").listFiles()!!) {
            file.writeBytes(ByteArray(512) { 7 })
            // Each file gets 512 bytes and a 3000 ms duration, for both the metadata retriever and
            // the media player. Stopping the recording then reads 3 s.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        }
        // The second click stops the recording. The record appears in urls once it is registered.
        host.click(R.id.track_recording_start_stop).waitUntil("the record") { audio.urls.size == 1 }
        assertEquals(false, audio.isRecording.value)
        component(2).requireView().findViewById<View>(R.id.play).performClick()
        // After 1.5 s of looper time, the track is playing and the screen shows the text 0:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(true, audio.urls[0].isPlaying.value)
        assertTrue(host.texts().toString(), host.texts().contains("0:01"))

        // the backup from the questions' toolbar uploads the three files to the stand-in, which keeps them
        host.activity.onBackPressed()
        // Back returns to the questions screen. The first item in ll_items starts the backup, and
        // the test waits for its success text.
        host.settle().view<LinearLayout>(R.id.ll_items).getChildAt(0).performClick()
        host.waitUntil("the backup") { host.texts().contains("Бэкап №1004 успешно отправлен") }
        val backup = host.server.taskState(1004).getAsJsonObject("backup").toString()
        val room = Toothpick.openScope(host.app).getInstance(RoomRepository::class.java)
        // The Room query runs on a separate thread and is awaited with get(), because Room refuses
        // queries on the main thread by default.
        val files = Executors.newSingleThreadExecutor().submit(Callable { room.getFileAttachments(1004) }).get()
        assertEquals(setOf(ComponentType.PHOTO, ComponentType.VIDEO, ComponentType.AUDIO), files.map { it.type }.toSet())
        for (file in files) {
            // Each file's server path appears in the backup JSON. Resolving that path against the
            // server's base URL downloads bytes equal to the local file.
            assertTrue(backup, backup.contains(file.serverPath!!))
            assertArrayEquals(File(file.filePath!!).readBytes(), URL(URL(host.server.baseUrl()), file.serverPath).readBytes())
        }
        // the photo keeps the position the GPS gave after it was taken
        assertTrue(backup, backup.contains("\"geo_value\":[55.7521,37.5922]"))
    }
}
