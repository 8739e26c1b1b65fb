/*
 * A text-field component. Validation errors are shown on the TextInputLayout, which also takes
 * focus so the message is visible. Edits to the inner text field start a save in the view model
 * once typing pauses. The text-change subscription is added to the base class's subscription, so
 * it is disposed together with it.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.os.Bundle
import com.jakewharton.rxbinding3.widget.textChanges
import java.util.concurrent.TimeUnit
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentStringComponentBinding
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.StringComponentViewModel

class StringComponentFragment : BaseComponentFragment<StringComponentViewModel, FragmentStringComponentBinding, String>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_string_component
    }

    override fun showError(text: String) {
        super.showError(text)
        binding.stringComponentTil.error = text
        // Focus moves to the field that has the error, so a long form brings that field into view.
        binding.stringComponentTil.requestFocus()
    }

    override fun clearError() {
        super.clearError()
        // Setting the error to null removes the message and the space the layout reserved for it.
        binding.stringComponentTil.error = null
    }

    /**
     * skipInitialValue drops the current text that textChanges emits on subscribe, so opening the
     * screen saves nothing. distinctUntilChanged drops repeated values. For example, typing "a"
     * and then "ab" 100 ms apart gives a single save, 400 ms after "ab".
     */
    override fun setupBinding() {
        super.setupBinding()
        // Saved once the text has stayed unchanged for 400 ms.
        subscription.add(binding.stringComponentTiet.textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .distinctUntilChanged()
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    // debounce runs on RxJava's computation scheduler by default, so save() is
                    // called there, not on the main thread. The emitted text is not passed to
                    // save().
                    viewModel.save()
                })
    }

    companion object {
        const val TAG = "StringComponentFragment"

        fun newInstance(pos: Int): StringComponentFragment {
            val fragment = StringComponentFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }
}
