/*
 * Checks ApiRepository over real HTTP calls. Each test starts a StandInServer seeded from a JSON
 * file and hands its address to the app through the topcontrol.master_api system property. The
 * repository is then built from a Toothpick scope on the Robolectric application, so its own
 * dependency graph is used rather than hand-made fakes. PrefsRepository and FilterRepository are
 * taken from the same scope, letting the tests see what sign-in stored and send the filters the
 * app builds. The tests cover a refused and an accepted sign-in, the relogin signal after the
 * server drops sessions, and reserving a task from the list.
 */
package ru.zenlelix.topcontrol.data.repositories.api

import android.app.Application
import android.content.Context
import androidx.room.Room
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.data.repositories.filter.FilterRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager
import stubs.server.StandInServer
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.configuration.Configuration

/**
 * ApiRepository, built by its Toothpick factory as the app builds it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRepositoryTest {

    private lateinit var server: StandInServer
    private lateinit var app: Application
    private lateinit var scope: Scope
    private lateinit var api: ApiRepository

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port, and baseUrl() then reports the one chosen.
        // That is why the property below is set from the running server, after start.
        server = StandInServer.start("127.0.0.1", 0, Paths.get("stubs/server/seed.json"))
        // This is set before the scope builds anything. tearDown clears it so the address does not
        // carry over into other tests.
        System.setProperty("topcontrol.master_api", server.baseUrl())
        app = RuntimeEnvironment.getApplication()
        // The development configuration turns on Toothpick's runtime checks, such as cycle
        // detection, while the graph is built.
        Toothpick.setConfiguration(Configuration.forDevelopment())
        scope = Toothpick.openScope(app)
        // These instances are taken as given instead of being constructed by Toothpick. The
        // database is in memory, so each test starts empty. Main-thread queries are allowed
        // because every call here blocks the test thread.
        scope.installModules(object : Module() {
            init {
                bind(Context::class.java).toInstance(app)
                bind(GlobalRouter::class.java).toInstance(GlobalRouter())
                bind(ScreenManager::class.java).toInstance(ScreenManager())
                bind(ExecutionDatabase::class.java).toInstance(
                    Room.inMemoryDatabaseBuilder(app, ExecutionDatabase::class.java).allowMainThreadQueries().build()
                )
            }
        })
        // Binding ApplicationScope to this scope lets classes annotated with it be created and
        // kept here.
        scope.bindScopeAnnotation(ApplicationScope::class.java)
        api = scope.getInstance(ApiRepository::class.java)
    }

    @After
    fun tearDown() {
        // Resetting drops every open scope, so the next test gets fresh instances instead of ones
        // tied to a stopped server.
        Toothpick.reset()
        server.stop()
        System.clearProperty("topcontrol.master_api")
    }

    /** Refused with the server's own message. */
    private fun <T> refused(single: io.reactivex.Single<T>, message: String) =
        single.test().awaitDone(10, TimeUnit.SECONDS).assertError { it.message == message }

    /**
     * A wrong password must leave the agent signed out without firing the relogin signal. The
     * right password must then return the demo agent with an opened_tasks screen. getProfile must
     * return the same id, which needs the session from that sign-in.
     */
    @Test
    fun signInChecksThePasswordAndKeepsTheSessionHeaders() {
        val prefs = scope.getInstance(PrefsRepository::class.java)
        // This subscribes before the failed sign-in, so any relogin value that call caused would
        // be recorded and fail assertNoValues.
        val relogin = api.reloginSubject.test()

        refused(api.login(LoginViewModel.DEMO_LOGIN, "wrong password"), "Неверный логин или пароль")
        assertFalse(prefs.isAuthorized())
        relogin.assertNoValues()

        val agent = api.login(LoginViewModel.DEMO_LOGIN, LoginViewModel.DEMO_PASSWORD).blockingGet()
        assertEquals(LoginViewModel.DEMO_LOGIN, agent.email)
        assertTrue(agent.screens!!.any { it.name == "opened_tasks" })
        assertTrue(prefs.isAuthorized())
        assertEquals(agent.id, api.getProfile().blockingGet().id)
    }

    /**
     * After a real sign-in, the server expires its sessions. The next call is refused with the
     * server's message, and assertValue requires reloginSubject to emit exactly one value, true.
     */
    @Test
    fun callAfterTheSessionExpiredAsksForRelogin() {
        api.login(LoginViewModel.DEMO_LOGIN, LoginViewModel.DEMO_PASSWORD).blockingGet()
        // This subscribes after the sign-in, so only what the refused call triggers is seen.
        val relogin = api.reloginSubject.test()

        server.expireSessions()

        refused(api.getFilters(), "Authorized users only.")
        relogin.assertValue(true)
    }

    @Test
    fun taskListAndReserveRoundTrip() {
        api.login(LoginViewModel.DEMO_LOGIN, LoginViewModel.DEMO_PASSWORD).blockingGet()
        // The filters come from FilterRepository for this point and radius value rather than being
        // built by hand, so getTasks receives that repository's output.
        val filters = scope.getInstance(FilterRepository::class.java).getTasks(55.7558, 37.6176, 12.0).blockingGet()

        val before = api.getTasks(filters).blockingGet()
        // Tasks arrive grouped, and flatMap joins the groups so membership can be checked by
        // executionId.
        val available = before.availableTasks!!.flatMap { it.tasks }.map { it.executionId }
        assertTrue(1001 in available)
        // the museum in St Petersburg lies outside the map radius
        assertFalse(1009 in available)
        assertFalse(before.assignedTasks!!.flatMap { it.tasks }.any { it.executionId == 1001 })

        // Reserving 1001 returns its execution and components. The seed must yield one component
        // of every ComponentType except UNKNOWN; mapNotNull drops components with no type before
        // the sets are compared.
        val reserve = api.assignTask(1001, false).blockingGet()
        assertEquals(1001, reserve.execution.id)
        assertEquals(
            ComponentType.values().toSet() - ComponentType.UNKNOWN,
            reserve.components.mapNotNull { it.componentType }.toSet()
        )

        // A second fetch with the same filters must now show 1001 as assigned and no longer as
        // available.
        val after = api.getTasks(filters).blockingGet()
        assertTrue(after.assignedTasks!!.flatMap { it.tasks }.any { it.executionId == 1001 })
        assertFalse(after.availableTasks!!.flatMap { it.tasks }.any { it.executionId == 1001 })
    }
}
