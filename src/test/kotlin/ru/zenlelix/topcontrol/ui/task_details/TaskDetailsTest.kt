package ru.zenlelix.topcontrol.ui.task_details

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.opened_tasks.views.OpenedTasksFragment
import ru.zenlelix.topcontrol.ui.rejection_reason_dialog.views.RejectionReasonDialogFragment
import ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel
import ru.zenlelix.topcontrol.ui.task_details.views.TaskDetailsActivity
import ru.zenlelix.topcontrol.ui.task_details.views.TaskDetailsFragment
import ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel
import ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressListFragment
import ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressListFragment.Type
import toothpick.Toothpick
import java.time.Duration

/** A task opened from the open tasks list: its details, taking it, restoring answers, rejecting it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskDetailsTest {
    private var host: AppHost? = null

    @After
    fun tearDown() {
        host?.stop()
    }

    private fun start(): AppHost = AppHost { seed -> editSeed(seed) }.also { host = it }
        .grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .launch().signIn().settle(1500)

    private var editSeed: (com.google.gson.JsonObject) -> Unit = {}

    private fun AppHost.ids(type: Type) = ViewModelProviders.of(activity as FragmentActivity)
        .get(TasksProgressListViewModel::class.java).onGetObservableItemByType(type).map { it.executionId }

    /** Taps a task in a tab of the open tasks screen and waits for its details. */
    private fun AppHost.open(page: Int, type: Type, executionId: Int): TaskDetailsFragment {
        val opened = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container) as OpenedTasksFragment
        opened.requireView().findViewById<ViewPager>(R.id.view_pager_opened_tasks).currentItem = page
        // a few frames, so that the list is laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        settle()
        val list = opened.childFragmentManager.fragments.filterIsInstance<TasksProgressListFragment>()
            .single { it.arguments?.getSerializable("type") == type }
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rv)
        val position = ids(type).indexOf(executionId)
        rv.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil("the task details") { activity is TaskDetailsActivity }
        return (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container) as TaskDetailsFragment
    }

    private fun AppHost.details() = ViewModelProviders.of(activity as FragmentActivity).get(TaskDetailsViewModel::class.java)

    @Test
    fun detailsShowTheTaskCallItsPhoneAndDownloadItsFile() {
        val host = start()
        val details = host.open(2, Type.NEW, 1001)
        val texts = host.texts()
        assertTrue(texts.toString(), texts.any { it.startsWith("До завершения: 239:") })
        assertTrue(texts.toString(), texts.containsAll(listOf("Проверка жилого дома", "№1001",
            "Осмотрите фасад и подъезды, сфотографируйте нарушения.", "instruction", "+7 495 000-00-01", "Взять в работу")))
        assertEquals(View.VISIBLE, details.binding.mapView.visibility)
        assertTrue(details.binding.mapView.overlays.filterIsInstance<Marker>().any { it.position.latitude == 55.7539 })

        details.binding.tvCall.performClick()
        host.settle()
        assertEquals(Intent.ACTION_DIAL, host.external.last().action)
        assertEquals("tel:+7 495 000-00-01", host.external.last().data.toString())

        // the file: a tap downloads it
        val file = host.details().filePathLists.single()
        assertEquals(host.server.baseUrl() + "static/instruction.pdf", file.url)
        details.binding.filesRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.finishDownloads()
        assertTrue(host.details().filePathLists.single().isDownloaded)
        // a second tap opens it in a viewer
        details.binding.filesRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.settle()
        assertEquals(Intent.ACTION_VIEW, host.external.last().action)
        val uri = host.external.last().data.toString()
        assertTrue(uri, uri.startsWith("content://demo.rtds.team.fileprovider/") && "/knd/1001/instruction" in uri)
    }

    @Test
    fun aFileWithNoExtensionIsListed() {
        editSeed = { seed ->
            seed.getAsJsonArray("tasks").map { it.asJsonObject }.first { it.get("execution_id").asInt == 1001 }
                .add("files", com.google.gson.JsonParser.parseString("""[{"url": "/static/instruction"}]"""))
        }
        val host = start()
        host.open(2, Type.NEW, 1001)
        assertEquals(1001, host.details().taskItem.value?.executionId)
        assertEquals("instruction", host.details().filePathLists.single().filename)
    }

    @Test
    fun takingATaskReservesItAndStoresItsData() {
        val host = start()
        val details = host.open(2, Type.NEW, 1003)
        details.binding.taskCardExecuteButton.performClick()
        host.waitUntil("the task reserved") { ShadowToast.getTextOfLatestToast() == host.app.getString(R.string.task_details_reserved) }
        val onServer = host.server.taskState(1003)
        assertEquals(1, onServer.get("state").asInt)
        assertEquals(101, onServer.get("actor_id").asInt)
        val room = Toothpick.openScope(host.app).getInstance(RoomRepository::class.java)
        assertEquals(1003, room.loadReserveData(1003).subscribeOn(Schedulers.io()).blockingGet().execution.id)
        // back in the list, the task is under "В работе" and no more among the available ones
        host.activity.finish()
        host.waitUntil("the list") { host.activity is MainActivity }.settle(1000)
        assertEquals(listOf(1003), host.ids(Type.IN_PROGRESS))
        assertEquals(listOf(1001, 1002), host.ids(Type.NEW))
    }

    @Test
    fun restoringFromABackupTakesTheSavedAnswers() {
        editSeed = { seed ->
            val task = seed.getAsJsonArray("tasks").map { it.asJsonObject }.single { it.get("execution_id").asInt == 1004 }
            task.add("backup", JsonParser.parseString("""{"question_chains": [{"id": 11, "selected_chain_id": null, "questions":
                [{"id": 111, "question_components": [{"id": 1102, "answer": 7, "start_time": 1, "end_time": 2}]}]}]}"""))
        }
        val host = start()
        val details = host.open(0, Type.MY, 1004)
        details.binding.taskCardExecuteButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(host.texts().contains(host.app.getString(R.string.title_restore_from_backup)))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.waitUntil("the task progress screen") { host.activity.javaClass.simpleName == "TaskProgressActivity" }
        val room = Toothpick.openScope(host.app).getInstance(RoomRepository::class.java)
        val restored = room.loadReserveData(1004).subscribeOn(Schedulers.io()).blockingGet().selectedComponents.single { it.id == 1102 }
        assertEquals("7", restored.value)
    }

    @Test
    fun rejectingNeedsAReasonAndItsCommentAndTheTaskLeavesTheList() {
        val host = start()
        host.open(0, Type.MY, 1004)
        val items = host.view<LinearLayout>(R.id.ll_items)
        items.getChildAt(items.childCount - 1).performClick()
        host.settle()
        val dialog = (host.activity as FragmentActivity).supportFragmentManager
            .findFragmentByTag(RejectionReasonDialogFragment.DIALOG_TAG) as RejectionReasonDialogFragment
        host.waitUntil("the reasons") { dialog.binding.rv.adapter!!.itemCount == 3 }

        dialog.binding.btnOk.performClick()
        assertEquals(host.app.getString(R.string.select_reason_before_cancel), ShadowToast.getTextOfLatestToast())
        dialog.binding.rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.binding.btnOk.performClick()
        host.settle()
        assertEquals(host.app.getString(R.string.comment_required), ShadowToast.getTextOfLatestToast())
        assertEquals(1, host.server.taskState(1004).get("state").asInt)

        dialog.binding.etComment.setText("Объект закрыт на ремонт")
        dialog.binding.btnOk.performClick()
        host.waitUntil("the list") { host.activity is MainActivity }
        val rejection = host.server.taskState(1004).getAsJsonArray("rejections").single().asJsonObject
        assertEquals(3, rejection.get("rejection_reason_id").asInt)
        assertEquals("Объект закрыт на ремонт", rejection.get("comment").asString)
        assertEquals(listOf(1005), host.ids(Type.MY))
    }
}
