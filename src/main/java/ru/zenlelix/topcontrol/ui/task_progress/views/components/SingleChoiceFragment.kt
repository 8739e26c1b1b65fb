/*
 * Single-choice component screen. The main list shows screenChooserValues and the dialog shows
 * dialogChooserValues, both from the view model, and each pick goes to onCheckedChooser with an
 * index. On the screen the index is looked up in chooserValues; in the dialog the row position is
 * passed as is, and the dialog closes on the first pick. However it closes, the search is cleared
 * and the screen list is redrawn.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.EntityValueItem
import ru.zenlelix.topcontrol.databinding.FragmentComponentSingleChoiceBinding
import ru.zenlelix.topcontrol.databinding.ItemPickerComponentBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoiceViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport

/**
 * A list of radio buttons. A long list shows only the checked value; all values are picked from a
 * dialog with a search field.
 */
class SingleChoiceFragment : BaseComponentFragment<SingleChoiceViewModel, FragmentComponentSingleChoiceBinding, List<Int>>() {

    override fun getLayoutId(): Int = R.layout.fragment_component_single_choice

    override fun setupBinding() {
        super.setupBinding()
        // The collapse button is never shown; the full list opens in the dialog instead.
        binding.collapseListButton.visibility = View.GONE
        with(binding.rv) {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseObservableAdapter<EntityValueItem, ItemPickerComponentBinding>(viewModel.screenChooserValues, R.layout.item_picker_component)
            // Scrolls to the answered row only when isCollapsedList is not true, so a null value
            // counts as expanded; a collapsed list holds just the checked value and needs no
            // scroll.
            if (viewModel.isCollapsedList.value != true) scrollToPosition(viewModel.getShowedAnsweredPosition())
        }
        ItemClickSupport.addTo(binding.rv).setOnChildClickListener(R.id.button) { _, position, _ ->
            // The screen list may hold only the checked value, so the value is found in the full list.
            viewModel.onCheckedChooser(viewModel.chooserValues.indexOf(viewModel.screenChooserValues[position]))
            // The whole list is redrawn, so every row reflects the view model's new state, not
            // just the tapped one.
            binding.rv.adapter?.notifyDataSetChanged()
            false
        }
        binding.expandListButton.setOnClickListener { showChooserDialog() }
    }

    private fun showChooserDialog() {
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseObservableAdapter<EntityValueItem, ItemPickerComponentBinding>(viewModel.dialogChooserValues, R.layout.item_picker_component)
        }
        val search = EditText(requireContext()).apply {
            hint = "Поиск"
            // Each edit refilters the dialog list through the view model at once.
            doAfterTextChanged { viewModel.onQuerySearch(it.toString()) }
        }
        // Built with create() rather than show(), so the click listener below can hold the dialog
        // and dismiss it.
        val dialog = AlertDialog.Builder(requireContext())
                .setView(LinearLayout(requireContext()).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(search)
                    addView(list)
                })
                // The search is reset, and the screen list shows the checked value again.
                .setOnDismissListener {
                    viewModel.onQuerySearch("")
                    binding.rv.adapter?.notifyDataSetChanged()
                }
                .create()
        // The dialog list follows the full list of values.
        ItemClickSupport.addTo(list).setOnChildClickListener(R.id.button) { _, position, _ ->
            viewModel.onCheckedChooser(position)
            // Dismissing runs the listener above, which clears the query and redraws the screen
            // list.
            dialog.dismiss()
            false
        }
        dialog.show()
    }

    companion object {
        const val TAG = "SingleChoiceFragment"

        /**
         * The position is stored in the arguments under "pos", which survive recreation of the
         * fragment.
         */
        fun newInstance(pos: Int): SingleChoiceFragment {
            val fragment = SingleChoiceFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }
}
