/*
 * Shows the view model's chooserValues as a vertical list, one row per EntityValuePhotoItem
 * through a generic observable adapter, and scrolls at setup to the position the view model
 * reports. A tap on a row's button passes the row's position to onCheckedChooser and then redraws
 * the list. A tap on the row's image passes the position to onClickedPhotoGallery. newInstance
 * stores the component's position in the fragment's arguments.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem
import ru.zenlelix.topcontrol.databinding.FragmentComponentSingleChoicePhotoBinding
import ru.zenlelix.topcontrol.databinding.ItemSingleChoicePhotoComponentBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoicePhotoViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport

/**
 * Values with photos, one of them checked; a tap on a photo opens the value's photos full screen.
 */
class SingleChoicePhotoFragment : BaseComponentFragment<SingleChoicePhotoViewModel, FragmentComponentSingleChoicePhotoBinding, List<Int>>() {

    override fun getLayoutId(): Int = R.layout.fragment_component_single_choice_photo

    override fun setupBinding() {
        super.setupBinding()
        with(binding.rv) {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseObservableAdapter<EntityValuePhotoItem, ItemSingleChoicePhotoComponentBinding>(viewModel.chooserValues, R.layout.item_single_choice_photo_component)
            // The scroll is requested while the adapter is being set up, so the list opens at the
            // answered row rather than at the top.
            scrollToPosition(viewModel.getShowedAnsweredPosition())
        }
        ItemClickSupport.addTo(binding.rv)
                .setOnChildClickListener(R.id.button) { _, position, _ ->
                    viewModel.onCheckedChooser(position)
                    // All rows are rebound, not only the tapped one, so every row whose checked
                    // state the choice changed is redrawn.
                    binding.rv.adapter?.notifyDataSetChanged()
                    // The Boolean is required by the listener type; ItemClickSupport calls the
                    // listener but never reads what it returns.
                    false
                }
                .setOnChildClickListener(R.id.iv) { _, position, _ ->
                    viewModel.onClickedPhotoGallery(position)
                    false
                }
    }

    companion object {
        const val TAG = "SingleChoicePhotoFragment"

        fun newInstance(pos: Int): SingleChoicePhotoFragment {
            val fragment = SingleChoicePhotoFragment()
            val args = Bundle()
            // The position is stored under the key "pos"; any code that reads these arguments must
            // use the same key.
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }
}
