/*
 * Checks AudioRepository under Robolectric. The repository is built from a Toothpick scope that
 * binds only the application context. A recording is started and stopped for one component id, and
 * its file path is checked. Durations are then read for that path and for a second, never-recorded
 * path, using metadata registered on ShadowMediaMetadataRetriever.
 */
package ru.zenlelix.topcontrol.data.repositories.audio

import android.app.Application
import android.content.Context
import android.media.MediaMetadataRetriever
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * An audio answer: a recording into the component's file, and the duration of a given file
 * (Robolectric's recorder writes no audio, so the durations are set as file metadata).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioRepositoryTest {

    /**
     * This drops the scope opened by the test, so the next test builds a fresh repository.
     */
    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun recordingAndDurationOfTheGivenFile() {
        val app = RuntimeEnvironment.getApplication()
        val scope = Toothpick.openScope(app)
        scope.installModules(object : Module() {
            init {
                bind(Context::class.java).toInstance(app)
            }
        })
        scope.bindScopeAnnotation(ApplicationScope::class.java)
        val audio = scope.getInstance(AudioRepository::class.java)
        // The arguments follow the same order as in the room repository test: component 1, chain
        // 2, then 0, question 3, execution 4. In the path below, 4 names the folder and 2_3_1_0_
        // is the file prefix, so the prefix is built as chain, question, component, then the 0.
        val id = ComponentIdItem(1, 2, 0, 3, 4)

        val recorded = audio.startRecording(id).blockingGet()
        assertTrue(recorded.contains("/4/audio/uploads/2_3_1_0_"))
        assertTrue(audio.isRecording())
        // stopRecording returns the same path that startRecording gave, and isRecording becomes
        // false again.
        assertEquals(recorded, audio.stopRecording(id).blockingGet())
        assertFalse(audio.isRecording())

        // This path has no file behind it; the duration lookup here only needs the metadata
        // registered for it.
        val earlier = "$recorded.earlier"
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(recorded), MediaMetadataRetriever.METADATA_KEY_DURATION, "2999")
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(earlier), MediaMetadataRetriever.METADATA_KEY_DURATION, "41000")
        // Metadata durations are in milliseconds and come back as whole seconds rounded down: 2999
        // gives 2 and 41000 gives 41.
        assertEquals(2, audio.getDuration(recorded).blockingGet())
        assertEquals(41, audio.getDuration(earlier).blockingGet())
    }
}
