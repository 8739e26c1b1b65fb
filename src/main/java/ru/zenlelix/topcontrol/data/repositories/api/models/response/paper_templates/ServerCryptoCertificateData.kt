/*
 * Decodes a certificate entry with ID and DName and converts it to a CryptoCertificateItem.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.paper_templates

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.paper_tempates.CryptoCertificateItem

class ServerCryptoCertificateData : Parseble<CryptoCertificateItem> {
    var ID: Int? = null
    var DName: String? = null
    override fun isValid(): Boolean =
        ID != null && DName != null

    /**
     * The !! assertions throw on a null ID or DName, so isValid must pass first.
     */
    override fun parse(): CryptoCertificateItem {
        return CryptoCertificateItem(
                ID!!, DName!!
        )
    }
}
