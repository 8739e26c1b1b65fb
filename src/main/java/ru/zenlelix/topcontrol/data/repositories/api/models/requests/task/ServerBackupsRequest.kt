/*
 * Wraps an answers payload under data for a backups request.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.task

import com.google.gson.annotations.SerializedName

class ServerBackupsRequest(@SerializedName("data") val data: ServerAnswersRequest)
