package ru.zenlelix.topcontrol.data.repositories.api.models.response.paper_templates

/**
 * Declares no fields, so any JSON body maps to an empty instance.
 */
class ServerPaperTemplateResponce
