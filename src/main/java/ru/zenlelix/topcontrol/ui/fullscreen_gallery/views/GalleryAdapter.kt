/*
 * Pager adapter that creates one ImageFragment per AttachmentItem, in list order. The page count
 * equals the list size.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_gallery.views

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.zenlelix.topcontrol.data.models.task.AttachmentItem

class GalleryAdapter(
    fm: FragmentManager,
    val context: Context,
    val items: List<AttachmentItem>
) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // A position outside the list throws. The pager only asks for positions below getCount.
        return ImageFragment.newInstance(items[position])
    }

    override fun getCount(): Int = items.size
}
