/*
 * A paper template entry with a numeric id and a name.
 */
package ru.zenlelix.topcontrol.data.models.paper_tempates

data class PaperTemplateItem(
        val id: Int,
        val name: String
)
