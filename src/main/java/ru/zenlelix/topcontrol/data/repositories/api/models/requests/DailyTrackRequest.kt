/*
 * Holds a daily track as separate arrays, one per attribute, each serialized under its snake_case
 * key; location nests one Double array per entry.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests

import com.google.gson.annotations.SerializedName

@Suppress("ArrayInDataClass")
class DailyTrackRequest
(
	@SerializedName("track_id") var trackId: Array<Int?>,
	@SerializedName("location") var location: Array<Array<Double?>>,
	@SerializedName("timeline") var timeline: Array<Long?>,
	@SerializedName("speed") var speed: Array<Int?>,
	@SerializedName("accuracy") var accuracy: Array<Float?>,
	@SerializedName("point_type") var type: Array<String?>
)
