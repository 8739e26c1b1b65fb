/*
 * Turns the answered-component rows of a task execution into ComponentItem models and typed Answer
 * objects. Templates, parameters, entities and attachments come from a ReserveData snapshot.
 * loadAllDataForExecution must run first, because it stores that snapshot and the task location in
 * fields that fillComponentItem and the chain-manager path read. fillComponentItem resolves
 * parameters, choice values, validation, warning, date filter and permission for one component,
 * then hands the answer to generateAnswer, which picks an Answer subtype by component type and
 * loads track, polygon and audio data from the repository. For chain-manager components,
 * generateChainManagerAnswer builds one item per managed chain instance, with labels, a validity
 * flag computed through fillComponentItem, and a colour and image chosen by evaluating condition
 * expressions with the shared Evaluator.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import android.graphics.Color
import android.location.Location
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.Evaluator
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.EntityItem
import ru.zenlelix.topcontrol.data.models.task.EntityValueItem
import ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem
import ru.zenlelix.topcontrol.data.models.task.answers.Answer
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
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainManagerAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.LabelItem
import ru.zenlelix.topcontrol.data.models.task.getAnswerByComponent
import ru.zenlelix.topcontrol.data.models.task.getMaxDurationAttachment
import ru.zenlelix.topcontrol.data.models.task.getMinDurationAttachment
import ru.zenlelix.topcontrol.data.models.task.validation.DateFilter
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem
import ru.zenlelix.topcontrol.data.models.task.validation.WarningItem
import ru.zenlelix.topcontrol.data.repositories.room.IRoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReserveData
import ru.zenlelix.topcontrol.utils.JsonUtils

/**
 * roomRepository supplies what the snapshot does not hold: track and polygon points, file
 * attachments, answered chains and components, and entity items.
 */
class ChainComponentsSyncLoader(val roomRepository: IRoomRepository){
    /**
     * One parser instance is reused for every colour-setting condition evaluated in
     * generateChainManagerAnswer.
     */
    val evaluator = Evaluator()
    /**
     * Set only by loadAllDataForExecution. Because it is lateinit, reading it earlier in
     * fillComponentItem or generateChainManagerAnswer throws UninitializedPropertyAccessException.
     */
    private lateinit var reserveData: ReserveData
    /**
     * Stays null when the repository returns no location, and is copied unchanged into every
     * ComponentItem built afterwards.
     */
    private var taskLocation: Location? = null
    /**
     * Each call replaces both fields, so items built later use the last execution loaded.
     * taskLocation is not matched against a component's executionId.
     */
    fun loadAllDataForExecution(executionId: Int, reserveData: ReserveData) {
        this.reserveData = reserveData
        taskLocation = roomRepository.getTaskLocation(executionId)
    }
    /**
     * Every lookup below matches snapshot rows by executionId and component id, so the snapshot
     * must contain rows for this component's execution.
     */
    fun fillComponentItem(answeredComponent: AnsweredComponentData): ComponentItem {
        val executionId = answeredComponent.executionId
        val component = answeredComponent.id
        // Selected-component parameters win, and project parameters are used only when no selected
        // row matches. When neither matches, params is null, and validation, warning, date filter,
        // input type, fixed size and colour settings all stay null.
        val params = reserveData.selectedComponentParams.find {
            it.executionId == executionId && it.componentId == component
        } ?: reserveData.projectComponentParams.find {
            it.executionId == executionId && it.componentId == component
        }
        // Only the first matching entity is used. Without one, values is null and the item gets no
        // entityItem.
        val entity = reserveData.entities.find {
            it.executionId == executionId && it.componentId == component
        }
        // A value counts as checked when its row is stored as checked or its id appears in
        // listAnswer, and a null listAnswer adds nothing. Example: listAnswer [3, 7] marks values
        // 3 and 7 checked, whatever their stored flags.
        val values = entity?.let {
            reserveData.entitiesValues.filter {
                it.executionId == executionId && it.componentId == component
            }.map { data ->
                val isChecked = data.isChecked || answeredComponent.listAnswer?.contains(
                    data.id
                ) ?: false
                // Choice components that carry photos get the URLs of every attachment of the
                // value. A value with no attachments gets an empty list.
                if (answeredComponent.componentType == ComponentType.SINGLE_CHOICE_PHOTO || answeredComponent.componentType == ComponentType.MULTI_CHOICE_PHOTO) {
                    val urls = reserveData.attachments.filter { data1 ->
                        data1.executionId == executionId && data1.componentId == answeredComponent.id && data1.entityValueId == data.id
                    }.map { data2 ->
                        data2.url
                    }
                    // Both branches create editable items, with readOnly set to false.
                    EntityValuePhotoItem(
                        id = data.id,
                        paths = urls,
                        desc =  data.name,
                        position = data.position,
                        isChecked = isChecked,
                        readOnly = false
                    )
                } else {
                    EntityValueItem(
                        id = data.id,
                        name =  data.name,
                        position = data.position,
                        isChecked = isChecked,
                        readOnly = false
                    )
                }
            }
        }
        // A ValidationItem is made only when both the value string and the validation type are
        // present. The same instance goes to generateAnswer and onto the item.
        val validation = params?.validationValueString?.let {
            params.validationType?.let { v ->
                ValidationItem(
                    validationType = v,
                    validationValueString = it,
                    validationComponentValueString = params.validationComponentValueString,
                    validationErrorMessage = params.errorMessage
                )
            }
        }
        // As with validation, a warning needs both its value string and its type, while its three
        // messages may still be null.
        val wValidation = params?.warningValueString?.let {
            params.warningValidationType?.let { v ->
                WarningItem(
                    warningType = v,
                    warningValueString = it,
                    warningPositiveMessage = params.warningPositiveMessage,
                    warningNegativeMessage = params.warningNegativeMessage,
                    warningDialogMessage = params.warningDialogMessage
                )
            }
        }
        // The literal text "null" is treated like a missing value, so no DateFilter is built from
        // it.
        val dateFilter = params?.dateFilterValue?.let {
            if (it == "null") {
                null
            } else {
                DateFilter(
                    value = it
                )
            }
        }
        // first throws NoSuchElementException when no component matches. Unlike the lookups above,
        // this one also requires a matching chainId.
        val permission = reserveData.components.first {
            it.executionId == executionId && it.chainId == answeredComponent.chainId && it.id == answeredComponent.id
        }.permission

        // Missing start and end times become 0L; the other fields pass through from the answered
        // row or from params.
        return ComponentItem(
            id = ComponentIdItem(
                id = answeredComponent.id,
                chainId = answeredComponent.chainId,
                answeredPosition = answeredComponent.answeredPosition,
                questionId = answeredComponent.questionId,
                executionId = executionId
            ),
            header = answeredComponent.header,
            answer = generateAnswer(
                answeredComponentData = answeredComponent,
                validationItem = validation,
                colorSettings = params?.colorSettings
            ),
            isRequired = answeredComponent.isRequired,
            isVisible = answeredComponent.isVisible,
            entityItem = entity?.let { data ->
                values?.let {
                    EntityItem(
                        id = data.id,
                        name = data.name,
                        values = it
                    )
                }
            },
            validationItem = validation,
            warningItem = wValidation,
            dateFilter = dateFilter,
            permissionType = permission,
            startTime = answeredComponent.startTime ?: 0L,
            endTime = answeredComponent.endTime ?: 0L,
            position = answeredComponent.position,
            isNeedGeo = answeredComponent.isNeedGeo,
            geoData = answeredComponent.geoData,
            answerStatus = answeredComponent.answerStatus,
            inputType = params?.inputType,
            taskLocation = taskLocation,
            fixedSize = params?.fixedSize
        )
    }

    /**
     * Each branch reads the stored field that holds its type's answer: listAnswer for choices,
     * photos, video and audio ids; numericAnswer for numbers; stringAnswer for text, QR codes and
     * dates; and checkInAnswer for geo.
     */
    fun generateAnswer(
        answeredComponentData: AnsweredComponentData,
        validationItem: ValidationItem?,
        colorSettings: List<String>?
    ): Answer<*> {
        // A null component type and a type with no branch both throw a plain Throwable with the
        // same message, so callers cannot tell the two cases apart.
        val componentType = answeredComponentData.componentType ?: throw Throwable("unknown answer type")
        return when(componentType) {
            ComponentType.LIST_SINGLE_CHOICE -> {
                SingleChoiceAnswer(
                    answeredComponentData.listAnswer,
                    validationItem
                )
            }
            ComponentType.SINGLE_CHOICE_PHOTO -> {
                SinglePhotoAnswer(
                    answeredComponentData.listAnswer,
                    validationItem
                )
            }
            ComponentType.LIST_MULTIPLE_CHOICE -> {
                MultiChoiceAnswer(
                    answeredComponentData.listAnswer,
                    validationItem
                )
            }
            ComponentType.MULTI_CHOICE_PHOTO -> {
                MultiChoisePhotoAnswer(
                    answeredComponentData.listAnswer,
                    validationItem
                )
            }
            ComponentType.PHOTO -> {
                GalleryAnswer(
                    answeredComponentData.listAnswer,
                    validationItem
                )
            }
            ComponentType.INPUT_FLOAT -> {
                FloatAnswer(
                    answeredComponentData.numericAnswer,
                    validationItem
                )
            }
            // The stored number is narrowed with toInt, and a null stays null.
            ComponentType.INPUT_INT -> {
                IntAnswer(
                    answeredComponentData.numericAnswer?.toInt(),
                    validationItem
                )
            }
            ComponentType.INPUT_STRING -> {
                StringAnswer(
                    answeredComponentData.stringAnswer,
                    validationItem
                )
            }
            ComponentType.QR_CODE -> {
                QRCodeAnswer(
                    answeredComponentData.stringAnswer,
                    validationItem
                )
            }
            ComponentType.GEO -> {
                GeoAnswer(
                    answeredComponentData.checkInAnswer,
                    validationItem
                )
            }
            // Track, write-track and polygon points are not kept on the answered row. They are
            // loaded from the repository using the full five-part component id built here.
            ComponentType.TRACK -> {
                TrackAnswer(
                    roomRepository.getTrackPointsItems(
                        ComponentIdItem(
                            answeredComponentData.id,
                            answeredComponentData.chainId,
                            answeredComponentData.answeredPosition,
                            answeredComponentData.questionId,
                            answeredComponentData.executionId
                        )
                    ),
                    validationItem
                )
            }
            ComponentType.WRITE_TRACK -> {
                WriteTrack(
                    roomRepository.getTrackPointsItems(
                        ComponentIdItem(
                            answeredComponentData.id,
                            answeredComponentData.chainId,
                            answeredComponentData.answeredPosition,
                            answeredComponentData.questionId,
                            answeredComponentData.executionId
                        )
                    ),
                    validationItem
                )
            }
            ComponentType.VIDEO -> {
                VideoAnswer(
                    answeredComponentData.listAnswer,
                    validationItem
                )
            }
            ComponentType.DATE -> {
                CalendarAnswer(
                    answeredComponentData.stringAnswer,
                    validationItem
                )
            }
            ComponentType.POLYGON -> {
                PolygonAnswer(
                    roomRepository.getPolygonPointItems(
                        ComponentIdItem(
                            answeredComponentData.id,
                            answeredComponentData.chainId,
                            answeredComponentData.answeredPosition,
                            answeredComponentData.questionId,
                            answeredComponentData.executionId
                        )
                    ),
                    validationItem
                )
            }
            // Only this branch uses colorSettings; every other type ignores it.
            ComponentType.CHAIN_MANAGER -> {
                generateChainManagerAnswer(answeredComponentData, validationItem, colorSettings)
            }
            ComponentType.AUDIO -> {
                val listAnswer = answeredComponentData.listAnswer
                // Attachments are fetched only when ids exist; with no listAnswer, both durations
                // stay null.
                val fileAttachments = listAnswer?.let {
                    roomRepository.getFileAttachments(
                        executionId = answeredComponentData.executionId,
                        ids = it
                    )
                }
                // For audio, numericAnswer holds the server id, narrowed with toInt.
                AudioAnswer(
                    value = listAnswer,
                    serverId = answeredComponentData.numericAnswer?.toInt(),
                    validation = validationItem,
                    maxDuration = fileAttachments?.getMaxDurationAttachment(),
                    minDuration = fileAttachments?.getMinDurationAttachment()
                )
            }
            else -> throw Throwable("unknown answer type")
        }
    }

    /**
     * Builds one ChainInComponentItem for each answered instance of the chain this component
     * manages, in the order the repository returns them.
     */
    private fun generateChainManagerAnswer(
        answeredComponent: AnsweredComponentData,
        validationItem: ValidationItem?,
        colorSettings: List<String>?
    ): ChainManagerAnswer {
        // listAnswer holds the positions of the managed chain instances to include, and a null
        // list is treated as no positions.
        val positions = answeredComponent.listAnswer ?: listOf()
        val executionId = answeredComponent.executionId
        // numericAnswer stores the managed chain's id. Without it no item can be located, so an
        // Exception is thrown before any repository call.
        val managedChainId = answeredComponent.numericAnswer?.toInt() ?: throw Exception("chain manager chain id is not saved")
        // Keeps only the labels of the managed chain; each chain's labels are filtered again by
        // its own id below.
        val labels = reserveData.labels.filter { it.chainId == managedChainId }
        val chains = roomRepository.getAnsweredChainsByExecutionIdAndChainIdAndPositions(executionId, managedChainId, positions)
        // Holds every answered component of the managed chain across all positions. Later steps
        // narrow it by chain id and answered position.
        val componentData = roomRepository.getAnsweredComponentByExecutionId(executionId, managedChainId)
        // Builds a separate evaluation context for the condition expressions. blockingGet blocks
        // the calling thread until the reserve data has loaded.
        val localExecutionData = LocalExecutionData().apply {
            this.reserveData = roomRepository.loadReserveData(executionId).blockingGet()
            savedAnsweredData = roomRepository.getAnsweredData(executionId)
        }
        val chainsItems = chains.map { chain ->
            // the first colour setting whose condition holds gives the chain's colour and image
            val colorSetting = componentData.asSequence().filter {
                it.chainId == chain.id && it.answeredPosition == chain.answeredPosition
            }.map { component ->
                localExecutionData.setCurrentState(chain.id, chain.answeredPosition, executionId)
                // Before each evaluation, the context is pointed at this chain instance and given
                // the loaded chains, every snapshot question rebuilt with this component's
                // position, and the chain-manager component itself.
                localExecutionData.addCurrentAnsweredData(
                    chains,
                    localExecutionData.reserveData.questions?.map {
                        AnsweredQuestionData(
                            it.id,
                            it.chainId,
                            component.answeredPosition,
                            chain.executionId,
                            it.title,
                            it.description,
                            position = it.position
                        )
                    } ?: listOf(),
                    listOf(answeredComponent)
                )
                // Each colour setting is a JSON object parsed into a map. It is selected only when
                // it has a non-null condition that evaluates to exactly true. Example: with two
                // settings where only the second condition holds, the second string is returned.
                colorSettings?.firstOrNull {
                    val a = JsonUtils.gson.fromJson(
                        it,
                        object :
                            TypeToken<LinkedTreeMap<String, Any>>() {}.type
                    ) as LinkedTreeMap<String, Any>?
                    val condition = a?.get("condition")
                    condition != null && evaluator.parse(
                        condition,
                        localExecutionData
                    ).eval() == true
                }
            }.filter {
                // toList runs the check for every component of the instance before the first
                // non-null match is taken. That match is parsed again into a map; when there is no
                // map, validColor and validImage stay null.
                it != null
            }.toList().firstOrNull().let {
                (it ?: "").let { b -> JsonUtils.gson.fromJson(
                    b,
                    object :
                        TypeToken<LinkedTreeMap<String, Any>>() {}.type
                ) as LinkedTreeMap<String, Any>? }
            }
            // A label whose component has no answered row at this instance's position still
            // appears, with an empty answer.
            ChainInComponentItem(
                id = chain.id,
                position = chain.answeredPosition,
                executionId = executionId,
                labels = labels
                    .asSequence()
                    .filter { it.chainId == chain.id }
                    .map labels@ { label ->
                        val component =
                            componentData.firstOrNull { it.id == label.questionComponentId && it.answeredPosition == chain.answeredPosition && it.chainId == managedChainId && it.executionId == executionId }
                                ?: return@labels LabelItem(
                                    questionComponentId = label.questionComponentId,
                                    prefix = label.prefix,
                                    answer = "",
                                    postfix = label.postfix,
                                    type = label.type
                                )
                        // For single-choice components, the label shows the name of the entity
                        // value whose id equals the first element of the stored list, or an empty
                        // string when nothing matches. Example: a value of [4] shows the name of
                        // entity value 4. Other types use the value's toString, and a null value
                        // gives an empty string. A type that generateAnswer cannot handle throws
                        // and aborts the whole answer.
                        val answerV = generateAnswer(component, validationItem, colorSettings).value.let { if (component.componentType == ComponentType.LIST_SINGLE_CHOICE) roomRepository.getEntityItem(component)?.values?.firstOrNull {entityValueItem ->
                            ((it as? ArrayList<*>))?.firstOrNull().let { a -> a is Int && entityValueItem.id == a } }?.name ?: "" else (it ?: "").toString() }
                        LabelItem(
                            questionComponentId = label.questionComponentId,
                            prefix = label.prefix,
                            answer = answerV,
                            postfix = label.postfix,
                            type = label.type
                        )
                    }.toList(),
                isContentValid = componentData.asSequence().filter {
                    it.chainId == chain.id && it.answeredPosition == chain.answeredPosition
                }.map { component ->
                    fillComponentItem(component)
                }.all {
                    // all returns true for an instance with no components, so such an instance
                    // counts as valid. Each check builds a full ComponentItem, and the answers of
                    // other components are looked up in componentData.
                    it.isValid { id ->
                        componentData.getAnswerByComponent(id)
                    }
                },
                validColor = colorSetting?.get("color").let { a -> a?.let { b -> Color.parseColor(b.toString()) } },
                validImage = colorSetting?.get("image")?.toString()
            )
        }
        // producedChainId records the managed chain id read from numericAnswer, and value keeps
        // the instance order of chains.
        return ChainManagerAnswer(
            producedChainId = managedChainId,
            value = chainsItems,
            validation = validationItem
        )
    }
}
