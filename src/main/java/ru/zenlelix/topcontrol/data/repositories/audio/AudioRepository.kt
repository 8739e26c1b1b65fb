/*
 * Records microphone audio into files that FilesRepository creates, and plays saved files back.
 * startRecording gets a path, stores it in currentFileUrl and starts one MediaRecorder.
 * pauseRecording and stopRecording both release that recorder and emit the stored path. playSaved
 * holds at most one MediaPlayer.
 */
package ru.zenlelix.topcontrol.data.repositories.audio

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder

import io.reactivex.Single

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

@ApplicationScope
class AudioRepository @Inject constructor(): IAudioRepository {

    @Inject lateinit var context: Context
    @Inject lateinit var filesRepository: FilesRepository


    private var mRecorder: MediaRecorder? = null
    private var mPlayer: MediaPlayer? = null
    private var currentFileUrl: String? = null
    var isRecordingFlag = false

    /**
     * The path is stored before recorder setup, so a later stop still reports it even if setup
     * failed.
     */
    override fun startRecording(idItem: ComponentIdItem): Single<String> {
        return createAudioComponentFile(idItem).map {
            currentFileUrl = it
            mRecorder?.release()
            mRecorder = null
            val recorder = MediaRecorder()
            try {
                // MediaRecorder requires this order: source, format, encoder, file, prepare,
                // start. Changing it causes IllegalStateException.
                recorder.apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setOutputFile(it!!)
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                recorder.release()
                isRecordingFlag = false
                throw e
            }
            mRecorder = recorder
            isRecordingFlag = true
            it
        }
    }

    override fun pauseRecording(idItem: ComponentIdItem): Single<String> {
        return Single.create({emitter ->
                isRecordingFlag = false
                mRecorder?.release()
                // If no recording was started here, the Single emits an empty string instead of a
                // path.
                emitter.onSuccess(currentFileUrl?:"")
        })
    }

    override fun stopRecording(idItem: ComponentIdItem): Single<String> {
        return Single.create({emitter ->
            isRecordingFlag = false
            mRecorder?.release()
            emitter.onSuccess(currentFileUrl?:"")
        })
    }

    override fun getDuration(url: String): Single<Int> {
        return Single.create { emitter ->
                val retriever = MediaMetadataRetriever()
                val time = try {
                    retriever.setDataSource(url)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                } finally {
                    retriever.release()
                }
                // The value is truncated to whole seconds, so 65400 ms yields 65.
                emitter.onSuccess(TimeUnit.MILLISECONDS.toSeconds(time.toLong()).toInt())
        }
    }

    override fun isRecording(): Boolean = isRecordingFlag

    override fun playSaved(url: String) {
        mPlayer?.release()
        mPlayer = MediaPlayer().apply {
            setOnCompletionListener { mp ->
                mp.release()
                // The field is cleared only if no newer player has replaced this one.
                if (mPlayer === mp) mPlayer = null
            }
            try {
                setDataSource(url)
                prepare()
                start()
            } catch (e: IOException) {
                // playback failure is ignored
            }
        }
    }

    fun createAudioComponentFile(id: ComponentIdItem): Single<String> {
        return filesRepository.createAudioComponentFile(id, true)
    }
}
