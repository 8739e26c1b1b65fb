/*
 * Declares the contract for tracking progress through a task execution: reading its questions and
 * chains, building answered chains, loading components, storing component answers and preparing
 * them for the server. Most operations return RxJava Single, Completable or Flowable values, so
 * their work is described lazily and runs when a caller subscribes, while the two answer lookups
 * are Kotlin suspend functions. Calls are keyed by an execution id, which getCurrentExecutionId
 * supplies, together with chain, question and position ids.
 */
package ru.zenlelix.topcontrol.data.repositories.task_progress

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.zenlelix.topcontrol.data.models.task.ChainItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.QuestionItem
import ru.zenlelix.topcontrol.data.models.task.answers.Answer
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerAnswersRequest

interface ITaskProgressRepository {

    /**
     * Returns a plain synchronous Int that callers can pass as the executionId argument of the
     * other methods.
     */
    fun getCurrentExecutionId(): Int

    fun getQuestionsSingle(executionId: Int): Single<List<QuestionItem>>
    fun getChainsSingle(executionId: Int): Single<List<ChainItem>>
    /**
     * Completable signals only completion or an error, with no value; the first build is keyed by
     * an execution id, the rebuild by a chain id.
     */
    fun buildFirstAnsweredChains(executionId: Int): Completable
    fun rebuildAnsweredChains(chainId: Int): Completable
    fun loadComponentsCompletable(executionId: Int, chainId: Int,
                                  questionId: Int, answeredPosition: Int): Completable // Без проверки условий
    fun getIsolatedComponentsCompletable(executionId: Int, chainId: Int, position: Int): Completable
    /**
     * Takes the same four ids as loadComponentsCompletable plus isIsolatedChain, so the caller
     * passes the isolation flag per call, whereas isIsolatedChainState reports a Boolean without
     * arguments.
     */
    fun loadComponentsCompletableWithCheckConditions(executionId: Int, chainId: Int,
                                                     questionId: Int, answeredPosition: Int,
                                                     isIsolatedChain: Boolean): Completable


    fun isIsolatedChainState(): Boolean


    /**
     * Both lookups take the same execution and component ids and may return null.
     */
    suspend fun getNumericAnswer(executionId: Int, componentId: Int): String?
    suspend fun getStringAnswer(executionId: Int, componentId: Int): String?
    fun getVisibleComponentsFlowable(): Flowable<List<ComponentItem>>

    // Добавление цепочки в менеджер цепочек компонента
    fun addChainToChainManager(component: ComponentIdItem, chains: List<ChainInComponentItem>,
                                producedChainId: Int): Single<List<ChainInComponentItem>>
    // Удаление цепочки из менеджера цепочек компонента
    fun deleteChainToChainManager(component: ComponentItem,
                                   chain: ChainInComponentItem): Single<List<ChainInComponentItem>>

    // Сохранение ответов на компонент
    fun saveComponentAnswers(id: ComponentIdItem, answer: Answer<*>): Completable

    // Сохранение ответов на компонент и смена его статуса
    fun saveComponentAnswersAndChangeStatus(id: ComponentIdItem, answer: Answer<*>): Completable
    // Сохранение ответов с геоданными на компонент
    fun updateComponentAnswersGeoData(id: ComponentIdItem, answer: Answer<*>): Completable

    // Подготовка ответов для отправки на сервер
    fun generateAnswersRequest(): ServerAnswersRequest

    // Проверка на валидность всех компонентов одного выполнения
    fun getComponentsIsValid(executionId: Int): Single<Boolean>
}
