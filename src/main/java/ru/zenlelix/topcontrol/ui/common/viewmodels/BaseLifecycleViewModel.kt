package ru.zenlelix.topcontrol.ui.common.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.terrakok.cicerone.NavigatorHolder
import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.ui.common.loading.ILoadingObserver
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.ui.navigation.ApiScreens
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Base of the screen view models. The first bind opens the model's own Toothpick scope under the
 * application scope, installs getModule() there and injects the model. Rx work is run on the IO
 * thread and its results and errors are delivered on the main thread, so callbacks may touch
 * LiveData and the router.
 */
abstract class BaseLifecycleViewModel : ViewModel() {

    @Inject
    lateinit var router: GlobalRouter

    @Inject
    lateinit var screenManager: ScreenManager

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var rxSchedulers: RxSchedulersAbs

    /** True while a counted load runs; the sub helpers count their loads here. */
    val loadingLiveData = LoadingLiveData()

    val errorLiveData = MutableLiveData<Throwable>()

    /** A string resource id; the screen shows it once and resets the value to null. */
    val showMessageDialogLiveData = MutableLiveData<Int>()

    val isProgress: Boolean
        get() = loadingLiveData.value == true

    /** Disposed in onCleared; the "Always" helpers keep theirs running to the end. */
    private val disposables = CompositeDisposable()

    private var isBound = false

    open fun getModule(): Module? = null

    /**
     * Called by every screen that binds this model; only the first call injects and calls
     * onBindFirstView.
     */
    open fun onBindView(application: CommonApplication) {
        if (isBound) return
        isBound = true
        val scope = Toothpick.openScopes(application, this)
        getModule()?.let { scope.installModules(it) }
        Toothpick.inject(this, scope)
        onBindFirstView()
    }

    open fun onBindFirstView() {
    }

    open fun goBack() {
        router.exit()
    }

    /** Opens a nested screen named by the "screen" extra of the screen's intent. */
    fun applyNestedNavigation(screen: String?) {
        if (screen != null && ApiScreens.isNestedScreen(screen)) {
            router.goToNestedScreenFromInternalScreen(screen)
        }
    }

    fun navigateTo(screenKey: String, data: Any? = null) {
        router.navigateTo(screenKey, data)
    }

    fun newRootScreen(screenKey: String, data: Any? = null) {
        router.newRootScreen(screenKey, data)
    }

    fun getRxScheduler(): RxSchedulersAbs = rxSchedulers

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        if (isBound) Toothpick.closeScope(this)
    }

    // Rx helpers. sub counts a load in loadingLiveData, subNoLoading does not; the "Always" forms
    // are not disposed with this model. Without onError the error goes to defaultErrorHandle.

    fun <T> sub(observable: Observable<T>, success: (T) -> Unit): Boolean = sub(observable, success, null)

    fun <T> sub(observable: Observable<T>, success: (T) -> Unit, onError: ((Throwable) -> Unit)? = null,
                showLoading: Boolean = true): Boolean =
        disposables.add(subscribe(observable, success, onError, if (showLoading) loadingLiveData else null))

    fun <T> sub(single: Single<T>, success: (T) -> Unit): Boolean = sub(single.toObservable(), success, null)

    fun <T> sub(single: Single<T>, success: (T) -> Unit, onError: ((Throwable) -> Unit)? = null,
                showLoading: Boolean = true): Boolean =
        sub(single.toObservable(), success, onError, showLoading)

    fun <T> sub(flowable: Flowable<T>, success: (T) -> Unit): Boolean = sub(flowable.toObservable(), success, null)

    /** A Maybe that completes empty ends no load: its caller handles the completion. */
    fun <T> sub(maybe: Maybe<T>, success: (T) -> Unit): Boolean = sub(maybe.toObservable(), success, null)

    fun <T> sub(maybe: Maybe<T>, success: (T) -> Unit, onError: ((Throwable) -> Unit)? = null,
                showLoading: Boolean = true): Boolean =
        sub(maybe.toObservable(), success, onError, showLoading)

    fun sub(completable: Completable, success: () -> Unit): Boolean = sub(completable, success, null)

    fun sub(completable: Completable, success: () -> Unit, onError: ((Throwable) -> Unit)? = null,
            showLoading: Boolean = true): Boolean =
        sub(completable.toSingleDefault(Unit), { success() }, onError, showLoading)

    fun <T> subNoLoading(single: Single<T>, success: (T) -> Unit): Boolean = sub(single, success, null, false)

    fun <T> subNoLoading(flowable: Flowable<T>, success: (T) -> Unit): Boolean =
        sub(flowable.toObservable(), success, null, false)

    fun subNoLoading(completable: Completable, success: () -> Unit): Boolean = sub(completable, success, null, false)

    fun subNoLoading(completable: Completable, success: () -> Unit, onError: ((Throwable) -> Unit)?,
                     showLoading: Boolean = false): Boolean =
        sub(completable, success, onError, showLoading)

    fun <T> subAlways(single: Single<T>, success: (T) -> Unit) {
        subscribe(single.toObservable(), success, null, loadingLiveData)
    }

    fun subNoLoadingAndAlways(completable: Completable, success: () -> Unit) {
        subscribe(completable.toSingleDefault(Unit).toObservable(), { success() }, null, null)
    }

    /** Sets the loading state directly, bypassing the load counter. */
    fun subWithDirectLoading(completable: Completable, success: () -> Unit): Boolean =
        disposables.add(subscribe(completable
                .doOnSubscribe { loadingLiveData.directHandleLoading(true) }
                .doFinally { loadingLiveData.directHandleLoading(false) }
                .toSingleDefault(Unit).toObservable(), { success() }, null, null))

    fun Completable.withLoadingHandle(loading: ILoadingObserver): Completable =
        doOnSubscribe { loading.onStartLoad() }.doFinally { loading.onEndLoad() }

    /** The values of the source, with a counted load until the first one. */
    fun <T> toLiveData(observable: Observable<T>): LiveData<T> {
        val liveData = MutableLiveData<T>()
        sub(observable, { liveData.value = it })
        return liveData
    }

    fun <T> toLiveData(single: Single<T>): LiveData<T> = toLiveData(single.toObservable())

    fun <T> toLiveData(flowable: Flowable<T>): LiveData<T> = toLiveData(flowable.toObservable())

    /** Observers active now get the value; later ones get null, which the screens skip. */
    fun <T> MutableLiveData<T>.setValueNoHistory(value: T) {
        this.value = value
        this.value = null
    }

    open fun <T> Observable<T>.defaultErrorHandle(error: Throwable) {
        errorLiveData.postValue(error)
    }

    /** The load counted in [loading] ends with the first value or the error. */
    private fun <T> subscribe(observable: Observable<T>, success: (T) -> Unit, onError: ((Throwable) -> Unit)?,
                              loading: ILoadingObserver?): Disposable {
        var isLoadEnded = loading == null
        val endLoad = {
            if (!isLoadEnded) {
                isLoadEnded = true
                loading?.onEndLoad()
            }
        }
        return observable
                .compose(rxSchedulers.getIOToMainTransformer())
                .doOnSubscribe { loading?.onStartLoad() }
                .subscribe({
                    endLoad()
                    success(it)
                }, {
                    endLoad()
                    if (onError != null) onError(it) else observable.defaultErrorHandle(it)
                })
    }
}
