/*
 * Hosts one task-progress component screen. It inflates a data-bound layout and takes the
 * component's view model from the activity-scoped TaskProgressViewModel, using the "pos" argument.
 * It also wires error display, location updates and a distance check that runs before actions.
 * When no view model is found, the router exits and the steps in onViewCreated, onResume and
 * onStop that need the view model are skipped. Subclasses supply the layout and may override
 * setupUi, continueAction, clearError and showError.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.app.Activity
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar

import io.reactivex.disposables.CompositeDisposable

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.BaseComponentViewModel
import ru.zenlelix.topcontrol.utils.ui.KeyboardUtils

abstract class BaseComponentFragment<ViewModel : BaseComponentViewModel<Answer>, DataBinding : ViewDataBinding, Answer> : Fragment() {
    protected lateinit var binding: DataBinding
    protected lateinit var viewModel: ViewModel
    protected val subscription = CompositeDisposable()
    protected lateinit var localActivity: Activity

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initViewModel()
        // Kept so that showError can reach resources through this reference.
        localActivity = activity!!
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Retries the lookup when onCreateView could not resolve the view model; it stays unset if
        // the lookup fails again.
        if (!isViewModelInitialized())
            initViewModel()
    }

    private fun initViewModel() {
        // Scoped to the activity, so every component fragment of the screen shares this parent
        // model.
        val parentModel = ViewModelProviders.of(activity as FragmentActivity).get(TaskProgressViewModel::class.java)
        val componentViewModel =
                arguments?.getInt("pos")?.let { parentModel.getComponentViewModel(it) }
        // Without a component view model for this position the screen cannot be shown
        if (componentViewModel != null)
            viewModel = componentViewModel as ViewModel
        else parentModel.router.exit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped after a failed lookup, because the router is already exiting and the bindings
        // would touch an unset view model.
        if (isViewModelInitialized()) {
            setupUi()
            setupBinding()
        }
    }

    protected open fun setupUi() {
    }

    protected fun isViewModelInitialized() = ::viewModel.isInitialized

    override fun onPause() {
        super.onPause()
        KeyboardUtils.clearEditText(binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the composite usable, so a
        // recreated view can add new ones.
        subscription.clear()
    }


    protected open fun setupBinding() {
        binding.setVariable(4, viewModel)
        binding.lifecycleOwner = activity as LifecycleOwner

        KeyboardUtils.prepareSoftKeyboard(activity!! as Activity, binding.root)
        // A null value clears the error, an empty string shows the generic invalid_data text, and
        // any other text is shown as given.
        sub(viewModel.showErrorLiveData) {
            when (it) {
                null -> clearError()
                "" -> showError(getString(R.string.invalid_data))
                else -> showError(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (isViewModelInitialized())
            // Paired with the stop in onStop, so location updates are received only while the
            // fragment is started.
            viewModel.subscribeOnLocation()
    }

    override fun onStop() {
        super.onStop()
        if (isViewModelInitialized())
            viewModel.stopSubscribeOnLocation()
    }

    open fun continueAction() {

    }

    protected open fun clearError() {

    }

    protected open fun showError(text: String) {
        // A fresh drawable is set on each call so that every error replays the transition, which
        // runs in reverse over 1000 ms.
        binding.root.background =
            localActivity.resources.getDrawable(R.drawable.transition_yellow_to_white)
        (binding.root.background as TransitionDrawable).reverseTransition(1000)
    }

    protected fun <T> sub(liveData: LiveData<T>, func: (T) -> Unit) {
        // Observers are bound to the fragment's view, so a component fragment removed when the
        // components are rebuilt stops drawing on its destroyed view.
        liveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { func.invoke(it) })
    }

    /**
     * The dialog appears only when distance control is on and distanceApprove is false or null;
     * otherwise the action runs directly.
     */
    fun validateLocationBeforeAction() {
        if (viewModel.isDistanceControlEnable()) {
            if (viewModel.distanceApprove.value != true) {
                makeDistanceDialog()
                return
            }
        }
        continueAction()
    }

    private fun makeDistanceDialog() {
        // "Wait" only closes the dialog, while "continue" runs the action even though the distance
        // is not approved.
        AlertDialog.Builder(context!!)
            .setMessage(viewModel.component.warningItem?.warningDialogMessage)
            .setPositiveButton(R.string.text_dialog_wait) { _, _ -> }
            .setNegativeButton(R.string.text_dialog_continue) { _, _ -> continueAction() }
            .create()
            .show()
    }

    fun makeMessageDialog(text: String) {
        AlertDialog.Builder(context!!)
            .setMessage(text)
            .setPositiveButton(R.string.text_dialog_ok) { _, _ -> }
            .create()
            .show()
    }

    fun showMessageSnackbar(text: String) {
        val snackbar = Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
        snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        val snackbarView = snackbar.view
        snackbarView.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.toast_background_error)
        snackbar.show()
    }

    fun getErrorMsg(): String? {
        return viewModel.getErrorMsg()
    }
}
