/*
 * Turns a server reserve response (ServerReserveData) into one ReserveData of local Room models.
 * Along the way it stamps every record with the active execution id and with the ids of its parent
 * chain, stage, question or component. parseReserveData is the entry point. It creates flat
 * accumulator lists, and the mapping of nested server objects appends their children to those
 * lists as a side effect. getComponentParamsData fills the shared entity, entity-value and
 * attachment lists while it maps each component's params. Missing required ids fail with a
 * NullPointerException, and a missing execution fails with a Throwable.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import ru.zenlelix.topcontrol.data.repositories.room.state.models.StateData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.AttachmentEntityData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainToChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentConditionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentOrigin
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentParamsData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityValueData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.QuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReserveData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedQuestionData

/**
 * Holds no state of its own, so every call works only on the data and lists passed to it.
 */
object TaskDataMapper {

    /**
     * Parses one component's params and returns them. As a side effect it appends the entities,
     * entity values and attachments it refers to into the caller's lists, so repeated calls keep
     * adding to the same lists.
     */
    private fun getComponentParamsData(
        serverComponentParamsData: ServerComponentParamsData,
        data: ServerReserveData,
        executionId: Int,
        entityValuesData: ArrayList<EntityValueData>,
        entitiesData: ArrayList<EntityData>,
        attachmentsData: ArrayList<AttachmentEntityData>
    ): ComponentParamsData {
        // The execution id is set after parse(), so it replaces whatever parse() may have put in
        // that field.
        val componentParams = serverComponentParamsData.parse().apply {
            this.executionId = executionId
        }
        // Throws here if the server omitted componentId, even when there are no params at all.
        val componentId = serverComponentParamsData.componentId!!
        serverComponentParamsData.params?.list?.run {
            // Inside run, entityId and entityValueIds belong to the list params; entityValueIds
            // must be non-null or this throws.
            val entityId = this.entityId!!
            // Position of each entity value id within the list's id order
            val entityValuePositions = entityValueIds!!.mapIndexed { index, entityValueId ->
                entityValueId to index
            }.toMap()
            // If the referenced entity is not in the response, this branch adds nothing and
            // reports no error.
            val entity = data.entities?.find { it.id == entityId }
            entity?.let {
                entitiesData.add(
                    EntityData(
                        id = entityId,
                        componentId = componentId,
                        executionId = executionId,
                        name = it.name
                    )
                )

                // Keeps only the values whose id is non-null and appears in the list's ids. Each
                // position comes from the id order, not the server order: for ids [7, 3], value 3
                // gets position 1 even if the server sends it first.
                val entityValues = it.entityValues
                    ?.filter { entityValue ->
                        entityValue.id?.let { id ->
                            entityValuePositions.containsKey(id)
                        } == true
                    }
                    ?.map { entityValue ->
                        val entityValueId = entityValue.id!!
                        EntityValueData(
                            id = entityValueId,
                            entityId = entityId,
                            componentId = componentId,
                            executionId = executionId,
                            name = entityValue.name.orEmpty(),
                            entityName = entityValue.entityName.orEmpty(),
                            position = entityValuePositions[entityValue.id]!!
                        )
                    }
                // A null entityValues list adds nothing instead of failing.
                entityValuesData.addAll(entityValues.orEmpty())
            }
        }
        // The gallery branch mirrors the list branch but keeps each value's own server position
        // rather than deriving one from the id order.
        serverComponentParamsData.params?.listGallery?.run {
            val entityId = this.entityId!!
            val entityValueIds = this.entityValueIds!!
            val entity = data.entities?.find { it.id == entityId }
            entity?.let {
                entitiesData.add(
                    EntityData(
                        id = entityId,
                        componentId = componentId,
                        executionId = executionId,
                        name = it.name
                    )
                )
                // The any scan is linear in the id count for every value, so the filter costs
                // values × ids.
                val entityValues = it.entityValues
                    ?.filter { entityValue ->
                        entityValueIds.any { entityValueId -> entityValueId == entityValue.id }
                    }
                    ?.map { entityValue ->
                        val entityValueId = entityValue.id!!
                        EntityValueData(
                            id = entityValueId,
                            entityId = entityId,
                            componentId = componentId,
                            executionId = executionId,
                            name = entityValue.name.orEmpty(),
                            entityName = entityValue.entityName.orEmpty(),
                            position = entityValue.position
                        )
                    }
                entityValuesData.addAll(entityValues.orEmpty())
            }
        }
        // Each attachment id is looked up in the response's attachment list. Ids with no match or
        // no url are skipped, while a null entityValueId or attachmentIds throws.
        serverComponentParamsData.attachments?.forEach { component ->
            val entityValueId = component.entityValueId!!
            val entityValueAttachments = component.attachmentIds!!
            entityValueAttachments.forEach { attachmentId ->
                val attachment = data.attachments?.find { it.id == attachmentId }
                val imageUrl = attachment?.url
                if (imageUrl != null) {
                    attachmentsData.add(
                        AttachmentEntityData(
                            id = attachmentId,
                            url = imageUrl,
                            executionId = executionId,
                            componentId = componentId,
                            entityValueId = entityValueId
                        )
                    )
                }
            }
        }
        // The duration check is copied only when isValidateDuration is exactly true and
        // toValidationItem() yields an item; otherwise the parsed validation fields stay as they
        // are.
        serverComponentParamsData.params?.audioData?.run {
            if (isValidateDuration == true) {
                this.toValidationItem()?.let {
                    // These four assignments overwrite the validation fields that parse()
                    // produced.
                    componentParams.apply {
                        validationType = it.validationType
                        validationValueString = it.validationValueString
                        validationComponentValueString = it.validationComponentValueString
                        errorMessage = it.validationErrorMessage
                    }
                }
            }
        }
        return componentParams
    }

    /**
     * Builds the full ReserveData in one expression. Most lists are filled during the evaluation
     * of the constructor arguments, so the order of the arguments below decides when each list is
     * complete.
     */
    fun parseReserveData(data: ServerReserveData): ReserveData {
        val questions = ArrayList<QuestionData>()
        val components = ArrayList<ComponentData>()
        val componentConditions = ArrayList<ComponentConditionData>()
        val chainToChains = ArrayList<ChainToChainData>()
        val selectedComponents = ArrayList<SelectedComponentData>()
        val selectedQuestions = ArrayList<SelectedQuestionData>()
        val entityValuesData = ArrayList<EntityValueData>()
        val entitiesData = ArrayList<EntityData>()
        val attachmentsData = ArrayList<AttachmentEntityData>()
        val states = ArrayList<StateData>()
        // Every stored record is keyed by this id, so a response without an execution is rejected
        // outright.
        val activeExecutionId = data.execution?.id
            ?: throw Throwable("activeExecutionId==null")
        // The entities, attachments and entity values are passed as list objects that stay empty
        // until the project and selected component params below are mapped.
        return ReserveData(
            entities = entitiesData,
            attachments = attachmentsData,
            entitiesValues = entityValuesData,
            projectComponentParams = data.projectComponentParams
                ?.map { getComponentParamsData(it, data, activeExecutionId, entityValuesData, entitiesData, attachmentsData) }
                ?.onEach { componentParamsData ->
                    componentParamsData.origin = ComponentOrigin.Project
                }.orEmpty(),
            selectedComponentParams = data.selectedComponentParams
                ?.map { getComponentParamsData(it, data, activeExecutionId, entityValuesData, entitiesData, attachmentsData) }
                ?.onEach { componentParamsData ->
                    componentParamsData.origin = ComponentOrigin.Selected
                }.orEmpty(),
            chains = data.chains
                ?.map { it.apply { this.executionId = activeExecutionId } }
                ?.map {
                    // Each chain's links and conditions are flattened into the shared lists and
                    // tagged with the execution id before parsing.
                    it.chainToChains
                        ?.map { serverChainToChainData ->
                            serverChainToChainData
                                .also { it.executionId = activeExecutionId }
                                .parse()
                        }
                        .orEmpty()
                        .let { list -> chainToChains.addAll(list) }
                    it.componentConditionData
                        ?.map { serverComponentConditionData ->
                            serverComponentConditionData
                                .also { it.executionId = activeExecutionId }
                                .parse()
                        }
                        .orEmpty()
                        .let { list -> componentConditions.addAll(list) }
                    // Each question takes its chain and stage ids from the enclosing chain, and
                    // its components also get the question id; a missing id throws.
                    it.questions
                        ?.map { serverQuestionData ->
                            serverQuestionData.apply {
                                executionId = activeExecutionId
                                chainId = it.id!!
                                stageId = it.stageId!!
                            }.components
                                ?.map { serverComponentData ->
                                    serverComponentData
                                        .also { serverData ->
                                            serverData.executionId = activeExecutionId
                                            serverData.chainId = it.id!!
                                            serverData.stageId = it.stageId!!
                                            serverData.questionId = serverQuestionData.id!!
                                        }
                                        .parse()
                                }
                                .orEmpty()
                                .let { list -> components.addAll(list) }
                            // A question is parsed only after its components are added, so the
                            // components list grows as questions are walked.
                            serverQuestionData.parse()
                        }
                        .orEmpty()
                        .let { list -> questions.addAll(list) }
                    // The chain is parsed last, so the chains list holds only chains and their
                    // children live in the flat lists.
                    it.parse()
                }
                .orEmpty(),
            execution = data.execution.parse(),
            stages = data.stages
                ?.map {
                    // Every listed state of a stage's statistic is tagged with the stage id and
                    // the statistic's question component id, then added to states.
                    val statistic = it.statistic
                    statistic?.states?.forEach { serverStateData ->
                        val state = serverStateData.apply {
                            stageId = it.id!!
                            questionId = statistic.questionComponentId!!
                        }.parse()
                        states.add(state)
                    }
                    // The default state, if present, is added after the listed states, with the
                    // same ids and its value set to -1.
                    statistic?.defaultState
                        ?.apply {
                            stageId = it.id!!
                            questionId = statistic.questionComponentId!!
                            value = -1
                        }
                        ?.parse()
                        ?.let {
                            states.add(it)
                        }
                    // The stage itself is parsed after its states have been collected.
                    it.parse()
                }
                .orEmpty(),
            readOnlyAnswers = data.readOnlyAnswers
                ?.map { it.parse().apply { executionId = activeExecutionId } }
                .orEmpty(),
            updatedFields = data.updatedFields?.parse(),
            selectedChains = data.selectedChains
                ?.map {
                    // Selected chains are handled like chains. Each selected question takes the
                    // chain's id, position and name as title.
                    it.apply { executionId = activeExecutionId }.selectedQuestions
                        ?.map { serverSelectedQuestionData ->
                            serverSelectedQuestionData.apply {
                                executionId = activeExecutionId
                                selectedChainId = it.id!!
                                selectedPosition = it.position
                                title = it.name
                            }.selectedComponents
                                ?.map { serverSelectedComponentData ->
                                    serverSelectedComponentData.apply {
                                        executionId = activeExecutionId
                                        selectedChainId = it.id!!
                                        selectedQuestionId = serverSelectedQuestionData.id!!
                                        selectedPosition = it.position
                                    }.parse()
                                }
                                .orEmpty()
                                .let { list -> selectedComponents.addAll(list) }
                            // The question is parsed after its components have been appended.
                            serverSelectedQuestionData.parse()
                        }
                        .orEmpty()
                        .let { list -> selectedQuestions.addAll(list) }
                    it.parse()
                }
                .orEmpty(),
            selectedQuestions = selectedQuestions,
            selectedComponents = selectedComponents,
            questions = questions,
            componentConditions = componentConditions,
            chainToChains = chainToChains,
            components = components,
            labels = data.projectComponentParams
                ?.map { componentParams ->
                    val chainId = componentParams.params?.producedChain?.chainId
                    // Labels come from each project component's produced chain. Position is the
                    // label's index, so labels [a, b] get positions 0 and 1, and a null chainId
                    // throws only when labels exist.
                    componentParams.params?.producedChain?.labels
                        ?.mapIndexed { index, label ->
                            label.parse().apply {
                                this.chainId = chainId!!
                                executionId = activeExecutionId
                                position = index
                            }
                        }
                }
                ?.flatMap { it.orEmpty() }
                .orEmpty(),
            states = states
        )
    }
}
