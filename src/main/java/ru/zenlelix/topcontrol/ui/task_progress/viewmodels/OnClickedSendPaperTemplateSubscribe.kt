/*
 * Single source that succeeds with true for each subscriber and does nothing else.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal object OnClickedSendPaperTemplateSubscribe : SingleOnSubscribe<Boolean> {
  override fun subscribe(emitter: SingleEmitter<Boolean>) {
    emitter.onSuccess(true)
  }
}
