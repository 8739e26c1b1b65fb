/*
 * Fills the three lateinit repository fields of RejectionReasonInteractor by looking up
 * ApiRepository, RoomRepository and FilesRepository in the given toothpick scope.
 */
package ru.zenlelix.topcontrol.buissness.rejection_reason

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `RejectionReasonInteractor$$MemberInjector` : MemberInjector<RejectionReasonInteractor>{

    /**
     * Injects the repositories from the scope into the interactor fields
     */
    override fun inject(rejectionReasonInteractor: RejectionReasonInteractor, scope: Scope?) {
        // The scope must be non-null; a null scope throws here before any field is set.
        rejectionReasonInteractor.apiRepository = scope!!.getInstance(ApiRepository::class.java)
        rejectionReasonInteractor.roomRepository = scope.getInstance(RoomRepository::class.java)
        rejectionReasonInteractor.filesRepository = scope.getInstance(FilesRepository::class.java)
    }

}
