/*
 * Groups answered chain, question and component lists.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers

/**
 * Each list defaults to null, which differs from an empty list.
 */
data class AnswersData(
    var answeredChains: List<AnsweredChainData>? = null,
    var answeredQuestions: List<AnsweredQuestionData>? = null,
    var answeredComponents: List<AnsweredComponentData>? = null
)
