/*
 * Declares the rejection-reason operations: fetching the reasons as a Single and cancelling an
 * execution with a comment and a reason id as a Completable.
 */
package ru.zenlelix.topcontrol.buissness.rejection_reason

import io.reactivex.Completable
import io.reactivex.Single
import ru.zenlelix.topcontrol.data.models.tasks.RejectionReasonItem

interface IRejectionReasonInteractor {
    fun getRejectionReasons() : Single<List<RejectionReasonItem>>

    fun cancelTask(
        executionId: Int,
        comment: String,
        rejectionId: Int
    ) : Completable
}
