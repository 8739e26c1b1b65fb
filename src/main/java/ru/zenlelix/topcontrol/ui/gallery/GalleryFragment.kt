/*
 * Shows a swipeable gallery of attachments. newInstance packs the attachment list and the starting
 * index into the arguments. setupBinding reads them back, builds a pager adapter that makes a
 * video page or an image page for each attachment, and opens at the selected index. A page-change
 * listener pauses the video on the current page whenever a scroll begins.
 */
package ru.zenlelix.topcontrol.ui.gallery

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.support.AttachmentData
import ru.zenlelix.topcontrol.databinding.FragmentGalleryBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.gallery.viewmodels.GalleryViewModel

class GalleryFragment: BaseToolbarFragment<GalleryViewModel, FragmentGalleryBinding>() {

    companion object {
        const val ATTACHMENTS_LIST = "ATTACHMENTS_LIST"
        const val SELECTED = "SELECTED"

        /**
         * selected is the index of the page shown first.
         */
        fun newInstance(uris: List<AttachmentData>, selected: Int): GalleryFragment {
            val fragment = GalleryFragment()

            fragment.arguments = bundleOf(ATTACHMENTS_LIST to uris, SELECTED to selected)

            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_gallery

    override fun getToolbar(): Toolbar = binding.toolbar.tb

    @Suppress("UNCHECKED_CAST")
    override fun setupBinding() {
        super.setupBinding()

        toolbarType.title.value = requireActivity().getString(R.string.support_issue_gallery)

        val vpGallery = binding.vpGallery

        // Unchecked cast; the arguments must come from newInstance, and a missing list makes the
        // cast throw.
        val attachments = arguments?.get(ATTACHMENTS_LIST) as List<AttachmentData>

        // With this behavior only the visible page is resumed; neighbouring pages are created but
        // stay in the STARTED state.
        vpGallery.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = attachments.size

            override fun getItem(position: Int): Fragment =
                if (attachments[position].isVideo)
                    VideoFragment.newInstance(attachments[position])
                else
                    ImageFragment.newInstance(attachments[position])
        }

        // Остановить видео при скроллинге списка.
        vpGallery.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Any non-idle state, whether dragging or settling, counts as a scroll; at the
                // start of a drag, currentItem is still the page being left.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    val adapter = vpGallery.adapter as FragmentPagerAdapter
                    // Looks up the fragment already made for this position by its tag, and creates
                    // one only if none exists.
                    val item = adapter.instantiateItem(vpGallery, vpGallery.currentItem)
                    if (item is VideoFragment) {
                        item.stopVideo()
                    }
                }
            }
        })

        // Set after the adapter exists so the index refers to real pages; getInt gives 0 when
        // SELECTED is absent.
        vpGallery.currentItem = arguments?.getInt(SELECTED) ?: 0

    }

}
