/*
 * Plays one video attachment in a VideoView with a MediaController. onViewCreated shows a preview
 * image and a spinner, points the player at the local uri or else the url, and swaps the spinner
 * for a play button once the player is prepared. Tapping play starts playback and hides the
 * preview. An info listener toggles the play button and preview by info code. stopVideo, which the
 * gallery calls when a swipe begins, pauses playback and hides the controller.
 */
package ru.zenlelix.topcontrol.ui.gallery

import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import androidx.core.os.bundleOf
import kotlin.jvm.JvmStatic
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.support.AttachmentData
import ru.zenlelix.topcontrol.databinding.FragmentVideoBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingFragment
import ru.zenlelix.topcontrol.ui.gallery.viewmodels.VideoViewModel
import ru.zenlelix.topcontrol.utils.binding.setAttachmentDataPreview

class VideoFragment: BaseDatabindingFragment<VideoViewModel, FragmentVideoBinding>() {
    companion object {
        private const val ATTACHMENT_DATA = "ATTACHMENT_DATA"

        @JvmStatic
        fun newInstance(attachmentData: AttachmentData): VideoFragment {
            val fragment = VideoFragment()

            fragment.arguments = bundleOf(ATTACHMENT_DATA to attachmentData)

            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_video

    /**
     * Kept as a field so stopVideo can hide it; it stays null until onViewCreated runs.
     */
    private var mediaController: MediaController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        val data = arguments?.get(ATTACHMENT_DATA) as AttachmentData
        binding.run {

            setAttachmentDataPreview(ivPreview, data)

            // The spinner stays until the prepared callback, and the preview stays until playback
            // starts or an info event hides it.
            progressBar.visibility = View.VISIBLE

            ivPreview.visibility = View.VISIBLE

            if (data.uri != null)
                // Exactly one source is set: setVideoURI for a local uri, setVideoPath for the
                // remote url string.
                videoView.setVideoURI(data.uri)
            else
                videoView.setVideoPath(data.url)

            mediaController = MediaController(requireContext())
            videoView.setMediaController(mediaController)

            ivPlay.setOnClickListener {
                videoView.start()
                ivPreview.visibility = View.GONE
            }

            // Info code 805 restores the play button and preview, and every other info code hides
            // both; returning false marks the event as not handled here.
            videoView.setOnInfoListener { mp, what, extra ->
                if(what == 805){
                    ivPlay.visibility = View.VISIBLE
                    ivPreview.visibility = View.VISIBLE
                }
                else {
                    ivPlay.visibility = View.GONE
                    ivPreview.visibility = View.GONE
                }
                return@setOnInfoListener false
            }

            // Playback can only start once the player is prepared, so the play button appears only
            // at this point.
            videoView.setOnPreparedListener {
                progressBar.visibility = View.GONE
                ivPlay.visibility = View.VISIBLE
            }
        }
    }

    fun stopVideo() {
        // Found through the fragment's view, so nothing is paused when the view is gone; pause
        // keeps the position for a later start.
        view?.findViewById<VideoView>(R.id.video_view)?.pause()
        mediaController?.hide()
    }
}
