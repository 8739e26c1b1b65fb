/*
 * Displays one image attachment scaled to fit inside the image view. The attachment arrives only
 * through the arguments written by newInstance, and a local uri takes precedence over the remote
 * url.
 */
package ru.zenlelix.topcontrol.ui.gallery

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.squareup.picasso.Picasso
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.support.AttachmentData
import ru.zenlelix.topcontrol.databinding.FragmentImageBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingFragment
import ru.zenlelix.topcontrol.ui.gallery.viewmodels.ImageViewModel

class ImageFragment: BaseDatabindingFragment<ImageViewModel, FragmentImageBinding>()  {

    companion object {
        private const val ATTACHMENT_DATA = "ATTACHMENT_DATA"

        fun newInstance(attachmentData: AttachmentData): ImageFragment {
            val fragment = ImageFragment()

            fragment.arguments = bundleOf(ATTACHMENT_DATA to attachmentData)

            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_image

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must have been set by newInstance; a missing value makes the cast throw.
        @Suppress("UNCHECKED_CAST")
        val data = arguments?.get(ATTACHMENT_DATA) as AttachmentData
        if (data.uri != null) {
            // fit() waits until the view is measured and resizes the image to its bounds, and
            // centerInside keeps the aspect ratio without cropping.
            Picasso.get()
                .load(data.uri)
                .fit()
                .centerInside()
                .into(binding.ivImage)
        }
        else {
            // Reached only when uri is null.
            Picasso.get()
                .load(data.url)
                .fit()
                .centerInside()
                .into(binding.ivImage)
        }
    }
}
