/*
 * Holds a server reply's success flag and turns it into a plain Boolean.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import ru.zenlelix.topcontrol.data.common.Parseble

class ServerAnswerResponseData: Parseble<Boolean> {
    private var success: Boolean? = null

    override fun isValid(): Boolean {
        return success != null
    }

    /**
     * Call only after isValid is true, because a missing flag throws here.
     */
    override fun parse(): Boolean {
        return success!!
    }
}
