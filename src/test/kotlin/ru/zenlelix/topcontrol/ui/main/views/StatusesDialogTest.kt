/*
 * Checks the user's own work status in the drawer header. Tapping the avatar opens a
 * StatusesDialog that lists only the statuses the current one may change to, and picking one sends
 * it to the server. The avatar's border colour follows the status that results. The test reads and
 * changes the server's stored user through reflection, which is how it makes the server hold a
 * different status before the last change. That change then shows the server's status on the
 * avatar.
 */
package ru.zenlelix.topcontrol.ui.main.views

import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import de.hdodenhof.circleimageview.CircleImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import stubs.server.StandInServer

/**
 * Own work status: the avatar opens the statuses the current one may change to; a change is
 * sent to the server and the avatar's border takes the new status's colour (the server's
 * status when it rejects the change).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StatusesDialogTest {

    @Test
    fun statusChangedAlongTheAllowedTransitions() {
        // The seed is edited before launch: the first status loses the font colour in its
        // appearance, and the app still has to list it with the others.
        val host = AppHost { seed ->
            // one status comes without its font colour
            seed.getAsJsonObject("statuses").getAsJsonArray("items")[0].asJsonObject.getAsJsonObject("appearance").remove("font_color")
        }.launch().signIn()
        // There is no after-method here, so finally stops the host even when an assertion fails.
        try {
            val avatar = host.activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
                .findViewById<CircleImageView>(R.id.profile_image_view)
            // The border colour shows which status is active; the first one expected is the start
            // status.
            host.waitUntil("the start status (at work)") { avatar.borderColor == Color.parseColor("#388E3C") }

            // Taps the avatar, finds the dialog by its tag and returns the list of offered
            // statuses; each call opens a new dialog.
            fun offered(): RecyclerView {
                avatar.performClick()
                host.settle()
                val dialog = (host.activity as FragmentActivity).supportFragmentManager.findFragmentByTag(StatusesDialog.DIALOG_TAG) as StatusesDialog
                return dialog.requireView().findViewById(R.id.headerRecyclerView)
            }
            // One string per list row, made of all of that row's texts joined together.
            fun names(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

            val list = offered()
            assertEquals(listOf("Не на работе", "На работе", "На объекте", "Перерыв"), names(list))
            // Row 3 is the break, which the server stores as status 4.
            list.getChildAt(3).performClick()
            host.waitUntil("the break status") { avatar.borderColor == Color.parseColor("#F57C00") }
            assertEquals(4, serverStatus(host))
            val back = offered()
            // From the break, only one status is offered.
            assertEquals(listOf("На работе"), names(back))

            // a change the server rejects (it holds another status): the server's status is shown
            serverUser(host).addProperty("status_id", 3)
            // The one offered row is picked; the server keeps its own status 3 instead, and the
            // avatar then takes that status's colour.
            back.getChildAt(0).performClick()
            host.waitUntil("the server's status (on site)") { avatar.borderColor == Color.parseColor("#1976D2") }
            assertEquals(3, serverStatus(host))
        } finally {
            host.stop()
        }
    }

    /**
     * Concatenates the texts of a view and its descendants depth first; a view that is neither a
     * TextView nor a ViewGroup adds an empty string.
     */
    private fun texts(view: android.view.View): String =
        if (view is TextView) view.text.toString()
        else if (view is android.view.ViewGroup) (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) } else ""

    private fun serverUser(host: AppHost): JsonObject {
        // Reads the server's private seed field through reflection; the JsonObject returned is the
        // one held in that field, so changes made to it change what the server answers.
        val seed = StandInServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(host.server) as JsonObject
        return seed.getAsJsonArray("users")[0].asJsonObject
    }

    /**
     * The numeric status_id stored for the first user on the server.
     */
    private fun serverStatus(host: AppHost) = serverUser(host).get("status_id").asInt
}
