/*
 * Holds the in-memory progress of one task execution and answers queries about its chains,
 * questions and components. buildFirstAnsweredChains has to run first, because it creates the
 * ChainBuilder and ConditionBuilder and gives both one shared LocalExecutionData that most other
 * methods read. Answers are written to Room. After a save, the conditions are rechecked and the
 * visible component list is pushed into componentSubject, which callers observe through
 * getVisibleComponentsFlowable. The isIsolatedChain flag decides whether that list comes from the
 * shared saved-answer list for one question or from Room for a whole chain position. Most work
 * sits inside Single or Completable create bodies, so it runs only when subscribed, and exceptions
 * thrown there arrive as onError.
 */
package ru.zenlelix.topcontrol.data.repositories.task_progress

import android.util.Log
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.zenlelix.topcontrol.buissness.task_progress.ChainBuilder
import ru.zenlelix.topcontrol.buissness.task_progress.ConditionBuilder
import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.task.ChainItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.QuestionItem
import ru.zenlelix.topcontrol.data.models.task.answers.Answer
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainManagerAnswer
import ru.zenlelix.topcontrol.data.models.task.getAnswerByComponent
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerAnswersRequest
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.state.StateRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData

/**
 * Built empty and filled by field injection. chainBuilder and conditionBuilder stay uninitialized
 * until buildFirstAnsweredChains runs, so calling a method that reads them earlier throws
 * UninitializedPropertyAccessException.
 */
class TaskProgressRepository @Inject constructor() : ITaskProgressRepository {

    @Inject lateinit var apiRepository: ApiRepository

    @Inject lateinit var roomRepository: RoomRepository

    @Inject lateinit var stateRepository: StateRepository

    @Inject lateinit var gson: Gson

    private lateinit var chainBuilder: ChainBuilder

    private lateinit var conditionBuilder: ConditionBuilder

    private val chainsSubject: PublishSubject<List<ChainItem>> = PublishSubject.create()

    private val questionsSubject: PublishSubject<List<QuestionItem>> = PublishSubject.create()

    /**
     * A PublishSubject keeps no last value, so a subscriber sees only the component lists pushed
     * after it subscribes.
     */
    private val componentSubject: PublishSubject<List<ComponentItem>> = PublishSubject.create()

    /**
     * Records which loader pushed the last visible list, so that
     * saveComponentAnswersAndChangeStatus reloads the same way. Both loaders and
     * loadComponentsCompletableWithCheckConditions set it.
     */
    private var isIsolatedChain: Boolean = false


    override fun getVisibleComponentsFlowable(): Flowable<List<ComponentItem>> {
        // LATEST keeps only the newest list when the consumer is slow, so the lists in between are
        // dropped.
        return componentSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun buildFirstAnsweredChains(executionId: Int): Completable {
        // Each call makes a new LocalExecutionData and hands the same instance to both builders.
        // They share one execution state, and any state from an earlier execution is discarded.
        val localExecutionData = LocalExecutionData()
        chainBuilder = ChainBuilder(roomRepository, gson, localExecutionData)
        conditionBuilder = ConditionBuilder(roomRepository, gson, executionId, localExecutionData)
        Log.d("boux", "buildFirstAnsweredChains activeExecutionId $executionId")
        // Loads reserve data, reads the stored answers synchronously inside flatMap, builds the
        // chains from both, and then persists the resulting triple of chains, questions and
        // components.
        return roomRepository.loadReserveData(executionId)
            .flatMap { reserveData ->
                val answeredData = roomRepository.getAnsweredData(executionId)
                chainBuilder.buildFirstAnsweredChains(executionId, reserveData, answeredData)
            }
            .map {
                // Writing to Room is a side effect here. The triple is passed on unchanged only so
                // that ignoreElement can turn success into completion.
                roomRepository.setAnsweredData(it.first, it.second, it.third)
                it
            }
            .ignoreElement()
    }

    override fun rebuildAnsweredChains(chainId: Int): Completable {
        return Single
            .create<Triple<List<AnsweredChainData>, List<AnsweredQuestionData>, List<AnsweredComponentData>>> { emitter ->
                val executionId = chainBuilder.localExecutionData.currentExecutionId!!
                val answeredData = roomRepository.getAnsweredData(executionId)
                emitter.onSuccess(answeredData)
            }
            .flatMap { chainBuilder.rebuildAnsweredChains(chainId, it) }
            .map {
                roomRepository.setAnsweredData(it.first, it.second, it.third)
                it
            }
            .ignoreElement()
    }

    override fun saveComponentAnswers(id: ComponentIdItem, answer: Answer<*>): Completable {
        // setAnswer runs at subscription, not when this method is called. If it throws, the
        // Completable ends with an error.
        return Completable.create {
            roomRepository.setAnswer(id, answer)
            it.onComplete()
        }
    }

    override suspend fun getStringAnswer(executionId: Int, componentId: Int): String {
        return roomRepository.getStringAnswer(executionId, componentId)
    }
    override suspend fun getNumericAnswer(executionId: Int, componentId: Int): String {
        return roomRepository.getNumericAnswer(executionId, componentId)
    }

    override fun saveComponentAnswersAndChangeStatus(
        id: ComponentIdItem,
        answer: Answer<*>
    ): Completable {
        // The condition Single is built when this method is called, but andThen subscribes to it
        // only after the save completes, so the check sees the new answer.
        return saveComponentAnswers(id, answer)
            .andThen(
                conditionBuilder.checkAllComponentsConditionsSingle(
                    id.executionId,
                    id.chainId,
                    id.answeredPosition
                )
            )
            .flatMapCompletable {
                // A false result means there is nothing to refresh, so the chain completes without
                // pushing a new list. A true result reloads with the loader that matches the last
                // mode.
                if (it) {
                    if (isIsolatedChain) {
                        getIsolatedComponentsCompletable(
                            id.executionId,
                            id.chainId,
                            id.answeredPosition
                        )
                    } else {
                        loadComponentsCompletable(
                            id.executionId,
                            id.chainId,
                            id.questionId,
                            id.answeredPosition
                        )
                    }
                } else Completable.complete()
            }
    }

    /**
     * Updates only the geo data of a stored answer. No condition check or list reload follows.
     */
    override fun updateComponentAnswersGeoData(id: ComponentIdItem, answer: Answer<*>): Completable {
        return Completable.create {
            roomRepository.updateAnswerGeoData(id, answer)
            it.onComplete()
        }
    }

    /**
     * For each in-memory answered question, this picks the Room components that match its
     * execution, chain, answered position and question id. A question is marked valid only if
     * every such component validates, so a question with no components counts as valid.
     */
    override fun getQuestionsSingle(executionId: Int): Single<List<QuestionItem>> {
        return Single.create { sub ->
            val allAnsweredComponents =
                roomRepository.getAllAnsweredComponentsForExecution(executionId)
            // isValid gets a lookup from component id to answer text, drawn from all answered
            // components of the execution and not only those of the current question.
            val getComponentAnswer: (Int) -> String = { id ->
                allAnsweredComponents.getAnswerByComponent(id)
            }
            val result = chainBuilder.localExecutionData.currentAnsweredQuestions
                .asSequence()
                .map { it.parse() }
                .map { questionItem ->
                    val answeredComponents = allAnsweredComponents.filter { componentData ->
                        componentData.executionId == executionId &&
                                componentData.chainId == questionItem.chainId &&
                                componentData.answeredPosition == questionItem.answeredPosition &&
                                componentData.questionId == questionItem.questionId
                    }
                    val components = answeredComponents.map { componentData ->
                        chainBuilder.chainComponentsSyncLoader.fillComponentItem(componentData)
                    }
                    questionItem.apply {
                        isValid = components.all { it.isValid(getComponentAnswer) }
                    }
                }
                .toList()
            sub.onSuccess(result)
        }
    }

    override fun getChainsSingle(executionId: Int): Single<List<ChainItem>> {
        return Single.create { sub ->
            val stageId = roomRepository.getExecution(executionId).first().stageId ?: 0
            val allStages = stateRepository.getStates(stageId)
            val allAnsweredComponents =
                roomRepository.getAllAnsweredComponentsForExecution(executionId)
            val getComponentAnswer: (Int) -> String = { id ->
                allAnsweredComponents.getAnswerByComponent(id)
            }
            val result = chainBuilder.localExecutionData.currentAnsweredChains
                .asSequence()
                .map { it.parse() }
                .map { chainItem ->
                    val chainId = chainItem.id
                    val answeredPosition = chainItem.answeredPosition
                    // Questions are filtered by chain id and answered position, so each answered
                    // repetition of a chain gets its own question list, ordered by position.
                    chainItem.apply {
                        questions.addAll(
                            chainBuilder.localExecutionData.currentAnsweredQuestions
                                .asSequence()
                                .filter { it.chainId == chainId && it.answeredPosition == answeredPosition }
                                .map { it.parse() }
                                .sortedBy { it.position }
                                .map { questionItem ->
                                    val answeredComponents =
                                        allAnsweredComponents.filter { componentData ->
                                            componentData.executionId == executionId &&
                                                    componentData.chainId == questionItem.chainId &&
                                                    componentData.answeredPosition == questionItem.answeredPosition &&
                                                    componentData.questionId == questionItem.questionId
                                        }
                                    val components = answeredComponents.map { componentData ->
                                        chainBuilder.chainComponentsSyncLoader.fillComponentItem(
                                            componentData
                                        )
                                    }
                                    val valid = components.all { it.isValid(getComponentAnswer) }
                                    // For each component, this takes the first stage whose
                                    // question id matches and whose value is among the component's
                                    // answers, and keeps the color of the first match. A null
                                    // listAnswer is treated as listOf(-1). Example: an answer list
                                    // [3] and a stage with the same question id, value 3 and color
                                    // ff0000 yield ff0000.
                                    var answeredColor = answeredComponents
                                        .asSequence()
                                        .map { componentData ->
                                            val answers = componentData.listAnswer ?: listOf(-1)
                                            allStages.firstOrNull {
                                                it.questionId == questionItem.questionId &&
                                                        answers.contains(it.value)
                                            }
                                        }
                                        .filterNotNull()
                                        .map { it.color }
                                        .firstOrNull()
                                    questionItem.isValid = valid
                                    // Every '#' is stripped and one is put in front, so both
                                    // ff0000 and #ff0000 become #ff0000. Each later question with
                                    // a match overwrites the color, so the last match in position
                                    // order wins.
                                    answeredColor?.let { chainItem.color = "#${it.replace("#", "")}" }
                                    questionItem
                                }
                                .toList()
                        )
                    }
                }
                .toList()
            sub.onSuccess(result)
        }
    }

    override fun loadComponentsCompletable(
        executionId: Int,
        chainId: Int,
        questionId: Int,
        answeredPosition: Int
    ): Completable {
        return Completable.create {
            // Switches to normal mode and takes components from the shared saved-answer list
            // rather than from Room. An empty match is still pushed as an empty list.
            isIsolatedChain = false
            conditionBuilder.localExecutionData
                .currentSavedAnsweredList
                .filter { it.chainId == chainId }
                .filter { it.answeredPosition == answeredPosition && it.questionId == questionId }
                .map { componentData ->
                    chainBuilder.chainComponentsSyncLoader.fillComponentItem(componentData)
                }
                .sortedBy { it.position }
                .let { componentSubject.onNext(it) }
            it.onComplete()
        }
    }

    override fun getComponentsIsValid(executionId: Int): Single<Boolean> {
        return Single.create<Boolean> {
            val result = chainBuilder.localExecutionData.currentSavedAnsweredList
                .map { componentItem ->
                    chainBuilder.chainComponentsSyncLoader.fillComponentItem(componentItem)
                }
                .sortedBy { it.position }
                .let { components ->
                    val getComponentAnswer: (Int) -> String = { id ->
                        chainBuilder.localExecutionData.currentSavedAnsweredList.getAnswerByComponent(id)
                    }
                    // An empty component list counts as invalid here, while getQuestionsSingle
                    // treats a question with no components as valid.
                    components.isNotEmpty() && components.all { it.isValid(getComponentAnswer) }
                }
            it.onSuccess(result)
        }
    }

    override fun getIsolatedComponentsCompletable(
        executionId: Int,
        chainId: Int,
        position: Int
    ): Completable {
        return Completable.create {
            // Switches to isolated mode and reads every component of the chain at that answered
            // position from Room, with no question filter.
            isIsolatedChain = true
            roomRepository.getAnsweredComponents(executionId, position, chainId)
                .map { componentData ->
                    chainBuilder.chainComponentsSyncLoader.fillComponentItem(componentData)
                }
                .sortedBy { it.position }
                .let { componentSubject.onNext(it) }
            it.onComplete()
        }
    }

    override fun loadComponentsCompletableWithCheckConditions(
        executionId: Int,
        chainId: Int,
        questionId: Int,
        answeredPosition: Int,
        isIsolatedChain: Boolean
    ): Completable {
        // The flag is set when this method is called, before the check runs. After the check
        // succeeds, its boolean is not consulted and the list is always reloaded.
        this.isIsolatedChain = isIsolatedChain
        return conditionBuilder.checkAllComponentsConditionsSingle(executionId, chainId, answeredPosition)
            .flatMapCompletable {
                if (isIsolatedChain) {
                getIsolatedComponentsCompletable(executionId, chainId, answeredPosition)
            } else {
                loadComponentsCompletable(executionId, chainId, questionId, answeredPosition)
            } }
    }

    override fun addChainToChainManager(
        id: ComponentIdItem,
        chains: List<ChainInComponentItem>,
        producedChainId: Int
    ): Single<List<ChainInComponentItem>> {
        // Adds the chain in Room, then reads the component back from Room and returns its updated
        // chain list. A null value gives an empty list, and an answer that is not a
        // ChainManagerAnswer fails the cast and ends the Single with an error.
        return Single.create<List<ChainInComponentItem>> { cb ->
            roomRepository.addChainForChainManager(
                id,
                chains,
                producedChainId
            )
            val component = roomRepository.getComponentItem(
                id.executionId,
                id.answeredPosition,
                id.chainId,
                id.id
            )
            val newValue =
                (component.answer as ChainManagerAnswer).value ?: emptyList<ChainInComponentItem>()
            cb.onSuccess(newValue)
        }
    }

    override fun deleteChainToChainManager(
        componentItem: ComponentItem,
        chain: ChainInComponentItem
    ): Single<List<ChainInComponentItem>> {
        return Single.create<List<ChainInComponentItem>> { cb ->
            roomRepository.deleteChainForChainManager(
                componentItem,
                chain
            )
            // Unlike addChainToChainManager, the returned list is read from the componentItem
            // passed in and is not reloaded from Room.
            val newValue =
                (componentItem.answer as ChainManagerAnswer).value
                    ?: emptyList<ChainInComponentItem>()
            cb.onSuccess(newValue)
        }
    }

    /**
     * Built from the current execution id and the in-memory answered chains. This runs outside Rx,
     * so a missing execution id throws straight to the caller.
     */
    override fun generateAnswersRequest(): ServerAnswersRequest =
        chainBuilder.createAnswersRequest(
            chainBuilder.localExecutionData.currentExecutionId!!,
            chainBuilder.localExecutionData.currentAnsweredChains
        )

    /**
     * Throws NullPointerException if buildFirstAnsweredChains has not set an execution id, and
     * throws UninitializedPropertyAccessException if chainBuilder was never created.
     */
    override fun getCurrentExecutionId(): Int = chainBuilder.localExecutionData.currentExecutionId!!

    override fun isIsolatedChainState(): Boolean = isIsolatedChain
}
