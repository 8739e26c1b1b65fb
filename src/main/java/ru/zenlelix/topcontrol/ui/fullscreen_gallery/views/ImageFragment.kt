/*
 * One gallery page: a bare ImageView that shows an attachment through a Picasso instance the
 * fragment builds and owns. newInstance stores the AttachmentItem in the arguments. onCreateView
 * reads it back, sets a tap handler that opens videos externally, and loads the image. Each load
 * shuts down the previous Picasso instance, and onDestroyView shuts down and clears the current
 * one, so at most one instance is live per fragment.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_gallery.views

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.squareup.picasso.Picasso

import java.io.File

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.utils.ui.VideoRequestHandler

class ImageFragment : Fragment() {
    companion object {
        /**
         * The item is stored as a Serializable argument, so it survives when the system recreates
         * the fragment from saved state.
         */
        fun newInstance(item: AttachmentItem): ImageFragment {
            val args = Bundle()
            args.putSerializable("item", item)
            val fragment = ImageFragment()
            fragment.arguments = args
            return fragment
        }
    }


    private var picasso: Picasso? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val imageView = ImageView(activity)
        // The cast is non-null, so a fragment created without newInstance throws here.
        val item = arguments?.getSerializable("item") as AttachmentItem
        imageView.setOnClickListener {
            // Only videos react to a tap. filePath, or serverPath without one, is opened in an
            // external player as MP4.
            if (item.isVideo()) {
                val uri = Uri.parse(item.filePath ?: item.serverPath)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setDataAndType(uri, "video/mp4")
                // If no installed app can play the video, the tap does nothing.
                try {
                    startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                }
            }
        }
        setAttachmentFile(imageView, item)
        return imageView
    }

    fun setAttachmentFile(imageView: ImageView, item: AttachmentItem) {
        // filePath wins, and serverPath is used only when filePath is null.
        val source = item.filePath ?: item.serverPath
        // Local files go through the FileProvider; anything else is treated as a plain URI
        val uri = try {
            // getUriForFile throws for a file outside the provider's configured paths. The catch
            // then falls back to Uri.parse, which handles server URLs.
            FileProvider.getUriForFile(
                imageView.context,
                "demo.rtds.team.fileprovider", File(source)
            )
        } catch (e: Exception) {
            Uri.parse(source)
        }
        val builder = Picasso.Builder(imageView.context)
        // VideoRequestHandler is added only for video items. That is why each call builds its own
        // Picasso instead of sharing one.
        if (item.type == ComponentType.VIDEO)
            builder.addRequestHandler(VideoRequestHandler(imageView.context))

        // Shuts down the instance left by any earlier call before replacing it, so repeated calls
        // do not leave instances running.
        picasso?.shutdown()
        val instance = builder.build()
        picasso = instance
        instance
            .load(uri)
            .resizeDimen(R.dimen.full_screen_photo_widht, R.dimen.full_screen_photo_height)
            .centerInside()
            .into(imageView)
    }

    override fun onDestroyView() {
        // The Picasso instance is released along with the view, and the next onCreateView builds a
        // new one.
        picasso?.shutdown()
        picasso = null
        super.onDestroyView()
    }
}
