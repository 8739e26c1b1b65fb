/*
 * Rebuilds the answered form for one task execution and turns stored answers back into a server
 * request. The build walks the chain graph depth first, starting from the chain with the lowest
 * position. It follows each chain-to-chain link whose condition expression evaluates to true. At
 * each chain it either reuses server-selected data matching the chain's id and position, or
 * creates empty answers, and it applies read-only answers at the end. All build state lives in the
 * shared localExecutionData, so buildFirstAnsweredChains must run before rebuildAnsweredChains.
 * createAnswersRequest reads answers back from roomRepository and converts each one by its answer
 * type; chain-manager answers produce a nested request.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import android.util.Log
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.Evaluator
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.GeoData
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
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerAnsweredChainRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerAnsweredComponentRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerAnsweredQuestionRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerAnswersRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerCheckinOutgoingAnswerResponse
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerOutgoingAttachmentsAnswer
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerPolygonAnswer
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerTrackOutgoingAnswer
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.values.ServerChainManagerSelectedAnswer
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.values.ServerTrackAnswerValue
import ru.zenlelix.topcontrol.data.repositories.room.IRoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.CheckInAnswer
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainToChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.QuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReserveData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ValueTypeAttachment
import ru.zenlelix.topcontrol.utils.JsonUtils

/**
 * Keeps almost no state of its own: every build step reads and mutates localExecutionData, so all
 * calls on one instance share and overwrite the same progress.
 */
class ChainBuilder(
    val roomRepository: IRoomRepository,
    val gson: Gson,
    val localExecutionData: LocalExecutionData
) {
    /**
     * Built on the same repository; it preloads execution data when the first build starts and
     * later fills ComponentItem objects for createAnswersRequest.
     */
    val chainComponentsSyncLoader = ChainComponentsSyncLoader(roomRepository)
    /**
     * One evaluator instance is reused to parse every link condition during a walk.
     */
    val evaluator: Evaluator = Evaluator()

    /**
     * Entry point for the first build of an execution; it stores the execution context that every
     * later rebuild depends on, then delegates to rebuildAnsweredChains.
     */
    fun buildFirstAnsweredChains(
        executionId: Int,
        reserveData: ReserveData,
        answered: Triple<List<AnsweredChainData>, List<AnsweredQuestionData>, List<AnsweredComponentData>>
    ): Single<Triple<List<AnsweredChainData>, List<AnsweredQuestionData>, List<AnsweredComponentData>>> {
        // Must be set before the rebuild runs: fillNewAnsweredChainBySelectedIfHas and
        // getAnswerObject dereference currentExecutionId with !!, and the rebuild lambda reads
        // reserveData.
        localExecutionData.currentExecutionId = executionId
        localExecutionData.reserveData = reserveData
        // Runs synchronously on the calling thread before the Single is returned, whereas the
        // rebuild itself only runs when the Single is subscribed.
        chainComponentsSyncLoader.loadAllDataForExecution(executionId, reserveData)
        // Nothing is built until a subscriber subscribes to the returned Single.
        return rebuildAnsweredChains(0, answered)
    }

    /**
     * Recomputes the entire answered tree from reserveData on every call, always starting at the
     * lowest-positioned chain, and emits the resulting triple of chains, questions and components.
     */
    fun rebuildAnsweredChains(
        chainId: Int,
        answered: Triple<List<AnsweredChainData>, List<AnsweredQuestionData>, List<AnsweredComponentData>>
    ): Single<Triple<List<AnsweredChainData>, List<AnsweredQuestionData>, List<AnsweredComponentData>>> {
        // Single.create defers the work until subscription; a throw inside, such as the
        // empty-chains Throwable or a failed !!, reaches the subscriber as onError instead of
        // escaping to the caller.
        return Single.create { singleEmitter ->
            localExecutionData.clearAnsweredData()

            // The answered lists are cleared first so the walk appends to empty lists; the passed
            // triple is kept in the shared object as savedAnsweredData.
            localExecutionData.savedAnsweredData = answered
            // Runs before the walk so that selectedAnsweredComponents and the mutable copy of
            // selected chains are ready when positions are looked up.
            initSelectedAnsweredDataLocal()
            val firstChain = findFirstChain(localExecutionData.reserveData.chains)
            // The walk starts at the position taken from the selected chain data, or at 0 when
            // none is available.
            recursiveBuildChains(
                localExecutionData.reserveData,
                firstChain.id,
                findFirstPosition()
            )

            // Read-only answers are applied after the walk because they are matched against
            // components already present in currentAnsweredComponents.
            fillReadOnlyAnswers(localExecutionData.reserveData)

            // Emits exactly once, after both the walk and the read-only filling have completed.
            singleEmitter.onSuccess(localExecutionData.answeredData)
        }
    }

    /**
     * Picks the chain with the smallest position; sortedBy is stable, so on ties the earlier chain
     * in the list wins. For example, positions [3, 1, 2] select the chain at 1, and an empty list
     * throws.
     */
    private fun findFirstChain(chains: List<ChainData>): ChainData {
        return chains
            .asSequence()
            .sortedBy { it.position }
            .firstOrNull() ?: throw Throwable("fail empty chains")
    }

    /**
     * A null result means no selected chain position is available, so the walk begins at position
     * 0.
     */
    private fun findFirstPosition(): Int {
        val pos = localExecutionData.getFirstSelectedChainPositionAndRemoveIt()
        return pos ?: 0
    }

    /**
     * Parses conditionString as a JSON object and evaluates its "chain_comparisons" expression. It
     * returns false when the string parses to null, when that key is missing, or when evaluation
     * yields null.
     */
    private fun isConditionPassed(chainToChain: ChainToChainData, position: Int) =
        (gson.fromJson(
            chainToChain.conditionString,
            object : TypeToken<LinkedTreeMap<String, Any>>() {}.type
        ) as LinkedTreeMap<String, Any?>?)?.let { map ->
            map["chain_comparisons"]?.let { expression ->
                localExecutionData.setCurrentState(
                    chainToChain.currentChainId,
                    position
                )
                // The evaluator receives localExecutionData as its context, with the current state
                // set just above to the link's source chain and the walk position.
                evaluator.parse(expression, localExecutionData).eval() as Boolean?
            } ?: false
        } ?: false

    /**
     * Depth-first walk: it records this chain at answeredPos, then visits the outgoing links in
     * ascending nextChainId order, treating null as 0. Each link whose condition passes is
     * followed recursively.
     */
    private fun recursiveBuildChains(reserveData: ReserveData, chainId: Int, answeredPos: Int) {
        // A null link list, meaning reserveData has no chainToChains at all, ends this branch.
        transformAndSaveDataToAnsweredData(reserveData, chainId, answeredPos)?.apply {
            // Sibling targets are visited in id order, not link order. For example, links to
            // chains 5 and 3 visit 3 first. Both get their position from the same parent position,
            // so both default to answeredPos + 1.
            sortedBy { it.nextChainId ?: 0 }.forEach {
                if (isConditionPassed(it, answeredPos)) {
                    // A link whose condition passed must carry a nextChainId, otherwise this !!
                    // throws.
                    val nid = it.nextChainId!!
                    recursiveBuildChains(reserveData, nid, getNextChainPosition(answeredPos, nid))
                }
            }
        }
    }

    /**
     * Prefers a position recorded for this chain in the selected data; otherwise it uses the
     * parent position plus one, so a parent at 2 gives 3.
     */
    private fun getNextChainPosition(pos: Int, chainId: Int): Int {
        return localExecutionData.getNextSelectedChainPositionAndRemoveIt(chainId) ?: (pos + 1)
    }

    /**
     * Collects the chain's template questions and components, stores answered copies for this
     * position, and returns the links leaving the chain so the caller can continue the walk.
     */
    private fun transformAndSaveDataToAnsweredData(
        reserveData: ReserveData,
        chainId: Int,
        answeredPos: Int
    ): List<ChainToChainData>? {
        // findLast means that with duplicate ids the last chain in the list is used; an id that is
        // not present throws on !!.
        val chain = reserveData.chains
            .findLast { it.id == chainId }!!
        // Missing question or component lists are treated as empty, so such a chain is still
        // stored, just without children.
        val questions = reserveData.questions?.filter { it.chainId == chainId } ?: listOf()
        val components = reserveData.components?.filter { it.chainId == chainId } ?: listOf()
        createNewAnsweredDataOrGetFromSelected(answeredPos, chain, questions, components)
        // The result is null when reserveData has no links at all, and empty when only this chain
        // has none; both stop the recursion.
        return reserveData.chainToChains?.filter { it.currentChainId == chainId }
    }

    /**
     * Rebuilds a chain from server-selected data when an entry with the same id and position
     * exists. It returns false without touching any state otherwise, so the caller builds fresh
     * data.
     */
    private fun fillNewAnsweredChainBySelectedIfHas(
        chainId: Int,
        chain: ChainData,
        nextSelectedPosition: Int,
        questions: List<QuestionData>,
        components: List<ComponentData>
    ): Boolean {
        // Both id and position must match. For example, a selected entry for chain 7 at position 2
        // only applies when the walk reaches chain 7 at position 2.
        val selectedChains = localExecutionData.reserveData.selectedChains?.firstOrNull { selected ->
            return@firstOrNull selected.id == chainId && nextSelectedPosition == selected.position
        } ?: return false

        // Selected questions and components belong to the matched entry through selectedChainId
        // and the same position.
        val selectedQuestions =
            localExecutionData.reserveData.selectedQuestions?.filter { selectedQuestion ->
                return@filter selectedQuestion.selectedChainId == selectedChains.id && selectedQuestion.position == selectedChains.position
            } ?: listOf()

        val selectedComponents =
            localExecutionData.reserveData.selectedComponents?.filter { selectedComponent ->
                return@filter selectedComponent.selectedChainId == selectedChains.id && selectedComponent.position == selectedChains.position
            } ?: listOf()

        // The selected position is used as both position and answeredPosition. The selected name
        // overrides the template name, with an empty string as the last fallback.
        localExecutionData.currentAnsweredChains.add(
            AnsweredChainData(
                chain.id,
                selectedChains.position,
                selectedChains.position,
                localExecutionData.currentExecutionId!!,
                selectedChains.name ?: chain.name ?: "",
                chain.viewType,
                chain.color,
                chain.shuffleType
            )
        )

        // Each selected question must exist among this chain's template questions, otherwise first
        // throws.
        localExecutionData.currentAnsweredQuestions.addAll(
            selectedQuestions.map { selectedQuestion ->
                generateAnsweredQuestionData(
                    questions.first { it.id == selectedQuestion.id },
                    selectedQuestion.position
                )
            }
        )
        // Template questions without a selected entry are added too, at nextSelectedPosition.
        // Because the match required selected.position to equal that value, every question of the
        // chain shares one answeredPosition.
        localExecutionData.currentAnsweredQuestions.addAll(
            questions.filter { question -> question.chainId == chainId && selectedQuestions.none { question.id == it.id } }
                .map { selectAnsweredQuestion ->
                    generateAnsweredQuestionData(
                        questions.first { it.id == selectAnsweredQuestion.id },
                        nextSelectedPosition
                    )
                }
        )
        // Selected components are decoded with their stored values through
        // generateSelectedAnsweredComponents.
        localExecutionData.currentAnsweredComponents.addAll(
            generateSelectedAnsweredComponents(
                selectedComponents,
                components
            )
        )
        // Components without a selected entry get empty answers, so the chain always carries a
        // full set of its template components.
        localExecutionData.currentAnsweredComponents.addAll(
            components.filter { component -> component.chainId == chainId && selectedComponents.none { component.id == it.id } }
                .map { component -> generateEmptyAnswer(component, nextSelectedPosition) }
        )
        // True tells the caller that the answered data for this chain is already stored.
        return true
    }

    /**
     * Copies the template question fields and stamps the answered position; the executionId comes
     * from the question itself.
     */
    private fun generateAnsweredQuestionData(
        questionData: QuestionData,
        answeredPosition: Int
    ) =
        AnsweredQuestionData(
            id = questionData.id,
            chainId = questionData.chainId,
            answeredPosition = answeredPosition,
            executionId = questionData.executionId,
            title = questionData.title,
            description = questionData.description,
            position = questionData.position
        )

    /**
     * Creates a component answer with no user value. startTime is the current epoch time in
     * seconds, and the geo data is built from the template's geoValue.
     */
    private fun generateEmptyAnswer(
        componentData: ComponentData,
        pos: Int
    ): AnsweredComponentData {
        // A project parameter matching both the executionId and the component id prefills
        // numericAnswer with its producedChainId, so 12 becomes 12.0; without a match
        // numericAnswer stays null.
        val projectComponentParam =
            localExecutionData.reserveData.projectComponentParams
                ?.firstOrNull { componentData.executionId == it.executionId && componentData.id == it.componentId }
        return AnsweredComponentData(
            id = componentData.id,
            chainId = componentData.chainId,
            answeredPosition = pos,
            questionId = componentData.questionId,
            executionId = componentData.executionId,
            header = componentData.header,
            position = componentData.position,
            isRequired = componentData.isRequired,
            componentType = componentData.componentType,
            startTime = System.currentTimeMillis() / 1000,
            numericAnswer = projectComponentParam?.producedChainId?.toDouble(),
            geoData = GeoData.makeGeoDataByValue(componentData.geoValue),
            isNeedGeo = componentData.isNeedGeo
        )
    }

    /**
     * Decodes every selected component into an answered component when both the selected and
     * template component lists exist; if either is null, only the chain copy below is made.
     */
    private fun initSelectedAnsweredDataLocal() {
        localExecutionData.reserveData.apply {
            if (selectedComponents == null || components == null) return@apply
            val answeredComponents = generateSelectedAnsweredComponents(
                selectedComponents!!,
                components!!
            )
            localExecutionData.selectedAnsweredComponents.addAll(answeredComponents)
        }
        // Mutable copy of the selected chains, or null when reserveData has none.
        localExecutionData.selectedMutableChains = localExecutionData.reserveData.selectedChains?.toMutableList()
    }

    /**
     * Turns each selected component into an answered component. It matches the template by id,
     * where first throws if the template is missing. Status, times and geo data come from the
     * selected entry, and startTime falls back to the current time in seconds.
     */
    private fun generateSelectedAnsweredComponents(
        selectedComponents: List<SelectedComponentData>,
        components: List<ComponentData>
    ): List<AnsweredComponentData> = selectedComponents.map { selected ->
        return@map components.first { it.id == selected.id }.let { comp ->
            return@let AnsweredComponentData(
                id = comp.id,
                chainId = comp.chainId,
                answeredPosition = selected.position,
                questionId = comp.questionId,
                executionId = comp.executionId,
                header = comp.header,
                isRequired = comp.isRequired,
                componentType = comp.componentType,
                isNeedGeo = comp.isNeedGeo,
                answerStatus = selected.answerStatus,
                position = comp.position,
                startTime = selected.startTime ?: System.currentTimeMillis() / 1000,
                endTime = selected.endTime,
                geoData = selected.geoData,
                numericAnswer = localExecutionData.reserveData.projectComponentParams
                    ?.firstOrNull { selected.executionId == it.executionId && selected.id == it.componentId }?.producedChainId?.toDouble()
            ).apply {
                // Decodes the stored value string into the answer fields; a null component type or
                // a null selectedValueString throws on !!.
                setIncomingAnswer(
                    this,
                    comp.componentType!!,
                    selected.selectedValueString!!,
                    isSelectedChain = true
                )
            }
        }
    }

    /**
     * Stores one chain occurrence at pos, preferring selected data and otherwise creating empty
     * answers for every question and component of the chain.
     */
    private fun createNewAnsweredDataOrGetFromSelected(
        pos: Int,
        chain: ChainData,
        questions: List<QuestionData>,
        components: List<ComponentData>
    ) {
        if (fillNewAnsweredChainBySelectedIfHas(
                chain.id,
                chain,
                pos,
                questions,
                components
            )
        ) {
            // Returning here prevents the same occurrence from also being added as a fresh chain.
            return
        }
        // A fresh chain keeps its template position while answeredPosition holds the walk
        // position, so the same chain reached twice is told apart by answeredPosition.
        val newAnsweredChains = AnsweredChainData(
            id = chain.id,
            answeredPosition = pos,
            position = chain.position,
            executionId = chain.executionId,
            name = chain.name,
            viewType = chain.viewType,
            color = chain.color,
            shuffleType = chain.shuffleType
        )
        // Fresh questions take executionId from the chain, not from the question.
        val newAnsweredQuestions = questions.map { question ->
            AnsweredQuestionData(
                id = question.id,
                chainId = question.chainId,
                answeredPosition = pos,
                executionId = chain.executionId,
                title = question.title,
                description = question.description,
                position = question.position
            )
        }
        val newAnsweredComponents = components.map { component ->
            generateEmptyAnswer(component, pos)
        }
        // Appends the single chain together with its questions and components to the shared
        // current lists.
        localExecutionData.addCurrentAnsweredData(
            listOf(newAnsweredChains),
            newAnsweredQuestions,
            newAnsweredComponents
        )
    }

    /**
     * Applies each read-only answer to every current component with that componentId, whatever its
     * position. Attachment values are treated as server URLs, because isSelectedChain is false.
     */
    private fun fillReadOnlyAnswers(reserveData: ReserveData) {
        reserveData.readOnlyAnswers?.forEach { readOnlyAnswer ->
            val json: String = gson.fromJson(readOnlyAnswer.value, object : TypeToken<String>() {}.type)
            localExecutionData.currentAnsweredComponents.filter { it.id == readOnlyAnswer.componentId }
                .forEach { componentData ->
                    setIncomingAnswer(
                        componentData,
                        componentData.componentType!!,
                        json,
                        isSelectedChain = false
                    )
                }
        }
    }

    /**
     * Decodes a JSON value by component type and writes it into componentData in place. For some
     * types it also writes attachments, track points or chain-manager data to the repository.
     */
    private fun setIncomingAnswer(
        componentData: AnsweredComponentData,
        type: ComponentType,
        value: String,
        isSelectedChain: Boolean
    ) {
        // branches are keyed by the ComponentType ordinal
        when (type.ordinal) {
            // A single Int becomes a one-element list, so "4" gives [4]; a null result leaves the
            // existing listAnswer unchanged.
            0, 13 -> {
                val resultType: Int? = gson.fromJson(value, object : TypeToken<Int>() {}.type)
                if (resultType != null)
                    componentData.listAnswer = arrayListOf(resultType)
            }
            // The decoded list of ints replaces listAnswer as it is; null leaves it unchanged.
            4, 14 -> {
                val resultType: ArrayList<Int>? =
                    gson.fromJson(value, object : TypeToken<ArrayList<Int>>() {}.type)
                if (resultType != null)
                    componentData.listAnswer = resultType
            }
            // The integer is stored as a Double, so "7" gives 7.0, and null clears numericAnswer.
            1 -> {
                val resultType: Int? = gson.fromJson(value, object : TypeToken<Int>() {}.type)
                componentData.numericAnswer = resultType?.toDouble()
            }
            2 -> {
                val resultType: Double? = gson.fromJson(value, object : TypeToken<Double>() {}.type)
                componentData.numericAnswer = resultType
            }
            // A decoded string equal to the word null is stored as null rather than as text.
            3, 16 -> {
                val resultType: String? = gson.fromJson(value, object : TypeToken<String>() {}.type)
                componentData.stringAnswer = if (resultType != "null") resultType else null
            }
            // Only the first coordinate pair is used, as latitude then longitude, so [[55.7,
            // 37.6], ...] gives 55.7 and 37.6; the other pairs are ignored.
            5 -> {
                val resultType: Array<Array<Double>>? =
                    gson.fromJson(value, object : TypeToken<Array<Array<Double>>>() {}.type)
                if (!resultType.isNullOrEmpty()) {
                    val lat = resultType.first()[0]
                    val lon = resultType.first()[1]

                    componentData.checkInAnswer =
                        CheckInAnswer(false, lat, lon, 0.0f)
                }

            }
            // The literal "null" leaves listAnswer untouched. Selected data carries attachment
            // objects whose ids are used directly, while other sources carry URLs that are stored
            // as new attachments first.
            8, 9, 15 -> {
                if (value == "null") return
                val listItemsId: List<Int>
                if (isSelectedChain) {
                    val resultType: ArrayList<ValueTypeAttachment> =
                        gson.fromJson(value, object : TypeToken<ArrayList<ValueTypeAttachment>>() {}.type)
                    listItemsId = resultType.map {
                        // Every attachment object must have an id, otherwise this !! throws.
                        it.id!!
                    }
                } else {
                    val resultType: ArrayList<String> =
                        gson.fromJson(value, object : TypeToken<ArrayList<String>>() {}.type)
                    // The returned ids are those of the attachment rows just inserted, in the same
                    // order as the URLs.
                    listItemsId = createAttachmentsFromServerUrls(
                        ComponentIdItem(
                            componentData.id,
                            componentData.chainId,
                            componentData.answeredPosition,
                            componentData.questionId,
                            componentData.executionId
                        ), urls = resultType
                    )
                }

                // Copied into a new ArrayList because listAnswer takes an ArrayList.
                componentData.listAnswer = ArrayList(listItemsId)
            }
            // Replaces all stored track points for this component occurrence. Each pair gives the
            // first two values of the point, with 0.0 as the third value and 0f as the last
            // argument.
            7 -> {
                if (value == "null") return
                val resultType: ArrayList<ArrayList<Double>> =
                    gson.fromJson(value, object : TypeToken<ArrayList<ArrayList<Double>>>() {}.type)
                val componentIdItem: ComponentIdItem =
                    ComponentIdItem(
                        componentData.id,
                        componentData.chainId,
                        componentData.answeredPosition,
                        componentData.questionId,
                        componentData.executionId
                    )
                // Deleting first keeps a repeated decode from duplicating points.
                roomRepository.deleteTrackPointsItems(componentIdItem)

                resultType.forEach {
                    roomRepository.setTrackPoint(
                        componentIdItem,
                        Triple(it[0], it[1], 0.0),
                        0f
                    )
                }
            }
            // Same replacement of stored track points as the branch above, keyed by the same
            // five-part component identity.
            6 -> {
                if (value == "null") return
                val resultType: ArrayList<ArrayList<Double>> =
                    gson.fromJson(value, object : TypeToken<ArrayList<ArrayList<Double>>>() {}.type)
                val componentIdItem: ComponentIdItem =
                    ComponentIdItem(
                        componentData.id,
                        componentData.chainId,
                        componentData.answeredPosition,
                        componentData.questionId,
                        componentData.executionId
                    )
                roomRepository.deleteTrackPointsItems(componentIdItem)

                resultType.forEach {
                    roomRepository.setTrackPoint(
                        componentIdItem,
                        Triple(it[0], it[1], 0.0),
                        0f
                    )
                }
            }
            // The value is only logged here; nothing is stored on the component.
            11 -> {
                Log.d("bouxTrack", value)
            }
            // The literal "null" leaves stringAnswer untouched; otherwise the decoded string is
            // stored.
            10 -> {
                if (value == "null") return
                val resultType: String? =
                    gson.fromJson(value, object : TypeToken<String>() {}.type)
                componentData.stringAnswer = resultType
            }
            // For server chains {id 9, position 2} and {id 9, position 3}, listAnswer becomes [2,
            // 3] and numericAnswer becomes 9.0, the id of the first chain. With no chains, nothing
            // is changed.
            12 -> {
                val responseChainManager: ServerChainManagerSelectedAnswer? =
                    gson.fromJson(value, object : TypeToken<ServerChainManagerSelectedAnswer>() {}.type)
                val chainPositions = responseChainManager?.chains?.map { it.position }
                val firstPosition = responseChainManager?.chains?.firstOrNull()?.id
                if (firstPosition != null) {
                    componentData.listAnswer = ArrayList(chainPositions!!)
                    componentData.numericAnswer = firstPosition.toDouble()
                    // Writes the nested chains to the repository so they exist as answered data of
                    // their own.
                    createChainManagerSelectedDataFromComponent(
                        responseChainManager!!,
                        componentData.executionId
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Builds an answered chain, questions and components for every chain in a chain-manager answer
     * and writes them straight to roomRepository, not to localExecutionData. Components are taken
     * from all template components whose questionId matches the selected question.
     */
    private fun createChainManagerSelectedDataFromComponent(
        chainManagerSelectedAnswer: ServerChainManagerSelectedAnswer,
        executionId: Int
    ) {
        val chains = chainManagerSelectedAnswer.chains
        val questions = ArrayList<AnsweredQuestionData>()
        val answeredComponents = ArrayList<AnsweredComponentData>()
        val answeredChain = ArrayList<AnsweredChainData>()
        val selectedChains = ArrayList<SelectedChainData>()
        // A null chains list saves two empty lists.
        chains?.forEach { selectedChainServer ->
            questions.addAll(selectedChainServer.selectedQuestions?.map { selectedQuestionServer ->
                answeredComponents.addAll(
                    localExecutionData.reserveData.components?.filter { component -> component.questionId == selectedQuestionServer.id }
                        ?.map { component ->
                            val selectedComp =
                                selectedQuestionServer.selectedComponents?.firstOrNull { selectedComponentServer -> component.id == selectedComponentServer.id }
                            // chainId and answeredPosition come from the server chain, not from
                            // the template component, so the components attach to that occurrence.
                            return@map AnsweredComponentData(
                                id = component.id,
                                chainId = selectedChainServer.id!!,
                                answeredPosition = selectedChainServer.position,
                                questionId = selectedQuestionServer.id!!,
                                executionId = executionId,
                                header = component.header,
                                isRequired = component.isRequired,
                                componentType = component.componentType,
                                isNeedGeo = component.isNeedGeo,
                                answerStatus = selectedComp?.answerStatus,
                                position = component.position,
                                startTime = System.currentTimeMillis() / 1000,
                                endTime = selectedComp?.endTime,
                                geoData = GeoData.makeGeoDataByValue(component.geoValue)
                            ).apply {
                                // Only components present in the server answer get a value. It is
                                // re-serialized to JSON and decoded again, and a nested
                                // chain-manager value recurses into this method.
                                selectedComp?.let {
                                    setIncomingAnswer(
                                        this,
                                        component.componentType!!,
                                        JsonUtils.gson.toJson(it.value),
                                        isSelectedChain = true
                                    )
                                }
                            }
                        } ?: listOf()
                )
                // Server questions carry no description, and a missing title becomes an empty
                // string.
                AnsweredQuestionData(
                    id = selectedQuestionServer.id!!,
                    chainId = selectedChainServer.id!!,
                    answeredPosition = selectedChainServer.position,
                    executionId = executionId,
                    title = selectedQuestionServer.title ?: "",
                    description = ""
                )
            } ?: listOf())
            selectedChains.add(selectedChainServer.parse())
            // Every server chain id must exist in reserveData.chains, otherwise !! throws.
            val currentChain = localExecutionData.reserveData.chains.firstOrNull { it.id == selectedChainServer.id }!!
            answeredChain.add(
                AnsweredChainData(
                    id = currentChain.id,
                    position = selectedChainServer.position,
                    answeredPosition = selectedChainServer.position,
                    executionId = executionId,
                    name = selectedChainServer.name ?: currentChain.name ?: "",
                    viewType = currentChain.viewType,
                    color = currentChain.color,
                    shuffleType = currentChain.shuffleType
                )
            )
        }

        // Saved only after every chain has been processed, with the selected chain data written
        // before the answered data.
        roomRepository.apply {
            saveSelectedChainData(selectedChains)
            setAnsweredData(answeredChain, questions, answeredComponents)
        }
    }

    /**
     * Replaces the stored points with a track given as parallel arrays. location, timeline and
     * speed must all have the same length; for example, 3 locations with only 2 timeline entries
     * store nothing.
     */
    private fun saveTrackIncomingPoints(value: ServerTrackAnswerValue, componentData: AnsweredComponentData) {
        val componentIdItem: ComponentIdItem =
            ComponentIdItem(
                componentData.id,
                componentData.chainId,
                componentData.answeredPosition,
                componentData.questionId,
                componentData.executionId
            )

        // A missing location returns before any stored points are cleared.
        value.location ?: return
        value.location?.let {
            if (it.size != value.timeline?.size) return
            if (it.size != value.speed?.size) return

            // Clearing happens only after the size checks pass, so invalid input keeps the old
            // points.
            roomRepository.clearTrackPoints(componentIdItem)
            it.forEachIndexed { i, location ->
                roomRepository.setTrackPoint(
                    componentIdItem,
                    location[0],
                    location[1],
                    value.speed!![i].toFloat(),
                    value.timeline!![i]
                )
            }
        }
    }

    /**
     * Inserts one attachment marked as coming from the server for each URL and returns the new row
     * ids, in URL order; an empty list returns an empty result.
     */
    private fun createAttachmentsFromServerUrls(
        id: ComponentIdItem,
        urls: List<String>
    ): ArrayList<Int> {
        val result = ArrayList<Int>()

        urls.forEach { url ->
            val item = AttachmentItem(
                executionId = id.executionId,
                type = ComponentType.PHOTO,
                serverPath = url,
                componentId = id.id,
                fromServer = true
            )
            roomRepository.setFileAttachment(item)
            // The generated id is recovered by re-reading the execution's attachments and taking
            // the first row with the same serverPath.
            val insertedItem =
                roomRepository.getFileAttachments(id.executionId).asSequence()
                    .first { it.serverPath == item.serverPath }
            result.add(insertedItem.id)
        }
        return result
    }

    /**
     * Метод создания ответа на задание
     *
     * @param chains - загруженные ответы на блоки вопросов
     * @return возвращает отправляемый на сервер ответ на выполнение задания
     */
    @Synchronized
    fun createAnswersRequest(
        executionId: Int,
        chains: List<AnsweredChainData>
    ): ServerAnswersRequest {
        // Selected chains, answered questions and all answered components are loaded once and then
        // filtered in memory for each chain occurrence.
        val request = ServerAnswersRequest()
        val selectedChains = roomRepository.getSelectedChainByExecutionId(executionId)
        val answeredQuestions = roomRepository.getAnsweredQuestions(executionId)
        val allComponents = roomRepository.getAllAnsweredComponentsForExecution(executionId)
        chains.forEach { answeredChain ->
            val selectedData = selectedChains.firstOrNull {
                // A chain occurrence is matched to selected data by id and answeredPosition.
                it.id == answeredChain.id && it.position == answeredChain.answeredPosition
            }
            val questionChain = ServerAnsweredChainRequest(answeredChain.id)
            // Only questions of this exact occurrence, by chain id and answeredPosition, are
            // included.
            answeredQuestions.filter { question ->
                answeredChain.id == question.chainId && answeredChain.answeredPosition == question.answeredPosition
            }.forEach { question ->
                val answeredQuestion = ServerAnsweredQuestionRequest(question)
                // Components are matched by position, chain and question, and each is turned into
                // a full ComponentItem by the loader before conversion.
                allComponents.filter { component ->
                    component.answeredPosition == answeredChain.answeredPosition && component.chainId == answeredChain.id && component.questionId == question.id
                }.map { component ->
                    chainComponentsSyncLoader.fillComponentItem(component)
                }.forEach { component ->
                    val answeredComponent =
                        ServerAnsweredComponentRequest(component).apply {
                            answer = getAnswerObject(component)
                        }
                    // Components with no answer, or with any permissionType set, are left out; the
                    // question itself is still sent.
                    if (answeredComponent.answer != null && component.permissionType == null) {
                        answeredQuestion.answeredComponents.add(answeredComponent)
                    }
                }
                // Adds the server-side selected chain id when this occurrence came from selected
                // data.
                selectedData?.let {
                    questionChain.selectedChainId = it.selectedChainId
                }
                questionChain.answeredQuestions.add(answeredQuestion)
            }
            // A chain occurrence with no questions is dropped. One whose questions have no
            // answered components is still sent.
            if (questionChain.answeredQuestions.isEmpty()) return@forEach
            request.questionChains.add(questionChain)
        }

        return request
    }

    /**
     * Converts an answer into the object placed in the request. This can be a raw value, a trimmed
     * string, an attachment list, a coordinate wrapper, a polygon, a track or a nested request.
     * Null means the component is skipped.
     */
    private fun getAnswerObject(component: ComponentItem): Any? {
        // Attachment lookups use the shared execution id, which must already be set; the
        // chain-manager branch instead uses the component's own execution id.
        val executionId = localExecutionData.currentExecutionId!!
        // An answer whose value equals the text null is treated as unanswered for every answer
        // type.
        if (component.answer.value == "null") {
            return null
        }
        when (component.answer) {
            is IntAnswer -> {
                val answer: IntAnswer = component.answer as IntAnswer
                return answer.value
            }
            is FloatAnswer -> {
                val answer: FloatAnswer = component.answer as FloatAnswer
                return answer.value
            }
            is CalendarAnswer -> {
                val answer: CalendarAnswer = component.answer as CalendarAnswer
                return answer.value
            }
            is QRCodeAnswer -> {
                val answer: QRCodeAnswer = component.answer as QRCodeAnswer
                // Surrounding whitespace is trimmed before sending.
                return answer.value?.trim()
            }
            is StringAnswer -> {
                val answer: StringAnswer = component.answer as StringAnswer
                return answer.value?.trim()
            }
            is GalleryAnswer -> {
                val answer: GalleryAnswer = component.answer as GalleryAnswer
                // The value holds attachment ids; a null or empty list means no answer.
                answer.value ?: return null
                if (answer.value!!.isEmpty()) {
                    return null
                }

                // Only attachments that already have a serverPath are sent. For example, two ids
                // with one uploaded file give a list of one, and none give null.
                val result = roomRepository.getFileAttachments(executionId, answer.value!!)
                    .asSequence()
                    .map {
                        ServerOutgoingAttachmentsAnswer(
                            type = it.type!!.name,
                            value = it.serverPath ?: ""
                        )
                    }
                    .filter {
                        it.value.isNotEmpty()
                    }
                    .toList()
                return if (result.isEmpty()) {
                    null
                } else result
            }
            is VideoAnswer -> {
                val answer: VideoAnswer = component.answer as VideoAnswer
                if (answer.value == null) {
                    return null
                }
                if (answer.value!!.isEmpty()) {
                    return null
                }
                // Same rule as for gallery answers: only attachments with a serverPath are sent,
                // and an empty result is null.
                val result = roomRepository.getFileAttachments(executionId, answer.value!!)
                    .asSequence()
                    .map {
                        ServerOutgoingAttachmentsAnswer(
                            type = it.type!!.name,
                            value = it.serverPath ?: ""
                        )
                    }
                    .filter { it.value.isNotEmpty() }
                    .toList()
                return if (result.isEmpty()) {
                    null
                } else {
                    result
                }
            }
            is AudioAnswer -> {
                val answer: AudioAnswer = component.answer as AudioAnswer
                if (answer.value == null) {
                    return null
                }
                if (answer.value!!.isEmpty()) {
                    return null
                }
                // Same attachment rule again: rows without a serverPath are dropped, and an empty
                // result becomes null.
                val result = roomRepository.getFileAttachments(executionId, answer.value!!)
                    .asSequence()
                    .map {
                        ServerOutgoingAttachmentsAnswer(
                            type = it.type!!.name,
                            value = it.serverPath ?: ""
                        )
                    }
                    .filter { it.value.isNotEmpty() }
                    .toList()
                return if (result.isEmpty()) {
                    null
                } else {
                    result
                }
            }
            is SingleChoiceAnswer -> {
                val answer: SingleChoiceAnswer = component.answer as SingleChoiceAnswer
                if (answer.value == null) {
                    return null
                }
                if (answer.value!!.isEmpty()) {
                    return null
                }
                // Only the first chosen item is sent, as a single value.
                return answer.value!!.first()
            }
            is SinglePhotoAnswer -> {
                val answer: SinglePhotoAnswer = component.answer as SinglePhotoAnswer
                if (answer.value == null) {
                    return null
                }
                if (answer.value!!.isEmpty()) {
                    return null
                }
                // Only the first element of the list is sent.
                return answer.value!!.first()
            }
            is MultiChoiceAnswer -> {
                val answer: MultiChoiceAnswer = component.answer as MultiChoiceAnswer
                if (answer.value == null) {
                    return null
                }
                // The whole chosen list is sent, and an empty list counts as unanswered.
                return if (answer.value!!.isEmpty())
                    null
                else
                    answer.value
            }
            is MultiChoisePhotoAnswer -> {
                val answer: MultiChoisePhotoAnswer = component.answer as MultiChoisePhotoAnswer
                if (answer.value == null) {
                    return null
                }
                return if (answer.value!!.isEmpty())
                    null
                else
                    answer.value
            }
            is GeoAnswer -> {
                val answer: GeoAnswer = component.answer as GeoAnswer
                // Both coordinates are required, and they are sent as a two-element list, latitude
                // first.
                if (answer.value?.latitude == null || answer.value?.longitude == null) {
                    return null
                } else {
                    return ServerCheckinOutgoingAnswerResponse(
                        arrayListOf(
                            answer.value?.latitude!!,
                            answer.value?.longitude!!
                        )
                    )
                }
            }
            is PolygonAnswer -> {
                // Points are read by component id. The coordinate pairs and their start times are
                // parallel lists, and an empty polygon gives null.
                val result = roomRepository.getPolygonPointItems(
                    component.id
                )
                val geo = result.map {
                    arrayListOf(it.latitude, it.longitude)
                }
                val time = result.map {
                    it.startTime
                }
                return if (geo.isNotEmpty()) {
                    ServerPolygonAnswer(geo, time)
                } else null
            }
            is WriteTrack, is TrackAnswer -> {
                val pointsItems = roomRepository.getTrackPointsItems(component.id)
                // At least two points are needed, so a single point gives null. A missing speed is
                // sent as 0f.
                if (pointsItems.size > 1) {
                    val geo = ArrayList<ArrayList<Double>>()
                    val speed = ArrayList<Float>()
                    val time = ArrayList<Long>()
                    pointsItems.forEach {
                        Log.d("bouxTrack", "location $it")
                        geo.add(arrayListOf(it.latitude, it.longitude))
                        speed.add(it.speed ?: 0f)
                        time.add(it.time)
                    }
                    return ServerTrackOutgoingAnswer(geo, speed, time)
                }
                return null
            }
            is ChainManagerAnswer -> {
                val componentExecutionId = component.id.executionId
                val chainManagerAnswer: ChainManagerAnswer = component.answer as ChainManagerAnswer
                val answeredChains = roomRepository.getAnsweredChains(
                    componentExecutionId,
                    chainManagerAnswer.producedChainId,
                    chainManagerAnswer.value?.map { it.position } ?: emptyList()
                )
                // This recursive call re-enters the @Synchronized method on the same thread, which
                // JVM monitors allow.
                val serverAnswer = createAnswersRequest(
                    componentExecutionId,
                    answeredChains
                )
                return if (serverAnswer.questionChains.isEmpty()) {
                    null
                } else serverAnswer
            }
            else -> return null
        }
    }
}
