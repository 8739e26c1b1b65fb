/*
 * Steps the task screen back one question. From a chain's first question it moves to the last
 * question of the previous chain. It reloads the chain list and exits when the target is missing.
 * Positions are committed only after the components load.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import ru.zenlelix.topcontrol.logger.Logger

internal fun TaskProgressViewModel.goPreviousQuestionAction() {
  checkValidExecution()
  subAlways(interactor.getChainsSingle(activeExecutionId!!)) {
    prepareChains(it)
    var nextPre = activeChainPos.takeIf { activeQuestionPos != 0 } ?: activeChainPos - 1
    val chainModelResponse = it.getOrNull(nextPre)
    if (chainModelResponse == null) {
      router.exit()
    } else {
      // Example: at question 0 with a previous chain of 4 questions the target index is 3; at
      // question 2 it is 1.
      val nextPreQp = ((activeQuestionPos.takeIf { activeQuestionPos != 0 } ?: chainModelResponse.questions.size) - 1)

      Logger.d(TaskProgressViewModel.TAG, " previous question pos $nextPre")

      val nextQuestionModel = chainModelResponse.questions.getOrNull(nextPreQp)
      if (nextQuestionModel == null) router.exit()
      else {
        setQuestionTitle(chainModelResponse, nextQuestionModel)
        currentQuestionDescription.value = nextQuestionModel.description
        sub(interactor.loadComponentsCompletable(activeExecutionId!!, nextQuestionModel.chainId, nextQuestionModel.questionId,
          nextQuestionModel.answeredPosition), success = {
          activeChainPos = nextPre
          activeQuestionPos = nextPreQp
          if (chainModelResponse.viewType == "puzzle") router.exit()
        }, showLoading = true)
      }
    }
  }
}
