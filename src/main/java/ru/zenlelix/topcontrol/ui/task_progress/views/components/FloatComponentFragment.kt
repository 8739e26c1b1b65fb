/*
 * Handles the decimal-number input for a task-progress component. Text edits are turned into a
 * stream that saves through the view model once the user stops typing. Validation errors are shown
 * on the text input layout and cleared from it.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.os.Bundle
import com.jakewharton.rxbinding3.widget.textChanges
import java.util.concurrent.TimeUnit
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentFloatComponentBinding
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.FloatComponentViewModel

class FloatComponentFragment : BaseComponentFragment<FloatComponentViewModel,
        FragmentFloatComponentBinding, String>() {

    companion object {
        const val TAG = "FloatComponentFragment"

        fun newInstance(pos: Int): FloatComponentFragment {
            val fragment = FloatComponentFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupBinding() {
        super.setupBinding()
        // The first text emitted at subscription is dropped, so binding alone never triggers a
        // save. Identical consecutive texts are filtered out, and a save fires only after 400 ms
        // without a new change. For example, typing "3", "." and "5" quickly leads to a single
        // save() about 400 ms after the "5". Because debounce runs on RxJava's computation
        // scheduler and there is no observeOn, save() is called off the main thread.
        subscription.add(
            binding.floatComponentTiet.textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .distinctUntilChanged()
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.save() })
    }

    override fun showError(text: String) {
        super.showError(text)
        binding.floatComponentTil.error = text
        // Moves focus to the field so the user sees which input failed.
        binding.floatComponentTil.requestFocus()
    }

    override fun clearError() {
        super.clearError()
        binding.floatComponentTil.error = null
    }

    override fun getLayoutId(): Int = R.layout.fragment_float_component
}
