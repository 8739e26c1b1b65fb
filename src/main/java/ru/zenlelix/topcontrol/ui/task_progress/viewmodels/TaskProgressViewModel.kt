/*
 * Drives the task execution screen: it loads an execution's answered chains, turns each emitted
 * list of components into per-component view models, checks answers, moves between questions and
 * uploads answers or backups. Component lists reach this class only through the flowable
 * subscribed in onBindFirstView, which feeds prepareComponents. Loading data, question clicks and
 * refreshes only ask the interactor to do work. Three fields carry the screen's position:
 * activeExecutionId, activeChainPos and activeQuestionPos. onLoadData must run before any method
 * that force-unwraps activeExecutionId, or that method throws a NullPointerException.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ConcurrentModificationException
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.paper_tempates.PaperTemplateItem
import ru.zenlelix.topcontrol.data.models.task.ChainItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.QuestionItem
import ru.zenlelix.topcontrol.data.models.task.answers.AudioAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.CalendarAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.FloatAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.GalleryAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.GeoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.IntAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.MultiChoiceAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.MultiChoisePhotoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.PolygonAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.QRCodeAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.SingleChoiceAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.SinglePhotoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.StringAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.TrackAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.VideoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.WriteTrack
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainManagerAnswer
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.toothpick.task_progress.TaskProgressModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.fullscreen_checkin.views.FullscreenCheckinActivity
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.BaseComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.CalendarComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.ChainManagerComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.CheckInComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.FloatComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.GalleryComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.IntComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoicePhotoViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoiceViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.PolygonComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.QRCodeComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoicePhotoViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoiceViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.StringComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.TrackComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.VideoComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.WriteTrackComponentViewModel
import ru.zenlelix.topcontrol.utils.update
import toothpick.config.Module

class TaskProgressViewModel : BaseLifecycleViewModel() {

    companion object {
        val TAG: String = TaskProgressViewModel::class.java.simpleName
    }
    /**
     * Injected through the scope built from getModule. It is lateinit, so using it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var interactor : ITaskProgressInteractor

    val currentQuestionTitle = MutableLiveData<String>()
    val currentQuestionDescription = MutableLiveData<String>()

    /**
     * Both lists are observable for data binding and are changed in place through update, not
     * replaced.
     */
    val chains : ObservableList<ChainItem> = ObservableArrayList()
    val questions : ObservableList<QuestionItem> = ObservableArrayList()
    /**
     * Holds only the visible components. Its order matches the order of the visible items in the
     * last list passed to prepareComponents.
     */
    val components : MutableLiveData<List<ComponentItem>> = MutableLiveData()
    /**
     * Built in the same pass as components, but a visible component whose answer type matches no
     * branch gets no entry here. For that reason an index in this list can differ from the same
     * item's index in components.
     */
    private val componentsViewModels : MutableLiveData<ArrayList<BaseComponentViewModel<*>>> = MutableLiveData()

    val isExecutionCompleteLiveData : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Index inside componentsViewModels of the first component that failed isValid.
     */
    val invalidComponentPos : MutableLiveData<Int> = MutableLiveData()
    /**
     * Execution status string. It is compared with "COMPLETE_TYPE_EXECUTED" for read-only mode and
     * with "COMPLETE_TYPE_TEST" for hiding correct answers.
     */
    val taskStatus : MutableLiveData<String> = MutableLiveData()

    /**
     * These three fields report progress while sendCompletedExecutionsAnswers runs. They are
     * written with postValue.
     */
    val isCompleteMode : MutableLiveData<Boolean> = MutableLiveData()
    val completeCount : MutableLiveData<Int> = MutableLiveData()
    val completeSize : MutableLiveData<Int> = MutableLiveData()
    val goNextClickable : MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * True when no loaded chain has viewType "default". An empty chain list also gives true,
     * because none returns true on an empty collection.
     */
    var isGrid : MutableLiveData<Boolean> = MutableLiveData()

    var activeExecutionId : Int? = null
    var activeChainPos : Int = 0
    var activeQuestionPos : Int = 0

    /**
     * Subscribes once without a loading indicator. Every list the interactor emits rebuilds the
     * component view models.
     */
    override fun onBindFirstView() {
        super.onBindFirstView()
        subNoLoading(interactor.getComponentsFlowable()){
            prepareComponents(it)
        }
    }

    fun isFileCompressing() = interactor.isFileCompressing()

    /**
     * The status is stored before any load is triggered, because prepareComponents reads
     * taskStatus to decide which components are visible. The result listener is removed again in
     * onCleared.
     */
    fun onLoadData(executionId : Int, status : String){
        taskStatus.value = status
        activeExecutionId = executionId
        sub(interactor.buildFirstAnsweredChains(executionId), { onLoadDataAction() })
        // reload the components when a child screen returns a result
        router.setResultListener(FullscreenCheckinActivity.RESULT){
            refreshComponents()
        }
        router.replaceScreen("TASK_PROGRESS")
    }

    fun isReadOnly() = taskStatus.value == "COMPLETE_TYPE_EXECUTED"

    /**
     * If chainPos is out of range, nothing changes. If only questionPos is out of range, the
     * active positions are still updated but the title and components stay as they were. For
     * example, with chains of sizes [3, 2], (1, 5) sets activeChainPos to 1 and activeQuestionPos
     * to 5, then returns.
     */
    fun onQuestionItemClicked(chainPos : Int, questionPos : Int){
        Logger.d(TAG, "onQuestionItemClicked $chainPos")
        val chain = chains.getOrNull(chainPos) ?: return
        activeChainPos = chainPos
        activeQuestionPos = questionPos
        val question = chain.questions.getOrNull(questionPos) ?: return
        setQuestionTitle(chain, question)
        currentQuestionDescription.value = question.description
        sub(interactor.loadComponentsCompletable(activeExecutionId!!, question.chainId, question.questionId, question.answeredPosition), OnQuestionItemClickedLambda(chain, this, chainPos, questionPos))
    }

    fun getPaperTemplates() : LiveData<List<PaperTemplateItem>> {
        return toLiveData(interactor.getPaperTemplates(activeExecutionId!!))
    }

    /**
     * The interactor call sits inside flatMap, so it starts only when sub subscribes. The result
     * it emits is sent with the execution id to the paper templates screen.
     */
    fun onClickedSendPaperTemplate(id: Int) {
        val single = Single.create<Boolean> {
            it.onSuccess(true)
        }
            .flatMap { interactor.sendGeneratePaperTemplate(id) }
        sub(single){
            router.navigateTo("PAPER_TEMPLATES", Pair(it, activeExecutionId!!))
        }
    }

    /**
     * Stops at the first invalid component through a non-local return from the inline
     * forEachIndexed. It returns true when there are no view models. invalidComponentPos is set
     * with setValue, which LiveData allows only on the main thread.
     */
    internal suspend fun isValidComponents(): Boolean {
        componentsViewModels.value?.forEachIndexed { index, value ->
            if(!value.isValid()){
                invalidComponentPos.value = index
                return false
            }
        }
        return true
    }

    fun backTo(){
        // Replaces the whole navigation stack with the main screen, so this screen cannot be
        // reached again by going back.
        newRootScreen("MAIN")
    }

    /**
     * Back navigation is blocked while a video is still compressing. A dialog message is shown
     * instead.
     */
    override fun goBack() {
        if(interactor.isFileCompressing()){
            showMessageDialogLiveData.value = R.string.video_compressing_message
            return
        }
        super.goBack()
    }

    internal fun checkValidExecution(){
        subNoLoading(interactor.getComponentsIsValid(activeExecutionId!!)){
            isExecutionCompleteLiveData.value = it
        }
    }

    /**
     * Runs in viewModelScope, so the pending step is cancelled when the view model is cleared.
     */
    fun goNextQuestion(){
        Logger.d(TAG, " goNextQuestion")
        if(interactor.isFileCompressing()){
            showMessageDialogLiveData.value = R.string.video_compressing_message
            return
        }
        viewModelScope.launch {
            goNextQuestionAction()
        }
    }

    /**
     * Guards are checked in order: compression in progress, then a running load (taps are
     * ignored), then isolated-chain mode. In isolated-chain mode only the current components are
     * reloaded. Otherwise the answered chains are rebuilt for the active chain, or the router
     * exits when that chain position no longer exists.
     */
    fun goPreviousQuestion(){
        Logger.d(TAG, "PreviousQuestion click")
        if(interactor.isFileCompressing()){
            showMessageDialogLiveData.value = R.string.video_compressing_message
            return
        }
        if(loadingLiveData.value == true) return
        if(interactor.isIsolatedChainState()){
            refreshComponents()
            return
        }
        val chain = chains.getOrNull(activeChainPos)
        if(chain != null) sub(
            interactor.rebuildAnsweredChains(chain.id), { goPreviousQuestionAction() }
        )
        else router.exit()
    }

    /**
     * After the list is updated, each chain's isValid is recomputed from its questions. A chain
     * with no questions counts as valid, because all returns true on an empty list.
     */
    @Synchronized
    internal fun prepareChains(result : List<ChainItem>){
        isGrid.value = result.none {
            it.viewType == "default"
        }
        chains.update(result)
        chains.forEach {
            it.isValid = it.questions.all { it.isValid }
        }
    }

    @Synchronized
    internal fun prepareQuestions(result : List<QuestionItem>){
        // The incoming list is sorted before the observable list is updated, so bound views always
        // see the comparator's order.
        questions.update(result.sortedWith(PrepareQuestionsComparator()))
    }


    /**
     * Synchronized on this view model, together with prepareChains and prepareQuestions, so that
     * concurrent rebuilds of the shared state do not interleave.
     */
    @Synchronized
    private fun prepareComponents(result: List<ComponentItem>){
        // The items are changed in place. In test mode, answers already marked "correct" are
        // hidden. With status "COMPLETE_TYPE_TEST", a visible item with answerStatus "correct"
        // becomes invisible; under any other status it keeps its visibility. An item that is
        // already hidden stays hidden.
        result.forEach {
            val status = taskStatus.value
            it.isVisible = it.isVisible
                    && (status != "COMPLETE_TYPE_TEST"
                    || it.answerStatus != "correct")
        }

        val componentsVM = ArrayList<BaseComponentViewModel<*>>()

        result.forEach { component ->
            if(component.isVisible) {
                // The view model type is chosen by the answer's runtime class, using the first
                // matching branch. Int and Float values are passed as strings, and a null value
                // stays null. Chain manager answers also pass their producedChainId.
                val answer = component.answer
                if (answer is SingleChoiceAnswer) {
                    componentsVM.add(SingleChoiceViewModel(component, answer.value, interactor, getRxScheduler(), loadingLiveData))
                } else if (answer is SinglePhotoAnswer) {
                    componentsVM.add(SingleChoicePhotoViewModel(component, answer.value, interactor, getRxScheduler(), router, loadingLiveData))
                } else if (answer is GeoAnswer) {
                    componentsVM.add(CheckInComponentViewModel(component, answer.value, interactor, getRxScheduler(), router, loadingLiveData))
                } else if (answer is StringAnswer) {
                    componentsVM.add(
                        StringComponentViewModel(component, answer.value, interactor, getRxScheduler(), loadingLiveData)
                    )
                } else if (answer is IntAnswer) {
                    componentsVM.add(IntComponentViewModel(component, answer.value?.toString(), interactor, getRxScheduler(), loadingLiveData))
                } else if (answer is FloatAnswer) {
                    componentsVM.add(FloatComponentViewModel(component, answer.value?.toString(), interactor, getRxScheduler(), loadingLiveData))
                } else if (answer is GalleryAnswer) {
                    componentsVM.add(GalleryComponentViewModel(component, answer.value, interactor, getRxScheduler(), router, loadingLiveData))
                } else if (answer is VideoAnswer) {
                    componentsVM.add(VideoComponentViewModel(component, answer.value, interactor, getRxScheduler(), router, loadingLiveData))
                } else if (answer is TrackAnswer) {
                    componentsVM.add(TrackComponentViewModel(component, answer.value, interactor, getRxScheduler(), loadingLiveData))
                } else if (answer is WriteTrack) {
                    componentsVM.add(WriteTrackComponentViewModel(component, answer.value, interactor, getRxScheduler(), loadingLiveData))
                } else if (answer is MultiChoiceAnswer) {
                    componentsVM.add(MultiChoiceViewModel(component, answer.value, interactor, getRxScheduler(), loadingLiveData))
                } else if (answer is MultiChoisePhotoAnswer) {
                    componentsVM.add(MultiChoicePhotoViewModel(component, answer.value, interactor, getRxScheduler(), router, loadingLiveData))
                } else if (answer is CalendarAnswer) {
                    componentsVM.add(CalendarComponentViewModel(component, answer.value, interactor, getRxScheduler(), loadingLiveData))
                } else if (answer is PolygonAnswer) {
                    componentsVM.add(PolygonComponentViewModel(component, answer.value, interactor, getRxScheduler(), router, loadingLiveData))
                } else if (answer is ChainManagerAnswer) {
                    componentsVM.add(ChainManagerComponentViewModel(component, answer.producedChainId, answer.value, interactor, getRxScheduler(), router, loadingLiveData))
                } else if (answer is AudioAnswer) {
                    componentsVM.add(AudioComponentViewModel(component, answer.value, interactor, getRxScheduler(), loadingLiveData))
                }
                else if (answer is QRCodeAnswer) {
                    componentsVM.add(QRCodeComponentViewModel(component, answer.value, interactor, getRxScheduler(), loadingLiveData))
                }
            }
        }
        // componentsViewModels is assigned before components. setValue dispatches to active
        // observers synchronously, so an observer of components that calls getComponentViewModel
        // already sees the new view models.
        componentsViewModels.value = componentsVM
        components.value = result.run {
            val data = ArrayList<ComponentItem>()
            forEach { if(it.isVisible) data.add(it) }
            data
        }
    }

    fun refreshChainsAndCheckValidEx(){
        // Does nothing when the active chain position is out of range.
        val chain = chains.getOrNull(activeChainPos) ?: return
        sub(interactor.rebuildAnsweredChains(chain.id), RefreshChainsAndCheckValidExLambda(this))
    }

    /**
     * Only the question's title is used; the chain argument is not read.
     */
    internal fun setQuestionTitle(chain: ChainItem, question: QuestionItem){
        currentQuestionTitle.value = question.title
    }

    /**
     * Does not set activeExecutionId or taskStatus. Those still hold whatever an earlier
     * onLoadData set.
     */
    fun onLoadIsolatedData(executionId : Int, chainId: Int, pos : Int){
        sub(interactor.getIsolatedComponentsCompletable(executionId, chainId, pos), { onLoadIsolatedDataAction() })
    }


    fun sendBackups() : LiveData<Int> {
        // Any error becomes -1, so the LiveData gets either the execution id or -1.
        return toLiveData(sendBackupsByExecution(activeExecutionId!!).onErrorReturnItem(-1))
    }

    /**
     * Sends every completed execution in turn. For ids [7, 9]: completeSize becomes 2 and
     * completeCount becomes 1, then the pairs (0,7) and (1,9) set completeCount to 1 and then 2.
     * Each execution rebuilds its chains, clears its ready flag and is then sent. The results are
     * the execution id, or -1 if offline. doAfterTerminate turns complete mode off after success
     * or error. activeExecutionId is left on the last execution processed.
     */
    fun sendCompletedExecutionsAnswers() : LiveData<List<Int>> {
        return toLiveData(interactor.getCompleteExecutionsIds()
            .map {
                completeSize.postValue(it.size)
                completeCount.postValue(1)
                isCompleteMode.postValue(true)
                it.mapIndexed { index, executionId -> Pair(index, executionId) }}
            .flattenAsFlowable {it}
            .flatMapSingle {
                activeExecutionId = it.second
                completeCount.postValue(it.first + 1)
                interactor.buildFirstAnsweredChains(it.second)
                        .andThen(interactor.markExecutionIsReadyToSend(it.second, false))
                        .andThen(sendAnswersByExecution(it.second))}
            .toList()
            .doAfterTerminate {
                isCompleteMode.postValue(false)
            })
    }

    /**
     * Emits -2 when the components are not valid, -1 when sent offline, and the execution id after
     * a successful send.
     */
    fun sendAnswers() : LiveData<Int> {
        return toLiveData(interactor.getComponentsIsValid(activeExecutionId!!)
            .flatMap {
                if (it) {
                    sendAnswersByExecution(activeExecutionId!!)
                } else {
                    Single.create<Int> { source ->
                        source.onSuccess(-2)
                    }
                }
            })
    }

    /**
     * Reloads the active question's components with the loading indicator shown. It returns early
     * if the stored positions no longer point at a chain and question.
     */
    internal fun refreshComponents(){
        val chain = chains.getOrNull(activeChainPos) ?: return
        val question = chain.questions.getOrNull(activeQuestionPos) ?: return
        sub(interactor.loadComponentsCompletable(activeExecutionId!!, question.chainId, question.questionId, question.answeredPosition), RefreshComponentsLambda, showLoading = true)
    }

    fun isNetworkAvailable() : Boolean{
        return interactor.isNetworkAvailable()
    }

    /**
     * Matches by component item rather than by index, because componentsViewModels can skip
     * visible components. If the same item appears more than once, the last matching view model
     * wins.
     */
    fun getComponentViewModel(pos : Int) : BaseComponentViewModel<*>? {
        return componentsViewModels.value?.findLast {
            it.component == components.value?.getOrNull(pos)
        }
    }

    fun isTrackRecording() = interactor.isTrackServiceRunning(activeExecutionId!!)

    override fun onCleared() {
        super.onCleared()
        // Removes the listener registered in onLoadData, so the router no longer calls back into a
        // cleared view model.
        router.removeResultListener(FullscreenCheckinActivity.RESULT)
    }

    override fun getModule(): Module = TaskProgressModule()

    /**
     * Online, toList waits for every attachment upload before the answers are sent. Any upload
     * error ends the chain before the ready flag is cleared or the folder is cleaned. On success,
     * the execution id is emitted.
     */
    private fun sendAnswersByExecution(executionId: Int) : Single<Int> {
        return if(interactor.isNetworkAvailable()) {
            Logger.d(this::class.java.simpleName, "sendAnswersByExecution $executionId")
            interactor.uploadAttachments(executionId)
                    .toList()
                    .flatMapCompletable { interactor.sendAnswers(executionId) }
                    .andThen(interactor.markExecutionIsReadyToSend(executionId, false))
                    .andThen(interactor.cleanExecutionFolder(executionId))
                    .toSingle { executionId }
        } else {
            // offline: keep the execution marked for a later send
            interactor.markExecutionIsReadyToSend(executionId, true)
            .toSingleDefault(-1)
        }
    }

    /**
     * There is no network check here. Upload or send errors propagate, and sendBackups turns them
     * into -1.
     */
    private fun sendBackupsByExecution(executionId: Int) : Single<Int> {
        Logger.d(this::class.java.simpleName, "sendBackupsByExecution $executionId")
        return interactor.uploadAttachments(executionId)
            .toList()
            .flatMap {
                interactor.sendBackups(executionId)
            }.map {
                executionId
            }
    }

    /**
     * A ConcurrentModificationException is dropped silently. Every other error is recorded in
     * Crashlytics and posted to errorLiveData, which postValue allows from any thread.
     */
    override fun <T> Observable<T>.defaultErrorHandle(error: Throwable) {
        if(error !is ConcurrentModificationException){
            FirebaseCrashlytics.getInstance().recordException(error)
            errorLiveData.postValue(error)
        }
    }
}
