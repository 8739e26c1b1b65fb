/*
 * Maps a JSON object with id and name onto a PaperTemplateItem.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.paper_templates

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.paper_tempates.PaperTemplateItem

/**
 * A paper template the execution can be printed with.
 */
class ServerPaperTemplateResponce : Parseble<PaperTemplateItem> {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    override fun isValid(): Boolean = id != null && name != null

    /**
     * The !! assertions throw if id or name is null, so isValid must return true before this is
     * called.
     */
    override fun parse(): PaperTemplateItem = PaperTemplateItem(id!!, name!!)
}
