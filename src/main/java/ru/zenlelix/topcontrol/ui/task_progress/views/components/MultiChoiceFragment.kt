/*
 * Multi-choice component screen. The main list is bound to screenChooserValues and the dialog list
 * to dialogChooserValues. Each check goes to onCheckedChooser, with an index into chooserValues
 * from the screen or the raw row position from the dialog. The search field narrows the dialog
 * list through onQuerySearch. Closing the dialog clears the query and redraws the screen list, so
 * the screen list reflects every check made in the dialog.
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
import ru.zenlelix.topcontrol.databinding.FragmentComponentMultiChoiceBinding
import ru.zenlelix.topcontrol.databinding.ItemPickerSquareComponentBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoiceViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport

/**
 * A list of check boxes. A long list shows only the checked values; all values are picked from a
 * dialog with a search field.
 */
class MultiChoiceFragment : BaseComponentFragment<MultiChoiceViewModel, FragmentComponentMultiChoiceBinding, List<Int>>() {

    override fun getLayoutId(): Int = R.layout.fragment_component_multi_choice

    override fun setupBinding() {
        super.setupBinding()
        // Only the expand button is used; the full list is reached through the dialog, never by
        // unfolding the screen list.
        binding.collapseListButton.visibility = View.GONE
        with(binding.rv) {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseObservableAdapter<EntityValueItem, ItemPickerSquareComponentBinding>(viewModel.screenChooserValues, R.layout.item_picker_square_component)
        }
        ItemClickSupport.addTo(binding.rv).setOnChildClickListener(R.id.button) { _, position, _ ->
            // The screen list may hold only the checked values, so the value is found in the full list.
            viewModel.onCheckedChooser(viewModel.chooserValues.indexOf(viewModel.screenChooserValues[position]), false)
            // Every row is redrawn, so the check marks show whatever rows the view model changed,
            // not just the tapped one.
            binding.rv.adapter?.notifyDataSetChanged()
            false
        }
        binding.expandListButton.setOnClickListener { showChooserDialog() }
    }

    private fun showChooserDialog() {
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseObservableAdapter<EntityValueItem, ItemPickerSquareComponentBinding>(viewModel.dialogChooserValues, R.layout.item_picker_square_component)
        }
        val search = EditText(requireContext()).apply {
            hint = "Поиск"
            // Each edit of the text refilters at once; there is no delay between keystrokes.
            doAfterTextChanged { viewModel.onQuerySearch(it.toString()) }
        }
        // The dialog list follows the full list of values.
        ItemClickSupport.addTo(list).setOnChildClickListener(R.id.button) { _, position, _ ->
            viewModel.onCheckedChooser(position, true)
            // The dialog stays open for more checks, unlike the single-choice dialog, which closes
            // on the first pick.
            list.adapter?.notifyDataSetChanged()
            false
        }
        // The OK button has an empty handler because AlertDialog closes itself on a button press,
        // and that runs the dismiss listener below.
        AlertDialog.Builder(requireContext())
                .setView(LinearLayout(requireContext()).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(search)
                    addView(list)
                })
                .setPositiveButton(R.string.text_dialog_ok) { _, _ -> }
                // The search is reset, and the screen list shows the checked values again.
                .setOnDismissListener {
                    viewModel.onQuerySearch("")
                    binding.rv.adapter?.notifyDataSetChanged()
                }
                .show()
    }

    companion object {
        const val TAG = "MultiChoiceFragment"

        /**
         * The component's position goes into the arguments under "pos", which the framework
         * restores when it recreates the fragment.
         */
        fun newInstance(pos: Int): MultiChoiceFragment {
            val fragment = MultiChoiceFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }
}
