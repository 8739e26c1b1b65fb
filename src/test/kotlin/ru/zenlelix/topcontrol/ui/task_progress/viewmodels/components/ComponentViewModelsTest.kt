/*
 * Tests the component view models directly, without screens, over an interactor built as a dynamic
 * proxy. The proxy answers each call from the replies table by method name, records every answer
 * passed to saveComponentAnswersAndChangeStatus in saved, and leaves all other calls pending
 * forever with Single.never. Both schedulers are trampolines, so each Rx chain a view model starts
 * has finished by the time the call returns, and the asserts can read live data right away. The
 * three tests cover choice lists, audio recording and playback, and a date picked inside a filter.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import android.app.Application
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.Router
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.EntityItem
import ru.zenlelix.topcontrol.data.models.task.EntityValue
import ru.zenlelix.topcontrol.data.models.task.EntityValueItem
import ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem
import ru.zenlelix.topcontrol.data.models.task.answers.Answer
import ru.zenlelix.topcontrol.data.models.task.answers.AudioAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.CalendarAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.MultiChoiceAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.MultiChoisePhotoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.SingleChoiceAnswer
import ru.zenlelix.topcontrol.data.models.task.validation.DateFilter
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.PermissionType
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs

/**
 * The component view models as TaskProgressViewModel builds them, with answers not given yet, over
 * an interactor that answers from a table and records the saved answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentViewModelsTest {

    /**
     * Trampoline runs each scheduled task on the calling thread. Without it, results would arrive
     * after the asserts had already run.
     */
    private val schedulers = object : RxSchedulersAbs() {
        override fun getMainThreadScheduler(): Scheduler = Schedulers.trampoline()
        override fun getIOScheduler(): Scheduler = Schedulers.trampoline()
    }

    /**
     * Holds, in call order, the second argument of each save call. Tests read saved.last() to see
     * what the view model saved most recently. JUnit builds a new test instance for each test, so
     * the list starts empty in each one.
     */
    private val saved = ArrayList<Answer<*>>()
    /**
     * Replies are keyed by method name only, so overloads share one entry. Each lambda gets the
     * raw argument array and returns what the method returns.
     */
    private val replies = HashMap<String, (Array<Any?>) -> Any?>()

    /**
     * The proxy dispatches in this order: a reply from the table, if one is set and returns
     * non-null; otherwise a save call completes and records its answer; any other method gets a
     * Single that never emits, so the chains that depend on it stay silent.
     */
    private val interactor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITaskProgressInteractor::class.java)) { _, method, args ->
        replies[method.name]?.invoke(args ?: emptyArray()) ?: when (method.name) {
            "saveComponentAnswersAndChangeStatus" -> Completable.complete().also { saved.add(args[1] as Answer<*>) }
            else -> Single.never<Any>()
        }
    } as ITaskProgressInteractor

    @Before
    fun initLogger() {
        // The application does this at start; the view models log every component they load.
        Logger.init(RuntimeEnvironment.getApplication(), "http://localhost/", "LOGGER_APP_ID", "test", "device", null)
    }

    /**
     * Every component built here has the same id and is required and visible. With values null it
     * has no entityItem; otherwise the values are wrapped in an entity with id 1.
     */
    private fun component(answer: Answer<*>, values: List<EntityValue>? = null, permission: PermissionType? = null,
                          dateFilter: DateFilter? = null) = ComponentItem(
        id = ComponentIdItem(7, 2, 1, 3, 5), header = "header", answer = answer, isRequired = true, isVisible = true,
        entityItem = values?.let { EntityItem(1, "entity", it) },
        validationItem = null, warningItem = null, dateFilter = dateFilter, permissionType = permission,
        startTime = 0, endTime = 0, position = 0, geoData = null, answerStatus = null, inputType = null,
        taskLocation = null, fixedSize = null
    )

    @Test
    fun choicesShowTheEntityValuesInOrderAndSaveTheCheckedIds() {
        val single = component(SingleChoiceAnswer(null, null), listOf(
            EntityValueItem(11, "b", 2, false, false), EntityValueItem(10, "a", 1, false, false)))
        val singleViewModel = SingleChoiceViewModel(single, null, interactor, schedulers, LoadingLiveData())
        assertEquals(listOf(10, 11), singleViewModel.chooserValues.map { it.id })
        // Indexes refer to the sorted chooserValues, so index 1 is id 11 and index 0 is id 10.
        // Checking 0 last leaves only [10] in the single-choice answer, with the flags [true,
        // false].
        singleViewModel.onCheckedChooser(1)
        singleViewModel.onCheckedChooser(0)
        assertEquals(listOf(10), singleViewModel.answerLiveData.value)
        assertEquals(listOf(true, false), singleViewModel.chooserValues.map { it.isChecked })
        // Each check is saved through the interactor. The last recorded answer carries the same
        // list, [10].
        assertEquals(arrayListOf(10), (saved.last() as SingleChoiceAnswer).value)

        // A read-only component marks its values read-only; unchecking drops the id.
        val multi = component(MultiChoiceAnswer(null, null), listOf(
            EntityValueItem(20, "x", 1, false, false), EntityValueItem(21, "y", 2, false, false)), PermissionType.READ_ONLY)
        val multiViewModel = MultiChoiceViewModel(multi, null, interactor, schedulers, LoadingLiveData())
        assertTrue(multiViewModel.chooserValues.all { it.readOnly })
        // The read-only flag does not stop toggling in the view model. Tracing the three calls:
        // index 0 gives [20], index 1 gives [20, 21], and index 0 again drops 20, leaving [21].
        multiViewModel.onCheckedChooser(0, false)
        multiViewModel.onCheckedChooser(1, false)
        multiViewModel.onCheckedChooser(0, false)
        assertEquals(listOf(21), multiViewModel.answerLiveData.value)

        // The answer starts with 31 checked. Value 30 has no photos and third argument 0, so it
        // sorts before 31, which gives [30 unchecked, 31 checked].
        val photo = component(MultiChoisePhotoAnswer(arrayListOf(31), null), listOf(
            EntityValuePhotoItem(31, listOf("/p/1.jpg"), "one", 1), EntityValuePhotoItem(30, null, "none", 0)))
        val photoViewModel = MultiChoicePhotoViewModel(photo, arrayListOf(31), interactor, schedulers, Router(), LoadingLiveData())
        assertEquals(listOf(30 to false, 31 to true), photoViewModel.chooserValues.map { it.id to it.isChecked })
        // The answered position is the index of the checked value 31 in that order, which is 1.
        assertEquals(1, photoViewModel.getShowedAnsweredPosition())
    }

    @Test
    fun audioRecordsIntoAnAttachmentAndPlaysOneTrackAtATime() {
        // Attachment 1 is already stored. The replies simulate recording one new file, path
        // /a/2.3gp, whose duration is 4.
        val audio = component(AudioAnswer(null, null, null, null, null))
        val stored = arrayListOf(AttachmentItem(1, "/a/1.3gp", type = ComponentType.AUDIO))
        replies["startRecordingAudio"] = { Single.just("/a/2.3gp") }
        replies["stopRecordingAudio"] = { Single.just("/a/2.3gp") }
        replies["getAudioDuration"] = { Single.just(4) }
        // The assert shows that the duration from getAudioDuration is passed on as argument 2. The
        // path in argument 1 becomes attachment 2.
        replies["registerInCacheAudioFile"] = { args ->
            assertEquals(4, args[2])
            Single.just(AttachmentItem(2, args[1] as String, type = ComponentType.AUDIO))
        }
        // Adding appends to the shared stored list and returns it. getAllAttachments returns a
        // copy, so later adds do not change a list the view model already holds.
        replies["addAttachmentInComponent"] = { args -> Single.just(stored.apply { add(args[1] as AttachmentItem) }) }
        replies["getAllAttachments"] = { Single.just(stored.toList()) }
        val viewModel = AudioComponentViewModel(audio, null, interactor, schedulers, LoadingLiveData())

        // Tracks are loaded first, so attachment 1 is already in urls. The first handleRecording
        // starts a recording and the second stops and registers it, which makes the answer [1, 2].
        viewModel.loadAudioTracks()
        viewModel.handleRecording()
        assertEquals(true, viewModel.isRecording.value)
        viewModel.handleRecording()
        assertEquals(false, viewModel.isRecording.value)
        assertEquals(listOf(1, 2), viewModel.answerLiveData.value)
        assertEquals(listOf("/a/1.3gp", "/a/2.3gp"), viewModel.urls.map { it.path })

        // Starting track 1 stops track 0, so only one plays at a time. Starting track 1 again,
        // while it is playing, stops it.
        viewModel.startPlaying(0)
        viewModel.startPlaying(1)
        assertEquals(listOf(false, true), viewModel.urls.map { it.isPlaying.value })
        viewModel.startPlaying(1)
        assertFalse(viewModel.urls[1].isPlaying.value!!)
    }

    @Test
    fun datePickedWithinTheFilterIsSavedAsIsoDate() {
        // The filter is parsed from JSON with from_date and to_date fields. minDate and maxDate
        // are read from it and formatted back with the filter's own format.
        val date = component(CalendarAnswer(null, null), dateFilter = DateFilter("{\"from_date\":\"2024-01-01\",\"to_date\":\"2024-12-31\"}"))
        val viewModel = CalendarComponentViewModel(date, null, interactor, schedulers, LoadingLiveData())
        assertEquals("2024-01-01", DateFilter.DATE_FILTER_FORMAT.format(viewModel.minDate.time))
        assertEquals("2024-12-31", DateFilter.DATE_FILTER_FORMAT.format(viewModel.maxDate.time))

        // The month argument is zero-based, as in Calendar, so 0 is the first month. The day is
        // kept as text in that filter format, both in liveDate and in the saved CalendarAnswer.
        viewModel.onDatePick(2024, 0, 5)
        assertEquals("2024-01-05", viewModel.liveDate.value)
        assertEquals("2024-01-05", (saved.last() as CalendarAnswer).value)
        // The answer object held by the component itself is the one updated, so it becomes valid
        // once a date is picked.
        assertTrue(date.answer.isValid())
    }
}
