/*
 * Builds the display item for one label of a chain manager entry. It finds the answered component
 * the label points to and asks the repository to generate that component's answer with the
 * validation item and color settings. The result is turned into text that sits between the label's
 * prefix and postfix in the returned LabelItem.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.LabelItem
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LabelData

internal class ChainManagerLabelMapper(
    private val chain: AnsweredChainData,
    private val repository: RoomRepository,
    private val componentsData: List<AnsweredComponentData>,
    private val executionId: Int,
    private val answerProvider: (AnsweredComponentData) -> Any?,
    private val colorSettings: List<String>,
    private val localExecutionData: LocalExecutionData,
    private val labelsData: List<LabelData>,
    private val chainId: Int,
    private val validationItem: ValidationItem

) : (LabelData) -> LabelItem {
    override fun invoke(labelData: LabelData): LabelItem {
        val componentDataForLabel =
            componentsData
                .find {
                    // All four must match: the label's question component, the chain's answered
                    // position, the chainId argument (not chain.id) and the execution id. Only the
                    // first match is used.
                    it.id == labelData.questionComponentId
                            && it.answeredPosition == chain.answeredPosition
                            && it.chainId == chainId
                            && it.executionId == executionId
                }
        // When no component matches, the label value is an empty string and no answer is
        // generated.
        val labelResultValue = if (componentDataForLabel != null) {
            val tempAnswerCd = repository.generateAnswer(
                componentDataForLabel,
                validationItem,
                colorSettings
            )
            // For a single choice list the label shows the name of the chosen entity value
            val labelResultValue = if (componentDataForLabel.componentType == ComponentType.LIST_SINGLE_CHOICE){
                // Expects the answer as an ArrayList whose first element is an Int id, so [3]
                // picks the entity value with id 3 and shows its name. If there is no such value,
                // or the answer is not a list of Int, the answer's plain string is used.
                repository.getEntityItem(componentDataForLabel)?.values?.find {
                    it.id == (tempAnswerCd.value as? ArrayList<*>)?.firstOrNull() as? Int
                }?.name ?: tempAnswerCd.value.toString()
            }else{
                tempAnswerCd.value.toString()
            }
            labelResultValue ?: ""
        } else ""

        return LabelItem(
            labelData.questionComponentId,
            labelData.prefix,
            labelResultValue,
            labelData.postfix,
            labelData.type
        )
    }
}
