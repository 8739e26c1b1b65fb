/*
 * Checks how a reserve response from the server becomes the flat records stored on the device. A
 * JSON literal is read by Gson into ServerReserveData, and parse() returns lists of stages,
 * chains, questions, components, chain links, conditions, params, entities and selected answers.
 * The literal is shaped so that each value the mapper fills in is visible. Ids are carried down
 * from chains to questions to components. The execution id is stamped on every record. Conditions
 * are kept as JSON text, and list values are ordered by the list's own entity_ids. One condition
 * string is used in two places so that both stored copies can be compared with it.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentOrigin
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.PermissionType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

/**
 * A reserved task as the server sends it, turned into the flat records the app stores.
 */
class TaskDataMapperTest {

    /**
     * This is compared as parsed JSON rather than text, so spacing or key order in the stored
     * string does not matter.
     */
    private val condition = """{"chain_comparisons": {"operator": "==",
        "operand": {"type": "answer", "value": {"find_by": {"question_component_id": 1000}}},
        "other_operand": {"type": "value", "value": 1}}}"""

    /**
     * Chain 11 leaves out view_type and most optional fields. Entity 30 has a value 303 that the
     * list does not name. entity_ids puts 302 before 301, so the order of stored values can be
     * told apart from the entity's own order.
     */
    private val reserve = """{
      "execution": {"id": 55, "issue_task_id": 9, "stage_id": 2},
      "stages": [{"id": 2, "name": "Stage", "issue_type_id": 4}],
      "question_chains": [
        {"id": 10, "name": "First", "position": 0, "stage_id": 2, "view_type": "list",
         "chain_to_chains": [{"id": 100, "current_chain_id": 10, "next_chain_id": 11, "position": 0, "condition": $condition}],
         "conditional_settings": [{"id": 200, "question_component_id": 1001, "type": "visible", "condition": $condition}],
         "questions": [{"id": 500, "title": "Q1", "position": 0, "question_components": [
           {"id": 1000, "type": "int", "position": 0, "header": "Count", "required": true},
           {"id": 1001, "type": "list", "position": 1, "header": "Kind", "permission": "r"}]}]},
        {"id": 11, "name": "Second", "position": 1, "stage_id": 2,
         "questions": [{"id": 501, "question_components": [{"id": 1002, "type": "text", "need_geo": true}]}]}
      ],
      "project_component_params": [
        {"question_component_id": 1000, "params": {"validation": {"type": "between", "value": [1, 10]}}},
        {"question_component_id": 1001, "params": {"list": {"entity_id": 30, "entity_ids": [302, 301]}}}
      ],
      "entities": [{"id": 30, "entity_name": "Kinds", "entity_values": [
        {"id": 301, "name": "A"}, {"id": 302, "name": "B"}, {"id": 303, "name": "C"}]}],
      "selected_chains": [{"id": 10, "selected_chain_id": 900, "name": "First", "position": 1,
        "questions": [{"id": 500, "question_components": [{"id": 1000, "type": "int", "answer": 7}]}]}]
    }"""

    @Test
    fun serverTaskWithChainsQuestionsAndComponents() {
        val data = Gson().fromJson(reserve, ServerReserveData::class.java).parse()

        assertEquals(55, data.execution.id)
        assertEquals(listOf(2 to "Stage"), data.stages.map { it.id to it.name })
        assertEquals(listOf(10 to "First", 11 to "Second"), data.chains.map { it.id to it.name })
        // Chain 11 sends no view_type and ends up with default.
        assertEquals(listOf("list", "default"), data.chains.map { it.viewType })
        // The question JSON holds neither chainId nor stageId. They come from the enclosing
        // chain's id and its stage_id, giving 500 to 10 to 2 and 501 to 11 to 2.
        assertEquals(listOf(Triple(500, 10, 2), Triple(501, 11, 2)), data.questions.map { Triple(it.id, it.chainId, it.stageId) })

        val components = data.components.associateBy { it.id }
        assertEquals(setOf(1000, 1001, 1002), components.keys)
        // The server type string int maps to INPUT_INT, list to LIST_SINGLE_CHOICE, and the
        // permission r to READ_ONLY.
        assertEquals(ComponentType.INPUT_INT, components.getValue(1000).componentType)
        assertEquals(500, components.getValue(1000).questionId)
        assertEquals(10, components.getValue(1000).chainId)
        assertTrue(components.getValue(1000).isRequired)
        assertEquals(PermissionType.READ_ONLY, components.getValue(1001).permission)
        assertEquals(ComponentType.LIST_SINGLE_CHOICE, components.getValue(1001).componentType)
        assertTrue(components.getValue(1002).isNeedGeo)
        // Component 1002 sits in the second chain, so its chainId follows the enclosing chain, 11.
        assertEquals(11, components.getValue(1002).chainId)

        // Every record belongs to the reserved execution.
        (data.chains.map { it.executionId } + data.questions.map { it.executionId } + data.components.map { it.executionId } +
            data.chainToChains.map { it.executionId } + data.componentConditions.map { it.executionId } +
            data.selectedComponents.map { it.executionId }).forEach { assertEquals(55, it) }

        // single() also requires that exactly one link and, below, exactly one condition were
        // produced.
        val link = data.chainToChains.single()
        assertEquals(10 to 11, link.currentChainId to link.nextChainId)
        assertEquals(JsonParser.parseString(condition), JsonParser.parseString(link.conditionString))
        val visibility = data.componentConditions.single()
        assertEquals(1001 to "visible", visibility.questionComponentId to visibility.type)
        assertEquals(JsonParser.parseString(condition), JsonParser.parseString(visibility.conditionString))

        // The between value [1, 10] is stored as compact JSON text with no space. Rows from
        // project_component_params are tagged ComponentOrigin.Project.
        val rule = data.projectComponentParams.first { it.componentId == 1000 }
        assertEquals(ValidationType.BETWEEN, rule.validationType)
        assertEquals("[1,10]", rule.validationValueString)
        assertEquals(ComponentOrigin.Project, rule.origin)

        // The list's values come in the order the list names them; others are left out.
        assertEquals(listOf(30 to 1001), data.entities.map { it.id to it.componentId })
        // The position is the index in entity_ids: 302 comes first there and gets 0, and 301 gets
        // 1, although the entity lists 301 first.
        assertEquals(listOf(302 to 0, 301 to 1), data.entitiesValues.sortedBy { it.position }.map { it.id to it.position })

        // The selected chain keeps the chain id 10 and the server's selected_chain_id 900 as
        // separate fields.
        val selectedChain = data.selectedChains.single()
        assertEquals(Triple(10, 900, 1), Triple(selectedChain.id, selectedChain.selectedChainId, selectedChain.position))
        val selectedQuestion = data.selectedQuestions.single()
        // The selected question links to its chain by 10, not 900. It has no title or position of
        // its own, and comes back with the chain's name First and position 1.
        assertEquals(Triple(500, 10, 1), Triple(selectedQuestion.id, selectedQuestion.selectedChainId, selectedQuestion.position))
        assertEquals("First", selectedQuestion.title)
        val selectedComponent = data.selectedComponents.single()
        // The component links to question 500 with position 1, and the numeric answer 7 is kept as
        // the string 7.
        assertEquals(Triple(1000, 500, 1), Triple(selectedComponent.id, selectedComponent.selectedQuestionId, selectedComponent.position))
        assertEquals("7", selectedComponent.selectedValueString)
        assertEquals(ComponentType.INPUT_INT, selectedComponent.type)
    }
}
