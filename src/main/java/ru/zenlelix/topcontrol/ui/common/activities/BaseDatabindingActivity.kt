/*
 * Base activity that inflates its layout through data binding once the parent's setupUi runs, then
 * hands the view model and lifecycle to the layout. Subclasses that override getNavigator get it
 * attached to the view model's navigator holder in onResume and removed in onPause. Messages and
 * errors appear as long snackbars on the binding root, so they need setupBinding to have run
 * first.
 */
package ru.zenlelix.topcontrol.ui.common.activities

import android.app.Activity

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.google.android.material.snackbar.Snackbar

import java.io.FileNotFoundException
import java.util.ConcurrentModificationException

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.utils.ui.KeyboardUtils
import ru.terrakok.cicerone.Navigator

abstract class BaseDatabindingActivity<ViewModel : BaseLifecycleViewModel, DataBinding : ViewDataBinding> :
    BaseLifecycleActivity<ViewModel>() {

    /**
     * Assigned only in setupBinding; reading it before setupUi has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DataBinding
        protected set

    override fun setupUi() {
        super.setupUi()
        setupBinding()
    }

    protected open fun setupBinding() {
        val activity: Activity = this
        binding = DataBindingUtil.setContentView(activity, getLayoutId())
        // generated binding id of the layout's view model variable
        binding.setVariable(4, viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        KeyboardUtils.prepareSoftKeyboard(activity, binding.root)
    }

    override fun onResume() {
        super.onResume()
        // The default getNavigator returns null, so nothing is attached. The initialization check
        // skips activities whose view model has not been created yet.
        getNavigator()?.let {
            if (isViewModelInitialized) {
                viewModel.navigatorHolder.setNavigator(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        getNavigator()?.let {
            if (isViewModelInitialized) {
                // Detaching while paused stops navigation commands from acting on an activity that
                // is not in the foreground.
                viewModel.navigatorHolder.removeNavigator()
            }
        }
    }

    override fun showMessageDialog(message: String) {
        super.showMessageDialog(message)
        showMessageSnackbar(message)
    }

    /**
     * A ConcurrentModificationException returns at once, so it is neither shown nor logged. A
     * FileNotFoundException shows a localized text, and anything else shows its message or "null
     * error". Failures while showing the snackbar, such as an unset binding, are swallowed so that
     * logging still runs.
     */
    override fun handleError(throwable: Throwable) {
        var s = ""
        try {
            if (throwable is ConcurrentModificationException) return
            s = if (throwable is FileNotFoundException)
                getString(R.string.error_msg_fileNotFound)
            else
                throwable.message ?: "null error"
            showMessageSnackbar(s)
        } catch (ignore: Exception) {
        }
        Logger.e("boux", "handleError $throwable message : $s")
        Logger.e(throwable)
    }

    /**
     * Anchored to binding.root, so calling this before setupBinding throws.
     */
    protected fun showMessageSnackbar(text: String) {
        val sn = Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
        sn.setActionTextColor(ContextCompat.getColor(this, R.color.white))
        sn.view.background = ContextCompat.getDrawable(this, R.drawable.toast_background_error)

        sn.show()
    }

    protected open fun getNavigator(): Navigator? {
        return null
    }
}
