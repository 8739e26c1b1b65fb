/*
 * Declares a download keyed by a server URL and an execution id that emits one String.
 */
package ru.zenlelix.topcontrol.buissness.paper_template

import io.reactivex.Single

interface IPaperTemplateInteractor {
    fun downloadFile(serverUrl: String, executionId: Int): Single<String>
}
