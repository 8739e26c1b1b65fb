/*
 * Checks that PrefsRepository keeps the signed-in agent and the three auth headers in Android
 * preferences. A second instance on the same context reads back what the first saved.
 * AgentPreferences sees the same header values, and logout clears both the agent and the
 * authorized state.
 */
package ru.zenlelix.topcontrol.data.repositories.prefs

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.data.models.login.AgentData

/**
 * The signed-in agent and the auth headers kept in the preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsRepositoryTest {

    @Test
    fun agentAndAuthHeadersSavedAndCleared() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PrefsRepository(context)
        // A fresh preferences store has no agent and is not authorized.
        assertNull(prefs.getAgentData())
        assertFalse(prefs.isAuthorized())

        prefs.saveAgentData(AgentData("agent@example.org", 12, null, "Ivan", "Petrov"))
        prefs.saveHeadersData("token", "client", "uid")

        // Read back through a new instance, as after a restart of the app.
        val restarted = PrefsRepository(context)
        // assertEquals here relies on AgentData comparing by value, so every field, including the
        // null, must survive the round trip.
        assertEquals(AgentData("agent@example.org", 12, null, "Ivan", "Petrov"), restarted.getAgentData())
        assertTrue(restarted.isAuthorized())
        // AgentPreferences on the same context reads the headers PrefsRepository wrote, in the
        // order token, client, uid.
        val headers = AgentPreferences(context)
        assertEquals(listOf("token", "client", "uid"), listOf(headers.getAccessTokenHeader(), headers.getClientHeader(), headers.getUidHeader()))

        // logout runs on the second instance, and both the agent and the authorized state read as
        // cleared from it.
        restarted.logout()
        assertNull(restarted.getAgentData())
        assertFalse(restarted.isAuthorized())
    }
}
