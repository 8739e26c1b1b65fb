/*
 * Re-evaluates the conditional visibility and required flags of answered components after an
 * answer changes. checkAllComponentsConditionsSingle reloads the execution's answered data into
 * the shared LocalExecutionData and narrows it to one chain and answered position. It then passes
 * every component condition to checkAllComponentsCondition. That method reads the
 * "chain_comparisons" expression from the condition's JSON and evaluates it through Evaluator
 * against LocalExecutionData. It writes the result onto matching components and saves the list.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import android.util.Log
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.Evaluator
import ru.zenlelix.topcontrol.data.repositories.room.IRoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentConditionData

class ConditionBuilder(
    val roomRepository: IRoomRepository,
    val gson: Gson,
    val executionId: Int,
    val localExecutionData: LocalExecutionData
){

    val evaluator = Evaluator()

    /**
     * Emits true when at least one condition changed a flag. currentExecutionId must be non-null
     * or the !! throws.
     */
    fun checkAllComponentsConditionsSingle(executionId: Int, chainId: Int, answeredPosition: Int): Single<Boolean> = Single.create {
        val stime = System.currentTimeMillis()
        localExecutionData.savedAnsweredData = roomRepository.getAnsweredData(localExecutionData.currentExecutionId!!)
        val answers = localExecutionData.savedAnsweredList.filter { it.chainId == chainId && it.answeredPosition == answeredPosition }
        // map is used rather than any so that every condition is evaluated and saved, because any
        // would stop at the first change.
        val res = localExecutionData.reserveData.componentConditions.map {componentConditionData ->
            checkAllComponentsCondition(componentConditionData, answers)
        }
        val isChange = res.any {it}
        val ftime = System.currentTimeMillis()
        Log.d("bouxSpeed", "checkAllComponentsConditionsSingle end method time${ftime-stime}")
        it.onSuccess(isChange)
    }

    // Returns true if evaluating the condition changed the visible/required flag of any component
    private fun checkAllComponentsCondition(conditionData: ComponentConditionData, components: List<AnsweredComponentData>?): Boolean{
        var isChanged = false
        var componentNetWork: List<AnsweredComponentData>
        // conditionString is parsed as a JSON object. When it has no "chain_comparisons" entry,
        // the let block is skipped, nothing is saved and false is returned.
        val conditionsString = gson.fromJson<LinkedTreeMap<String, Any>>(
            conditionData.conditionString,
            object : TypeToken<LinkedTreeMap<String, Any>>() {
            }.type
        )?.get("chain_comparisons")
        conditionsString?.let { cond ->
            componentNetWork = components?.asSequence()
                ?.map { componentNetWork ->
                    if (componentNetWork.id == conditionData.questionComponentId) {
                        // The current state is set before parsing so that evaluation sees this
                        // component's chain, position and execution.
                        localExecutionData.setCurrentState(
                            componentNetWork.chainId, componentNetWork.answeredPosition, componentNetWork.executionId
                        )
                        // The cast fails unless the expression yields a Boolean. Example: if
                        // isVisible is true and the result is false, isVisible becomes false and
                        // isChanged becomes true.
                        val res = evaluator.parse(cond, localExecutionData).eval() as Boolean
                        if (conditionData.type == "visible") {
                            if (res != componentNetWork.isVisible) isChanged = true
                            componentNetWork.isVisible = res
                        } else {
                            if (res != componentNetWork.isRequired) isChanged = true
                            componentNetWork.isRequired = res
                        }
                    }
                    componentNetWork
                }?.toList() ?: listOf()
            // Every filtered component is saved, including those this condition did not match.
            roomRepository.saveComponents(componentNetWork)
        }
        return isChanged
    }
}
