/*
 * Carries a check-in location as a list of Double values under location.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.task

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ServerCheckinOutgoingAnswerResponse(@SerializedName("location") val location: ArrayList<Double>)
