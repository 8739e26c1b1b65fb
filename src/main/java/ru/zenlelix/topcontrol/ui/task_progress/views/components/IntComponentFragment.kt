/*
 * Provides an integer-input form component. Validation errors are shown on its text input layout,
 * and it triggers a save after the user stops typing.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.os.Bundle
import com.jakewharton.rxbinding3.widget.textChanges
import java.util.concurrent.TimeUnit
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentIntComponentBinding
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.IntComponentViewModel

class IntComponentFragment : BaseComponentFragment<IntComponentViewModel, FragmentIntComponentBinding, String>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_int_component
    }

    override fun showError(text: String) {
        super.showError(text)
        binding.intComponentTil.error = text
        // Focus moves to the field so the user lands on the error.
        binding.intComponentTil.requestFocus()
    }

    override fun clearError() {
        super.clearError()
        binding.intComponentTil.error = null
    }

    override fun setupBinding() {
        super.setupBinding()
        // skipInitialValue stops a save from firing when the binding is set up.
        // distinctUntilChanged drops repeated text, and the 400 ms debounce merges fast typing
        // into one save, so typing "1","2","3" quickly gives one save 400 ms after the last key.
        // The subscription is added to `subscription`.
        subscription.add(binding.intComponentTiet.textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .distinctUntilChanged()
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The emitted text is not passed to save.
                    viewModel.save()
                })
    }

    companion object {
        const val TAG = "IntComponentFragment"

        fun newInstance(pos: Int): IntComponentFragment {
            val fragment = IntComponentFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }
}
