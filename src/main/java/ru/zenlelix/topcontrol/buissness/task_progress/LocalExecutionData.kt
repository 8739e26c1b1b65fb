/*
 * Keeps the in-memory state of one task execution: its reserve data, a queue of selected chains,
 * the answered chains, questions and components gathered so far, and an optional saved snapshot of
 * earlier answers. Callers add answers in batches and clear them together. setCurrentState fixes
 * the execution, chain and position that getSavedCurrentAnsweredComponent matches against. Its
 * default execution id unwraps currentExecutionId with !!, so the first call must pass executionId
 * explicitly or it throws a NullPointerException.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReserveData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedChainData

class LocalExecutionData {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var reserveData: ReserveData

    var currentExecutionId: Int? = null
    /**
     * Consumed by the two get…AndRemoveIt methods, which return null while this is null.
     */
    var selectedMutableChains: MutableList<SelectedChainData>? = null
    val currentAnsweredChains = ArrayList<AnsweredChainData>()
    val currentAnsweredQuestions = ArrayList<AnsweredQuestionData>()
    val currentAnsweredComponents = ArrayList<AnsweredComponentData>()
    /**
     * Snapshot of chains, questions and components; only the component list (third) is read here.
     */
    var savedAnsweredData: Triple<List<AnsweredChainData>, List<AnsweredQuestionData>, List<AnsweredComponentData>>? = null

    private var currentAnsweredChainId: Int? = null
    private var currentPosition: Int? = null

    val selectedAnsweredComponents = ArrayList<AnsweredComponentData>()

    fun setCurrentState(
        currentAnsweredChainId: Int,
        currentPosition: Int,
        executionId: Int = currentExecutionId!!
    ) {
        this.currentAnsweredChainId = currentAnsweredChainId
        this.currentExecutionId = executionId
        this.currentPosition = currentPosition
    }

    val savedAnsweredList: List<AnsweredComponentData>
        get() = savedAnsweredData?.third ?: emptyList()

    // Saved answers that have a matching entry among the current answered components
    val currentSavedAnsweredList: List<AnsweredComponentData>
        get() = savedAnsweredList.filter { saved ->
            currentAnsweredComponents.find {
                // Matches on chain, component id, position and question; executionId is not
                // compared here.
                saved.chainId == it.chainId &&
                        saved.id == it.id &&
                        saved.answeredPosition == it.answeredPosition &&
                        saved.questionId == it.questionId
            } != null
        }

    /**
     * The Triple wraps the same live lists, so later adds or clears show through it.
     */
    val answeredData
        get() = Triple(
            currentAnsweredChains,
            currentAnsweredQuestions,
            currentAnsweredComponents,
        )

    fun addCurrentAnsweredData(
        chains: List<AnsweredChainData>,
        questions: List<AnsweredQuestionData>,
        components: List<AnsweredComponentData>
    ) {
        currentAnsweredChains.addAll(chains)
        currentAnsweredQuestions.addAll(questions)
        currentAnsweredComponents.addAll(components)
    }

    /**
     * Also empties selectedAnsweredComponents, but leaves savedAnsweredData and the current state
     * untouched.
     */
    fun clearAnsweredData() {
        currentAnsweredChains.clear()
        currentAnsweredQuestions.clear()
        currentAnsweredComponents.clear()
        selectedAnsweredComponents.clear()
    }

    /**
     * Pops the head of the queue; returns null when the list is null or empty.
     */
    fun getFirstSelectedChainPositionAndRemoveIt(): Int? {
        val currentChain = selectedMutableChains?.firstOrNull()
        selectedMutableChains?.remove(currentChain)
        return currentChain?.position
    }

    /**
     * Removes only the first chain with this id; any later duplicates stay queued.
     */
    fun getNextSelectedChainPositionAndRemoveIt(chainId: Int): Int? {
        val currentChain = selectedMutableChains?.firstOrNull { it.id == chainId }
        selectedMutableChains?.remove(currentChain)
        return currentChain?.position
    }

    /**
     * The saved snapshot wins; selected components are searched only if it has no match, and then
     * only entries holding at least one of the list, numeric, check-in or string answers count.
     */
    fun getSavedCurrentAnsweredComponent(componentId: Int): AnsweredComponentData? {
        return (savedAnsweredData?.third?.find {
            it.executionId == currentExecutionId &&
                    it.answeredPosition == currentPosition &&
                    it.chainId == currentAnsweredChainId &&
                    it.id == componentId
        } ?: selectedAnsweredComponents.find {
            it.executionId == currentExecutionId &&
                    it.answeredPosition == currentPosition &&
                    it.chainId == currentAnsweredChainId &&
                    it.id == componentId &&
                    (it.listAnswer != null ||
                            it.numericAnswer != null ||
                            it.checkInAnswer != null ||
                            it.stringAnswer != null)
        }) // TODO  пока работает, но очень хрупко
    }
}
