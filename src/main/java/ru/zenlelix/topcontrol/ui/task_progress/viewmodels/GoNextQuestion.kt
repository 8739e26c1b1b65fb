/*
 * Advances the task screen to the next question once the current one passes validation. After a
 * chain's last question it moves on to the next chain. It rebuilds answered chains, reloads the
 * chain list, then loads the target question's components before committing the new position. It
 * exits the screen when no target exists.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import ru.zenlelix.topcontrol.logger.Logger

internal suspend fun TaskProgressViewModel.goNextQuestionAction() {
  // The question counts as valid through its components or when the task status equals
  // COMPLETE_TYPE_EXECUTED.
  val isQuestionValid = isValidComponents() || taskStatus.value == "COMPLETE_TYPE_EXECUTED"
  val isActionValid = loadingLiveData.value != true && isQuestionValid
  if (!isActionValid) return
  // In isolated chain state the position is never moved; only the components are refreshed.
  if (interactor.isIsolatedChainState()) {
    refreshComponents()
  } else {
    val chain = chains.getOrNull(activeChainPos)
    if (chain == null) {
      router.exit()
    } else {
      val lastQuestionIndex = chain.questions.size - 1
      // Example: with 3 questions (last index 2), question 1 goes to question 2 of the same chain,
      // while question 2 goes to question 0 of the next chain.
      val nextChainPos = activeChainPos.takeIf { activeQuestionPos != lastQuestionIndex } ?: activeChainPos + 1
      val nextQuestionPos = (activeQuestionPos + 1).takeIf { activeQuestionPos != lastQuestionIndex } ?: 0

      Logger.d(TaskProgressViewModel.TAG, "next question pos $nextQuestionPos")

      sub(interactor.rebuildAnsweredChains(chain.id)) {
        subAlways(interactor.getChainsSingle(activeExecutionId!!)) {
          val chainModelResponse = it.getOrNull(nextChainPos)
          if (chainModelResponse == null) {
            router.exit()
          } else {
            prepareChains(it)
            prepareQuestions(chainModelResponse.questions)
            val questionModel = chainModelResponse.questions.getOrNull(nextQuestionPos)
            if (questionModel == null) {
              router.exit()
            } else {
              setQuestionTitle(chainModelResponse, questionModel)
              currentQuestionDescription.value = questionModel.description
              // Positions are assigned only in the success callback, so a failed load keeps the
              // current chain and question.
              sub(interactor.loadComponentsCompletable(activeExecutionId!!, questionModel.chainId, questionModel.questionId, questionModel.answeredPosition), success = {
                activeChainPos = nextChainPos
                activeQuestionPos = nextQuestionPos
                if (chainModelResponse.viewType == "puzzle") {
                  router.exit()
                }
              }, showLoading = true)
            }
          }
        }
      }
    }
  }
}
