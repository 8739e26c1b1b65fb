/*
 * On each subscription, it completes the Single at once with the fixed value -2.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal object SendAnswersSubscribe : SingleOnSubscribe<Int> {
    override fun subscribe(emitter: SingleEmitter<Int>) {
        emitter.onSuccess(-2)
    }
}
