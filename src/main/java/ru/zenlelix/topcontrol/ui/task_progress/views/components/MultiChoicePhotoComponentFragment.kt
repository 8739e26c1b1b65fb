/*
 * Multi-choice component with photos. Rows come straight from chooserValues, so a row's position
 * is also the index passed to the view model. A tap on a row's button checks or unchecks it
 * through onCheckedChooser and redraws the list. A tap on its image hands the position to
 * onClickedPhotoGallery.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem
import ru.zenlelix.topcontrol.databinding.FragmentComponentMultiChoicePhotoBinding
import ru.zenlelix.topcontrol.databinding.ItemPickerPhotoComponentBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoicePhotoViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport

/**
 * Values with photos, any of them checked; a tap on a photo opens the value's photos full screen.
 */
class MultiChoicePhotoComponentFragment : BaseComponentFragment<MultiChoicePhotoViewModel, FragmentComponentMultiChoicePhotoBinding, List<Int>>() {

    override fun getLayoutId(): Int = R.layout.fragment_component_multi_choice_photo

    override fun setupBinding() {
        super.setupBinding()
        with(binding.rv) {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseObservableAdapter<EntityValuePhotoItem, ItemPickerPhotoComponentBinding>(viewModel.chooserValues, R.layout.item_picker_photo_component)
            // Opens the list at the row getShowedAnsweredPosition returns, so an answered value is
            // in view without scrolling.
            scrollToPosition(viewModel.getShowedAnsweredPosition())
        }
        // The calls chain, so two listeners sit on this list: one for the button id and one for
        // the image id.
        ItemClickSupport.addTo(binding.rv)
                .setOnChildClickListener(R.id.button) { _, position, _ ->
                    viewModel.onCheckedChooser(position)
                    binding.rv.adapter?.notifyDataSetChanged()
                    false
                }
                .setOnChildClickListener(R.id.iv) { _, position, _ ->
                    viewModel.onClickedPhotoGallery(position)
                    // Only the gallery opens; the check state is untouched, so no redraw is
                    // needed.
                    false
                }
    }

    companion object {
        const val TAG = "MultiChoicePhotoComponentFragment"

        fun newInstance(pos: Int): MultiChoicePhotoComponentFragment {
            val fragment = MultiChoicePhotoComponentFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }
}
