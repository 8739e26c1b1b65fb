/*
 * Bundles related records (entities, attachments, values, chains, stages, questions, components,
 * labels and states) into one value, together with a single execution and an optional
 * updatedFields record.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import ru.zenlelix.topcontrol.data.repositories.room.state.models.StateData

/**
 * Only selectedComponentParams, selectedComponents and components are var, so only those lists can
 * be replaced after construction.
 */
data class ReserveData(
    val entities: List<EntityData>,
    val attachments: List<AttachmentEntityData>,
    val entitiesValues: List<EntityValueData>,
    val projectComponentParams: List<ComponentParamsData>,
    var selectedComponentParams: List<ComponentParamsData>,
    val chains: List<ChainData>,
    val execution: ExecutionData,
    val stages: List<StageData>,
    val readOnlyAnswers: List<ReadOnlyAnswerData>,
    val updatedFields: TaskUpdateFieldsData?,
    val selectedChains: List<SelectedChainData>,
    val selectedQuestions: List<SelectedQuestionData>,
    var selectedComponents: List<SelectedComponentData>,
    val questions: List<QuestionData>,
    val componentConditions: List<ComponentConditionData>,
    val chainToChains: List<ChainToChainData>,
    var components: List<ComponentData>,
    val labels: List<LabelData>,
    val states: List<StateData>
)
