/*
 * Full-screen, swipeable gallery of attachments. Callers launch it with one of the two companion
 * intent builders. setupBinding reads those extras and chooses between the component-gallery query
 * and the entity-value query on the view model. When the LiveData delivers a list, it installs a
 * GalleryAdapter on the pager and moves to the requested page. The toolbar and navigator hooks
 * supply BaseToolbarActivity with its toolbar view and a GlobalNavigator tied to
 * map_container_fullscreen.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_gallery.views

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.Toolbar

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.databinding.ActivityFullscreenGalleryBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseToolbarActivity
import ru.zenlelix.topcontrol.ui.fullscreen_gallery.viewmodels.FullscreenGalleryViewModel
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.terrakok.cicerone.Navigator

class FullscreenGalleryActivity :
    BaseToolbarActivity<FullscreenGalleryViewModel, ActivityFullscreenGalleryBinding>() {

    override fun getToolbar(): Toolbar {
        return binding.toolbar.tb
    }

    override fun getNavigator(): Navigator = object : GlobalNavigator(this, R.id.map_container_fullscreen) {

    }

    override fun setupBinding() {
        super.setupBinding()
        toolbarType.title.value = getString(R.string.title_fullscreen_gallery)
        // The cast is non-null, so an intent without the id extra throws here.
        val item = (intent.getSerializableExtra(ID) as ComponentIdItem)
        // With no pos extra, the gallery opens on the first attachment.
        val pos = (intent.getIntExtra(POS, 0))
        sub(
            if (intent.getBooleanExtra(IS_COMPONENT_GALLERY, true)) {
                viewModel.loadAttachments(item)
            } else {
                // Defaults to -1 if the extra is missing. getIntentEntityValuePhoto always sets
                // it.
                val entityValueId = intent.getIntExtra(ENTITY_VALUE_ID, -1)
                viewModel.loadAttachmentEntities(item, entityValueId)
            }
        ) {
            // A new adapter wraps the delivered list, and the pager then jumps to pos. For
            // example, pos 2 with five attachments opens on the third one.
            binding.vp.let { vp ->
                vp.adapter = GalleryAdapter(supportFragmentManager, application, it)
                vp.currentItem = pos
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_fullscreen_gallery

    companion object {
        private const val ID = "id"
        private const val POS = "pos"
        private const val ENTITY_VALUE_ID = "entityValueId"
        private const val IS_COMPONENT_GALLERY = "isComponentGallery"
        /**
         * Only the flag, id and pos are set here. The component branch never reads
         * ENTITY_VALUE_ID.
         */
        fun getIntentComponentGallery(activity: Activity, id: ComponentIdItem, pos: Int) =
            Intent(activity, FullscreenGalleryActivity::class.java).apply {
                putExtra(IS_COMPONENT_GALLERY, true)
                putExtra(ID, id)
                putExtra(POS, pos)
            }

        fun getIntentEntityValuePhoto(
            activity: Activity,
            id: ComponentIdItem,
            entityValueId: Int,
            pos: Int
        ) =
            Intent(activity, FullscreenGalleryActivity::class.java).apply {
                putExtra(IS_COMPONENT_GALLERY, false)
                putExtra(ID, id)
                putExtra(POS, pos)
                putExtra(ENTITY_VALUE_ID, entityValueId)
            }
    }
}
