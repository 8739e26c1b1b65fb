/*
 * Carries a start and finish pair of Long values for a planning time request.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.planning

class ServerPlanningTimeRequest(
        val start: Long,
        val finish: Long
)
