/*
 * Holds an agent's identity fields plus an optional list of its screens.
 */
package ru.zenlelix.topcontrol.data.models.login

data class AgentData (
        val email: String?,
        val id: Int,
        val uid: String?,
        val firstName: String?,
        val lastName: String?,
        val screens: List<ScreenItem>? = null
)
