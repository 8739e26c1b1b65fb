/*
 * Base activity that inflates the subclass layout and obtains the subclass's view model plus a
 * ReloginViewModel. It connects each model's loading, message and error LiveData to overridable
 * hooks. The view-model class is read from the subclass's generic superclass, so subclasses never
 * pass it. The sub overloads observe LiveData or RxJava streams for this activity's lifecycle, and
 * Rx streams go through viewModel.toLiveData.
 */
package ru.zenlelix.topcontrol.ui.common.activities

import android.os.Bundle
import android.util.Log
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.common.viewmodels.ReloginViewModel

abstract class BaseLifecycleActivity<ViewModel : BaseLifecycleViewModel> : AppCompatActivity() {

    lateinit var viewModel: ViewModel
        protected set

    protected lateinit var reloginViewModel: ReloginViewModel

    /**
     * Lets subclasses test viewModel first, because reading the lateinit property before onCreate
     * binds it throws.
     */
    protected val isViewModelInitialized: Boolean
        get() = ::viewModel.isInitialized

    private val TAG: String

    init {
        // The class literal makes TAG always "BaseLifecycleActivity"; the log message appends the
        // concrete subclass name instead.
        TAG = BaseLifecycleActivity::class.java.simpleName
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The layout is set before binding and setupUi, so overrides can look up views.
        setContentView(getLayoutId())
        viewModel = bindViewModel(getViewModelJavaClass())
        reloginViewModel = bindViewModel(ReloginViewModel::class.java)
        // setupUi runs after both view models are bound because overrides, such as the list setup,
        // read viewModel.
        setupUi()
        Logger.d(TAG, "BaseLifecycleActivity opened " + javaClass.simpleName + "")
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume; it is null when the intent has no "screen" extra.
        val menu = intent.getStringExtra("screen")
        viewModel.applyNestedNavigation(menu)
    }

    protected open fun setupUi() {

    }

    protected open fun handleProgress(isProcessing: Boolean) {

    }

    protected open fun handleError(throwable: Throwable) {
        Log.e("boux", "onError", throwable)
    }

    protected open fun showMessageDialog(message: String) {

    }

    private fun <T : BaseLifecycleViewModel> bindViewModel(vmClazz: Class<T>): T {
        val viewModel = ViewModelProviders.of(this).get(vmClazz)
        sub(viewModel.loadingLiveData, this::handleProgress)
        sub(viewModel.showMessageDialogLiveData) {
            if (it != null) {
                // The LiveData carries a string resource id, resolved to text here.
                val message = getString(it)
                showMessageDialog(message)
                // Clearing the value keeps a re-attached observer, for example after rotation,
                // from showing the dialog twice; the null this posts is ignored by sub.
                viewModel.showMessageDialogLiveData.value = null
            }
        }
        sub(viewModel.errorLiveData, this::handleError)
        viewModel.onBindView(application as CommonApplication)
        return viewModel
    }

    /**
     * Nulls are filtered, so func only sees non-null values, and it keeps receiving them until
     * this activity is destroyed.
     */
    protected fun <T> sub(liveData: LiveData<T>, func: (arg: T) -> Unit) {
        liveData.observe(this, Observer<T> {
            if (it != null) {
                func.invoke(it)
            }
        })
    }

    /**
     * Handles at most one value: the observer removes itself after the first onChanged, even when
     * that value was null and func was skipped.
     */
    protected fun <T> subNoHistory(liveData: LiveData<T>, func: (arg: T) -> Unit) {
        liveData.observe(this, object : Observer<T> {
            override fun onChanged(value: T?) {
                if (value != null) {
                    func.invoke(value)
                }
                liveData.removeObserver(this)
            }
        })
    }


    protected fun <T> sub(observable: Observable<T>, func: (arg: T) -> Unit) {
        // Needs viewModel to be bound, so it is usable only after onCreate.
        val liveData = viewModel.toLiveData(observable)
        sub(liveData, func)
    }

    protected fun <T> sub(single: Single<T>, func: (arg: T) -> Unit) {
        val observable = single.toObservable()
        sub(observable, func)
    }

    protected fun <T> sub(completable: Completable, func: (arg: T) -> Unit) {
        // A Completable carries no items, so this Observable only completes or fails and func gets
        // no value from it.
        val observable = completable.toObservable<T>()
        sub(observable, func)
    }

    protected fun <T> sub(flowable: Flowable<T>, func: (arg: T) -> Unit) {
        val observable = flowable.toObservable()
        sub(observable, func)
    }

    /**
     * sub observers see value once and skip the following null; the LiveData is left holding null.
     */
    protected fun <T> setValueNoHistory(liveData: MutableLiveData<T>, value: T) {
        liveData.value = value
        liveData.setValue(null)
    }

    private fun getViewModelJavaClass(): Class<ViewModel> {
        // Requires the immediate superclass to be parameterized with the view-model class as its
        // first type argument; otherwise a cast throws.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        return superClass.actualTypeArguments[0] as Class<ViewModel>
    }
}
