/*
 * Builds the task screen's question list. Each time the view model publishes components, the old
 * child fragments are removed and one child per component is added into a shared container, chosen
 * by the runtime type of that component's answer. Each child is created with only its position and
 * is tagged with a name plus that position. The fragments list tracks the added children so they
 * can be removed later and so a reported invalid position can be scrolled into view, while
 * goNextClickable drives whether the next-question controls respond.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.AudioAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.CalendarAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.FloatAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.GalleryAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.GeoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.IntAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.MultiChoiceAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.MultiChoisePhotoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.PolygonAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.QRCodeAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.SingleChoiceAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.SinglePhotoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.StringAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.TrackAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.VideoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.WriteTrack
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainManagerAnswer
import ru.zenlelix.topcontrol.databinding.FragmentTaskComponentsBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel
import ru.zenlelix.topcontrol.ui.task_progress.views.components.AudioComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.BaseComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.CalendarComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.ChainManagerComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.CheckInComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.FloatComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.GalleryComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.IntComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.MultiChoiceFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.MultiChoicePhotoComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.PolygonComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.QRCodeComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.SingleChoiceFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.SingleChoicePhotoFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.StringComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.VideoComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.track.TrackComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.track.WriteTrackComponentFragment

class TaskComponentsFragment
    : BaseToolbarFragment<TaskProgressViewModel, FragmentTaskComponentsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_task_components
    override fun getToolbar(): Toolbar? = binding.toolbar.tb
    // Children in the order they were added; index i matches component position i only while every
    // earlier component had a listed answer type.
    val fragments = ArrayList<Fragment>()

    override fun setupBinding() {
        super.setupBinding()
        // Each publication of components triggers a full rebuild of the children through
        // showComponents.
        sub(viewModel.components) {
            showComponents(it)
        }
        sub(viewModel.invalidComponentPos) {
            // Scrolls the container so the child at that index sits at its top-left; a position
            // with no child, or a child without a view yet, does nothing.
            it?.let { pos -> fragments.getOrNull(pos)?.view?.let { binding.svContainer.scrollTo(it.left, it.top) } }
        }
        sub(viewModel.goNextClickable) {
            // A null value counts as false, so the controls stay inactive until the view model
            // says otherwise.
            val b = it ?: false
            // The row and its arrow get the same flag so neither accepts taps or focus while going
            // next is blocked.
            binding.nextQuestionLayout.isClickable = b
            binding.nextQuestionLayout.isFocusable = b
            binding.imageViewRightArrow.isClickable = b
            binding.imageViewRightArrow.isFocusable = b
        }
    }

    private fun showComponents(components: List<ComponentItem>?) {
        // Child transactions need this fragment attached; when it is not, nothing is rebuilt, but
        // the scroll reset below still runs.
        if (isAdded) {
            clearFragment()
            // Answer types not listed fall into the empty branch and get no fragment, so fragments
            // then holds fewer entries than there are components.
            components?.forEachIndexed { i, _ ->
                when (components[i].answer) {
                    is SingleChoiceAnswer -> addSingleChoiceComponent(i)
                    is SinglePhotoAnswer -> addSinglePhotoComponent(i)
                    is GeoAnswer -> addGeoComponent(i)
                    is StringAnswer -> addStringComponent(i)
                    is IntAnswer -> addIntComponent(i)
                    is FloatAnswer -> addFloatComponent(i)
                    is GalleryAnswer -> addGalleryComponent(i)
                    is TrackAnswer -> addTrackComponent(i)
                    is WriteTrack -> addWriteTrackComponent(i)
                    is MultiChoiceAnswer -> addMultiChoiceComponent(i)
                    is MultiChoisePhotoAnswer -> addMultiPhotoChoiceComponent(i)
                    is VideoAnswer -> addVideoComponent(i)
                    is CalendarAnswer -> addCalendarComponent(i)
                    is PolygonAnswer -> addPolygonComponent(i)
                    is ChainManagerAnswer -> addChainManagerComponent(i)
                    is AudioAnswer -> addAudioComponent(i)
                    is QRCodeAnswer -> addQRCodeComponent(i)
                    else -> {
                    }
                }
            }
        }
        // Runs after the rebuild so the new list opens from its top.
        binding.svContainer.scrollTo(0, 0)
    }

    // Each add method below creates its fragment type from the position alone and hands it to
    // addComponentFragment with a fixed tag prefix.
    private fun addSingleChoiceComponent(pos: Int) {
        val fragment = SingleChoiceFragment.newInstance(pos)
        addComponentFragment(fragment, "SingleChoiceFragment", pos)
    }

    private fun addMultiPhotoChoiceComponent(pos: Int) {
        val fragment = MultiChoicePhotoComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "MultiChoicePhotoComponentFragment", pos)
    }

    private fun addSinglePhotoComponent(pos: Int) {
        val fragment = SingleChoicePhotoFragment.newInstance(pos)
        addComponentFragment(fragment, "SingleChoicePhotoFragment", pos)
    }

    private fun addGeoComponent(pos: Int) {
        val fragment = CheckInComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "CheckInComponentFragment", pos)
    }

    private fun addStringComponent(pos: Int) {
        val fragment = StringComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "StringComponentFragment", pos)
    }

    private fun addIntComponent(pos: Int) {
        val fragment = IntComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "IntComponentFragment", pos)
    }

    private fun addFloatComponent(pos: Int) {
        val fragment = FloatComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "FloatComponentFragment", pos)
    }

    private fun addGalleryComponent(pos: Int) {
        val fragment = GalleryComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "GalleryComponentFragment", pos)
    }

    private fun addVideoComponent(pos: Int) {
        val fragment = VideoComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "VideoComponentFragment", pos)
    }

    private fun addTrackComponent(pos: Int) {
        val fragment = TrackComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "TrackComponentFragment", pos)
    }

    private fun addWriteTrackComponent(pos: Int) {
        val fragment = WriteTrackComponentFragment.newInstance(pos)
        // Shares the tag prefix used for TrackComponentFragment; the position suffix keeps each
        // tag distinct, since each index appears only once per pass.
        addComponentFragment(fragment, "TrackComponentFragment", pos)
    }

    private fun addMultiChoiceComponent(pos: Int) {
        val fragment = MultiChoiceFragment.newInstance(pos)
        addComponentFragment(fragment, "MultiChoiceFragment", pos)
    }

    private fun addCalendarComponent(pos: Int) {
        val fragment = CalendarComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "CalendarComponentFragment", pos)
    }

    private fun addPolygonComponent(pos: Int) {
        val fragment = PolygonComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "PolygonComponentFragment", pos)
    }

    private fun addChainManagerComponent(pos: Int) {
        val fragment = ChainManagerComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "ChainManagerComponentFragment", pos)
    }

    private fun addAudioComponent(pos: Int) {
        val fragment = AudioComponentFragment.newInstance(pos)
        addComponentFragment(fragment, "AudioComponentFragment", pos)
    }

    private fun addQRCodeComponent(pos: Int) {
        val fragment = QRCodeComponentFragment.newInstance(pos)
        // The prefix differs from the class name; lookups compare only against this same prefix,
        // so it just has to stay consistent.
        addComponentFragment(fragment, "CodeScanComponentFragment", pos)
    }

    // Tags combine name and position, e.g. IntComponentFragment3 for position 3. A child already
    // in fragments with that tag is added instead of the new one; since showComponents clears the
    // list first, only children added earlier in the same pass are candidates. The list always
    // receives the newly created fragment.
    private fun addComponentFragment(fragment: BaseComponentFragment<*, *, *>, tag: String, pos: Int) {
        val fr = fragments.filter { it.tag == "$tag$pos" }.firstOrNull() ?: fragment
        // commit() schedules the transaction rather than running it at once, so the child's view
        // may not exist right after this call.
        childFragmentManager.beginTransaction()
                .add(R.id.component_container, fr, "$tag$pos").commit()
        fragments.add(fragment)
    }

    // Removes every tracked child with its own transaction and empties the list;
    // childFragmentManager throws when this fragment is not attached, hence the isAdded guard.
    private fun clearFragment() {
        if (!isAdded) return
        fragments.forEach { childFragmentManager.beginTransaction().remove(it).commit() }
        fragments.clear()
    }
}
