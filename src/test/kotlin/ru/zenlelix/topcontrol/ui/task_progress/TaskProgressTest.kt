/*
 * Drives the task-progress screen of a signed-in app under Robolectric through AppHost.
 * openProgress routes to a task's details, presses the execute button, and keeps the activity's
 * TaskProgressViewModel in vm once its chains have loaded. The tests then call that view model and
 * the component view models it hands out per position, letting host.settle() run after each action
 * before LiveData values are asserted. The last test follows the answers to host.server, reading
 * the task's stored state after a backup, after a send without a network and after a resend on the
 * next start.
 */
package ru.zenlelix.topcontrol.ui.task_progress

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.splash.views.SplashActivity
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.BaseComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.CalendarComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.ChainManagerComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.FloatComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.IntComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoicePhotoViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoiceViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoicePhotoViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoiceViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.StringComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import toothpick.Toothpick

/** Task progress of an assigned task: its chains, its questions and components, and sending the answers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskProgressTest {

    private lateinit var host: AppHost
    private lateinit var vm: TaskProgressViewModel

    @After
    fun tearDown() = host.stop()

    /** Opens the task's details from the main screen and starts its execution. */
    private fun openProgress(task: TaskItem) {
        // The storage and location permissions are granted on the application before navigating,
        // so they are already held when the details and progress screens start.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Goes straight to the details screen through the GlobalRouter of the app's Toothpick
        // scope, passing the task with TaskItem.STATUS_OPENED, instead of finding the task in the
        // lists.
        Toothpick.openScope(host.app).getInstance(GlobalRouter::class.java).navigateTo("TASK_DETAILS", Pair(task, TaskItem.STATUS_OPENED))
        host.settle()
        host.view<ViewGroup>(R.id.task_card_execute_button_container).getChildAt(0).performClick()
        host.waitUntil("the task's progress") { host.activity is TaskProgressActivity }
        // ViewModelProviders keyed to the activity gives back the TaskProgressViewModel already
        // stored for it when the screen has created one, so the test reads and drives the screen's
        // own instance.
        vm = ViewModelProviders.of(host.activity as FragmentActivity).get(TaskProgressViewModel::class.java)
        host.waitUntil("the chains") { vm.chains.isNotEmpty() }
    }

    /**
     * Asks the view model for the component at each position of vm.components; an unset value
     * counts as zero positions and gives an empty list. Each call builds a new list, so one kept
     * across a question change would hold the old components.
     */
    private fun components(): List<BaseComponentViewModel<*>?> = (0 until (vm.components.value?.size ?: 0)).map { vm.getComponentViewModel(it) }

    private inline fun <reified T> component(pos: Int) = components()[pos] as T

    private fun next() {
        // When a component fails its check, the view model stays on the question and sets
        // invalidComponentPos and that component's error; settle lets these reach their LiveData
        // before the caller asserts.
        vm.goNextQuestion()
        host.settle()
    }

    @Test
    fun questionsTakeAnswersCheckThemAndShowChainsByConditions() {
        host = AppHost().launch().signIn()
        openProgress(TaskItem(executionId = 1004, type = "my", name = "Проверка магазина"))
        // A task of type "my" shows its chains as a list, unlike the TYPE_TESTS_MY task in
        // testTaskShowsItsChainsAsAGrid.
        assertEquals(false, vm.isGrid.value)
        assertEquals(listOf("Общие сведения", "Геоданные", "Помещения"), vm.chains.map { it.name })

        // The first argument picks the chain by index, as index 2 later reaches "Помещения"; here
        // it opens question 0 of "Общие сведения".
        vm.onQuestionItemClicked(0, 0)
        host.settle()
        assertEquals("Объект", vm.currentQuestionTitle.value)
        // a required component left empty stops the step with its message
        next()
        assertEquals(0, vm.invalidComponentPos.value)
        assertEquals("Введите правильное значение", components()[0]!!.showErrorLiveData.value)
        assertEquals("Объект", vm.currentQuestionTitle.value)

        component<SingleChoiceViewModel>(0).onCheckedChooser(2)
        host.settle()
        // The arguments follow TextWatcher.onTextChanged: text, start, before and count, with
        // count the typed length, 3 for "500".
        component<IntComponentViewModel>(1).onTextChanged("500", 0, 0, 3)
        host.settle()
        next()
        // The choice now passes, so the first failure moves to position 1: 500 lies outside 1 to
        // 100 floors, while the 5 entered next fits.
        assertEquals(1, vm.invalidComponentPos.value)
        assertEquals("От 1 до 100 этажей", components()[1]!!.showErrorLiveData.value)
        component<IntComponentViewModel>(1).onTextChanged("5", 0, 0, 1)
        host.settle()
        val area = component<FloatComponentViewModel>(2)
        (area.answerLiveData as MutableLiveData<String>).value = "-3"
        area.save()
        host.settle()
        next()
        assertEquals(2, vm.invalidComponentPos.value)
        assertEquals("Площадь не может быть отрицательной", area.showErrorLiveData.value)
        (area.answerLiveData as MutableLiveData<String>).value = "120.5"
        area.save()
        host.settle()
        // Choices 0 and 2 are both picked and read back at the end as entity ids 5021 and 5023.
        component<MultiChoiceViewModel>(4).onCheckedChooser(0, false)
        host.settle()
        component<MultiChoiceViewModel>(4).onCheckedChooser(2, false)
        host.settle()
        // The month is zero-based, as in Android's DatePicker: 4 is stored as May, giving
        // "2020-05-17" at position 5.
        component<CalendarComponentViewModel>(5).onDatePick(2020, 4, 17)
        host.settle()
        // the code comes from the scanner app the component asks by intent
        host.clickText("Сканировать код")
        // The last intent in host.external must carry the zxing SCAN action; its result, handed
        // back with SCAN_RESULT, becomes the answer at position 6.
        val scan = host.external.last()
        assertEquals("com.google.zxing.client.android.SCAN", scan.action)
        host.returnResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "PASSPORT-42"))
        assertEquals("PASSPORT-42", components()[6]!!.answerLiveData.value)

        // "Аварийное" makes the comment required
        next()
        // With every other position valid, the empty comment at position 3 is now the first
        // failure.
        assertEquals(3, vm.invalidComponentPos.value)
        component<StringComponentViewModel>(3).onTextChanged("Трещина в стене", 0, 0, 15)
        host.settle()
        next()
        assertEquals("Фотофиксация", vm.currentQuestionTitle.value)
        // ... and brings the chain of its condition
        assertEquals(listOf("Общие сведения", "Геоданные", "Помещения", "Аварийное состояние"), vm.chains.map { it.name })
        component<SingleChoicePhotoViewModel>(3).onCheckedChooser(1)
        host.settle()
        component<MultiChoicePhotoViewModel>(4).onCheckedChooser(0)
        host.settle()
        component<MultiChoicePhotoViewModel>(4).onCheckedChooser(2)
        host.settle()

        // Going back must restore every answer of the first question; they are compared as raw
        // values: choices as lists of entity ids, the date as an ISO string, numbers as the text
        // entered.
        vm.goPreviousQuestion()
        host.settle()
        assertEquals("Объект", vm.currentQuestionTitle.value)
        assertEquals(listOf(listOf(5013), "5", "120.5", "Трещина в стене", listOf(5021, 5023), "2020-05-17", "PASSPORT-42"),
            components().map { it!!.answerLiveData.value })
        // Forward again, the photo question shows its stored choices: index 1 as 5032, and indexes
        // 0 and 2 as 5041 and 5043.
        next()
        assertEquals(listOf(null, null, null, listOf(5032), listOf(5041, 5043)), components().map { it!!.answerLiveData.value })
    }

    @Test
    fun chainManagerAddsAndDeletesIsolatedChains() {
        host = AppHost().launch().signIn()
        openProgress(TaskItem(executionId = 1004, type = "my", name = "Проверка магазина"))
        vm.onQuestionItemClicked(2, 0)
        host.settle()
        val rooms = component<ChainManagerComponentViewModel>(0)
        assertTrue(rooms.canAddNewChain())
        rooms.onClickedAdd()
        host.settle()
        rooms.onClickedAdd()
        host.settle()
        assertEquals(2, rooms.chains.size)
        rooms.onClickedDelete(0)
        host.settle()
        assertEquals(1, rooms.chains.size)
        // the question opened again shows what is stored
        vm.onQuestionItemClicked(2, 0)
        host.settle()
        assertEquals(1, component<ChainManagerComponentViewModel>(0).chains.size)

        val room = rooms.chains[0]
        // The room's execution id, chain id and position select its own questions, which replace
        // vm.components with the room's name and area.
        vm.onLoadIsolatedData(room.executionId, room.id, room.position)
        host.settle()
        assertEquals(listOf("Название помещения", "Площадь помещения, м²"), vm.components.value!!.map { it.header })
        next()
        assertEquals(0, vm.invalidComponentPos.value)
    }

    @Test
    fun testTaskShowsItsChainsAsAGrid() {
        host = AppHost().launch().signIn()
        openProgress(TaskItem(executionId = 2002, type = "TYPE_TESTS_MY", name = "Тест по охране труда"))
        assertEquals(true, vm.isGrid.value)
        assertEquals(listOf("Знание правил"), vm.chains.map { it.name })
    }

    @Test
    fun answersGoAsABackupThenMarkedOfflineThenAllMarkedAreSent() {
        // the photo and the check-in are left to their own tests
        host = AppHost { seed ->
            seed.getAsJsonArray("projects")[0].asJsonObject.getAsJsonArray("question_chains").forEach { chain ->
                chain.asJsonObject.getAsJsonArray("questions").forEach { q ->
                    q.asJsonObject.getAsJsonArray("question_components").forEach {
                        // The seed is edited before launch so that components 1201 and 1301 lose
                        // their required flag. The server hands these chains to the app when a
                        // task is reserved and checks the same flag when answers arrive, so the
                        // task can be sent without them.
                        val id = it.asJsonObject.get("id").asInt
                        if (id == 1201 || id == 1301) it.asJsonObject.addProperty("required", false)
                    }
                }
            }
        }.launch().signIn()
        openProgress(TaskItem(executionId = 1004, type = "my", name = "Проверка магазина"))
        vm.onQuestionItemClicked(0, 0)
        host.settle()
        component<SingleChoiceViewModel>(0).onCheckedChooser(0)
        host.settle()
        component<IntComponentViewModel>(1).onTextChanged("3", 0, 0, 1)
        host.settle()
        host.activity.onBackPressed()
        host.settle()

        host.view<LinearLayout>(R.id.ll_items).getChildAt(0).performClick()
        host.waitUntil("the backup") { host.texts().contains("Бэкап №1004 успешно отправлен") }
        host.confirmDialog("Бэкап №1004")
        // The server keeps the backup under the task's "backup" key until answers for it are
        // accepted.
        assertTrue(host.server.taskState(1004).has("backup"))

        // without a network the answers are kept, marked to be sent
        host.network(false).clickText("Отправить задание")
        host.waitUntil("the offline message") { host.texts().any { it.contains("нет доступа к интернету") } }
        host.confirmDialog("нет доступа к интернету")
        // In StandInServer's numbering 1 is the reserved state: nothing was accepted while the
        // network was off.
        assertEquals(1, host.server.taskState(1004).get("state").asInt)

        // the app started again with a network offers the marked tasks and sends them
        host.network(true).start(Intent(host.app, SplashActivity::class.java))
        host.waitUntil("the offer to send") { host.texts().contains("У вас неотправленных заданий: 1") }
        host.confirmDialog("неотправленных заданий")
        host.waitUntil("the sent tasks") { host.texts().contains("Задания №[1004] успешно отправлены") }
        val state = host.server.taskState(1004)
        // 2 is the executed state, and accepting answers drops the backup, so together they show
        // that the resend went through.
        assertEquals(2, state.get("state").asInt)
        assertFalse(state.has("backup"))
        // Chain 11 and question 111 are found by id; the answers map each component id to the JSON
        // text of its answer.
        val chain = state.getAsJsonObject("answers").getAsJsonArray("question_chains").map { it.asJsonObject }.first { it.get("id").asInt == 11 }
        val sent = chain.getAsJsonArray("questions").map { it.asJsonObject }.first { it.get("id").asInt == 111 }
            .getAsJsonArray("question_components").associate { it.asJsonObject.get("id").asInt to it.asJsonObject.get("answer").toString() }
        // JSON text keeps the quotes of a string, so "3" matches only a number answer; the choice
        // answer is only searched for 5011, which leaves its JSON shape open.
        assertEquals("3", sent[1102])
        assertTrue(sent[1101]!!.contains("5011"))
    }
}
