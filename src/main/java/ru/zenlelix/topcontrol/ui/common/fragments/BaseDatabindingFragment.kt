package ru.zenlelix.topcontrol.ui.common.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel

/**
 * A fragment with a data-bound layout. Its view model, and any other one it binds, is taken from
 * the activity, so the screens of one activity that name the same class share one instance. The
 * view model class is the first type argument of the concrete fragment's direct superclass.
 */
abstract class BaseDatabindingFragment<ViewModel : BaseLifecycleViewModel, DataBinding : ViewDataBinding> : Fragment() {

    protected val TAG: String = javaClass.simpleName

    lateinit var viewModel: ViewModel
        protected set

    lateinit var binding: DataBinding

    val isBindingInitialized: Boolean
        get() = ::binding.isInitialized

    val isViewModelInitialized: Boolean
        get() = ::viewModel.isInitialized

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        viewModel = bindViewModel((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<ViewModel>)
        setupUi()
        setupBinding()
    }

    protected open fun setupUi() {
    }

    protected open fun setupBinding() {
        // 4 is the generated binding variable id of the layout's view model
        binding.setVariable(4, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /** The activity's instance of the class; its loading, message and error go to this screen. */
    protected fun <T : BaseLifecycleViewModel> bindViewModel(vmClazz: Class<T>): T {
        val model = ViewModelProviders.of(requireActivity()).get(vmClazz)
        sub(model.loadingLiveData, this::handleProgress)
        sub(model.showMessageDialogLiveData) {
            showMessageDialog(getString(it))
            model.showMessageDialogLiveData.value = null
        }
        sub(model.errorLiveData, this::handleError)
        model.onBindView(requireActivity().application as CommonApplication)
        return model
    }

    /** Values while the view exists; nulls are skipped. */
    protected fun <T> sub(liveData: LiveData<T>, func: (arg: T) -> Unit) {
        liveData.observe(viewLifecycleOwner, Observer<T> {
            if (it != null) func(it)
        })
    }

    protected fun <T> sub(single: Single<T>, func: (arg: T) -> Unit) {
        sub(viewModel.toLiveData(single), func)
    }

    /** The first value delivered, then the observer detaches; a null value is skipped. */
    protected fun <T> subNoHistory(liveData: LiveData<T>, func: (arg: T) -> Unit) {
        liveData.observe(viewLifecycleOwner, object : Observer<T> {
            override fun onChanged(value: T?) {
                if (value != null) func(value)
                liveData.removeObserver(this)
            }
        })
    }

    protected open fun handleProgress(isProgress: Boolean) {
    }

    protected open fun handleError(throwable: Throwable) {
        Log.e(TAG, "handleError", throwable)
        showMessageSnackbar(throwable.message ?: "null error")
    }

    protected open fun showMessageDialog(message: String) {
        showMessageSnackbar(message)
    }

    protected fun showMessageSnackbar(text: String) {
        if (!isBindingInitialized) return
        val snackbar = Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
        snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        snackbar.view.background = ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error)
        snackbar.show()
    }

    /** Back pressed on this screen; the view model's goBack is called by the subclasses that close. */
    open fun goBack(): Boolean = true
}
