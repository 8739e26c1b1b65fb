/*
 * A view model base for one task component that keeps its answer, read-only flag, validity, error
 * text and location state in LiveData for the screen. It wraps the interactor's Rx streams with
 * the rxScheduler transformers so results land on the main thread, and keeps most subscriptions in
 * one CompositeDisposable that is cleared in onCleared. isValid checks the answer on IO, then
 * posts the result and message. Saving may first fetch a location and attach it to the answer as
 * GeoData. subscribeOnLocation feeds locationSubject and distanceApprove, and waitForLocation
 * reads from that same subject, so it needs tracking to be running.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.GeoData
import ru.zenlelix.topcontrol.data.models.task.LocationStatus
import ru.zenlelix.topcontrol.data.models.task.ValidationUtils
import ru.zenlelix.topcontrol.data.models.task.answers.Answer
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.ui.common.loading.ILoadingObserver
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.isEmpty
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs

/**
 * Ans is the component's answer type, and the given answer seeds answerLiveData. A component with
 * any non-null permissionType starts read-only.
 */
abstract class BaseComponentViewModel<Ans>(val component: ComponentItem,
                                           val answer: Ans?,
                                           val interactor: ITaskProgressInteractor,
                                           protected val rxScheduler: RxSchedulersAbs,
                                           parentLiveData: LoadingLiveData) : ViewModel() {


    companion object {
        val TAG: String = BaseComponentViewModel::class.java.simpleName
        /**
         * Passed as the interval argument to interactor.getLocation in subscribeOnLocation.
         */
        const val DEFAULT_INTERVAL = 1000
        /**
         * Seconds waitForLocation allows between accepted locations before it fails.
         */
        const val WAIT_LOCATION = 15L
    }

    val answerLiveData = MutableLiveData<Ans>()

    /**
     * Completable.sub casts this to ILoadingObserver, so an override must keep that type.
     */
    open val parentLiveData: LoadingLiveData = parentLiveData

    /**
     * Not added to the composite, so only stopSubscribeOnLocation disposes it.
     */
    var locationSubscription: Disposable? = null
    val showErrorLiveData = MutableLiveData<String>()

    val isReadOnlyLiveData = MutableLiveData<Boolean>()

    val distanceApprove = MutableLiveData<Boolean>()

    val currentLocation = MutableLiveData<Location>()

    /**
     * Starts as true, so the component counts as valid until isValid first runs.
     */
    val isComponentValid = MutableLiveData<Boolean>(true)

    /**
     * A hot subject: subscribers see only locations emitted after they subscribe.
     */
    val locationSubject = PublishSubject.create<Location>()

    private val subscription = CompositeDisposable()

    init {
        answerLiveData.value = answer

        Logger.d(this::class.java.simpleName, " component load ${component.id.id} answer $answer")

        isReadOnlyLiveData.value = component.permissionType != null
    }

    open suspend fun isValid(): Boolean {
        val isValid = withContext(Dispatchers.IO) {
            // the component's validator is synchronous, so each answer lookup blocks here
            return@withContext component.isValid {
                runBlocking {
                    getAnswerValue(component.id.executionId, it)
                }
            }
        }
        // These LiveData writes use value, so isValid must be called from a coroutine on the main
        // thread, because withContext returns there.
        isComponentValid.value = isValid
        showErrorLiveData.value = getErrorMessage(isValid)
        return isValid
    }

    protected open suspend fun getAnswerValue(executionId: Int, componentId: Int): String {
        return interactor.getStringAnswer(executionId, componentId)
    }

    fun getErrorMessage(isValid: Boolean): String? {
        return if (!isValid) {
            // For example, an invalid answer on a component with no validation item gets this
            // fixed text, while a valid one gets null and clears the error.
            component.validationItem?.validationErrorMessage ?: "Введите правильное значение"
        } else {
            null
        }
    }


    /**
     * When the component needs geo, the save runs only after one location fix. The answer's
     * geoData is created, or only its geoValue is replaced, with a two-item list of latitude and
     * longitude. Any failure, of the fix or of the save, reaches the error LiveData through
     * Completable.sub.
     */
    fun saveComponentAnswersAndChangeStatus(answer: Answer<*>) {
        if (component.isNeedGeo) {
            val completable = interactor.getLocationSingle().flatMapCompletable {
                val latLng = arrayListOf(it.latitude, it.longitude)

                if (answer.geoData == null) {
                    answer.geoData = GeoData(latLng)
                } else {
                    answer.geoData?.geoValue = latLng
                }
                return@flatMapCompletable interactor.saveComponentAnswersAndChangeStatus(component.id, answer).withDefaultShedulers()
            }

            completable.sub { }
        } else {
            interactor.saveComponentAnswersAndChangeStatus(component.id, answer).sub {}
        }

    }

    /**
     * Open so that a subclass can swap the schedulers.
     */
    open fun <T> Observable<T>.withDefaultShedulers(): Observable<T> {
        return this.compose(rxScheduler.getIOToMainTransformer())
    }

    open fun Completable.withDefaultShedulers(): Completable {
        return this.compose(rxScheduler.getIoToMainTransformerCompletable())
    }

    /**
     * Errors are dropped, and the subscription lives until the view model is cleared.
     */
    fun <T> Observable<T>.sub(function: (T) -> Unit) {
        val subscribe = this.withDefaultShedulers()
                .subscribe({
                    function(it)
                }, {
                    // error
                })

        subscription.add(subscribe)
    }

    /**
     * Returns the disposable instead of adding it to the composite, so the caller must dispose it.
     */
    private fun <T> Observable<T>.subWithDis(function: (T) -> Unit): Disposable {
        val subscribe = this.withDefaultShedulers()
                .subscribe({
                    function(it)
                }, {
                    // error
                })

        return subscribe
    }

    /**
     * Behaves like the Observable overload and ties the subscription to the view model's lifetime.
     */
    fun <T> PublishSubject<T>.sub(function: (T) -> Unit) {
        val subscribe = this.withDefaultShedulers()
                .subscribe({
                    function(it)
                }, {
                    // error
                })

        subscription.add(subscribe)
    }


    fun Completable.sub(function: () -> Unit) {
        // parentLiveData must implement ILoadingObserver, or this cast throws. Loading starts on
        // subscribe and ends on completion, error or dispose. An error is shown on the component,
        // in its own words or as the invalid-data text.
        val subscribe = this.withLoadingHandle(parentLiveData as ILoadingObserver).withDefaultShedulers()
                .subscribe({
                    function()
                }, {
                    showErrorLiveData.value = it.message ?: ""
                })

        subscription.add(subscribe)
    }

    private fun Completable.withLoadingHandle(loading: ILoadingObserver): Completable {
        return this.doOnSubscribe { loading.onStartLoad() }
                .doFinally { loading.onEndLoad() }
    }


    /**
     * The Single becomes an Observable with one item, so the callback runs at most once.
     */
    fun <T> Single<T>.sub(function: (T) -> Unit) {
        this.toObservable().sub(function)
    }

    fun <T> Flowable<T>.sub(function: (T) -> Unit) {
        this.toObservable().sub(function)
    }

    fun <T> Flowable<T>.subWithDis(function: (T) -> Unit): Disposable {
        return this.toObservable().subWithDis(function)
    }

    /**
     * Each JvmName is needed because an extension function compiles to a method whose first
     * parameter is the receiver. Without it, sub(single, function) would clash on the JVM with
     * Single.sub(function).
     */
    @JvmName("subSingle")
    fun <T> sub(single: Single<T>, function: (T) -> Unit) = single.sub(function)

    @JvmName("subCompletable")
    fun sub(completable: Completable, function: () -> Unit) = completable.sub(function)

    @JvmName("subWithDisFlowable")
    fun <T> subWithDis(flowable: Flowable<T>, function: (T) -> Unit): Disposable = flowable.subWithDis(function)


    /**
     * clear disposes every held subscription but leaves the composite usable.
     */
    override fun onCleared() {
        subscription.clear()
    }

    fun getDestinationLocation(): Location? {
        return component.taskLocation
    }

    fun stopSubscribeOnLocation() {
        locationSubscription?.dispose()
    }

    /**
     * Geo is needed if the component asks for it or if distance control is on.
     */
    fun isNeedGeo(): Boolean {
        return component.isNeedGeo || isDistanceControlEnable()
    }

    fun isDistanceControlEnable(): Boolean {
        return component.warningItem?.warningType == ValidationType.LOCATION
    }

    /**
     * Does nothing unless distance control is on and the component has a task location. The stream
     * is subscribed without the scheduler transformer, so its callbacks run on whatever thread
     * getLocation emits on.
     */
    fun subscribeOnLocation() {
        if (!isDistanceControlEnable()) return
        getDestinationLocation()?.let { destinationLocation ->
            locationSubscription = interactor.getLocation(DEFAULT_INTERVAL).subscribe(Consumer { location ->
                locationSubject.onNext(location)
                currentLocation.value = location

                // The distance to the destination is checked against the warning item, and each
                // fix updates distanceApprove.
                val distance = destinationLocation.distanceTo(location)

                val isDistanceApprove = ValidationUtils.validateLocation(distance, component.warningItem)

                distanceApprove.value = isDistanceApprove
            }, Consumer<Throwable> { error ->
                Logger.d(TAG, "location error ${error.message}")
            })
        }
    }

    fun makeGeoDataForLocation(location: Location): GeoData? {
        var geo: GeoData? = null
        // Builds geo when it is needed or when the location is not empty, so it returns null only
        // when neither holds.
        if (isNeedGeo() || !location.isEmpty()) {
            // A status is attached only when distance control is on and a destination exists;
            // otherwise GeoData carries just the location.
            if (isDistanceControlEnable() && getDestinationLocation() != null) {
                val distanceTo = getDestinationLocation()?.distanceTo(location)
                val locationStatus = if (ValidationUtils.validateLocation(distanceTo, component.warningItem)) {
                    LocationStatus.Valid
                } else {
                    LocationStatus.Invalid
                }
                geo = GeoData(location, locationStatus)
            } else {
                geo = GeoData(location)
            }
        }
        return geo
    }

    /**
     * Only locations accepted by validateLocation pass the filter. If none passes within
     * WAIT_LOCATION seconds, from subscribing or since the last one, the stream fails with a
     * timeout.
     */
    fun waitForLocation(): Observable<Location> {
        return locationSubject
                .filter {
                    val distanceTo = getDestinationLocation()?.distanceTo(it)
                    ValidationUtils.validateLocation(distanceTo, component.warningItem)
                }
                .timeout(WAIT_LOCATION, TimeUnit.SECONDS)
    }

    /**
     * Unlike getErrorMessage, this has no fallback text and gives null when there is no validation
     * item.
     */
    fun getErrorMsg(): String? {
        return component.validationItem?.validationErrorMessage
    }

}
