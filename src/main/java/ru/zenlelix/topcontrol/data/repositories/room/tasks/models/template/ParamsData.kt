/*
 * Groups list, validation and attachment settings in one mutable holder, where any part may be
 * null.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationData

data class ParamsData(

    var list: ListData?,
    var validation: ValidationData?,
    var attachments: ListAttachmentData?

)
