/*
 * Drives the main screen. On first binding it picks the start screen, then loads the statuses, the
 * profile and the current status from the injected interactor into observable fields that the view
 * watches. Drawer and button handlers turn taps into router calls and use the same tag strings as
 * drawerItems. Update checks run only after permissions are granted and a network is present, and
 * a download needs the update object that the check stored. Logout first looks for unsent track
 * data, then either stops and sends the track or logs out at once.
 */
package ru.zenlelix.topcontrol.ui.main.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.main.IMainInteractor
import ru.zenlelix.topcontrol.data.models.profile.ProfileData
import ru.zenlelix.topcontrol.data.models.profile.StatusItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.updates.models.UpdaterData
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.toothpick.main.MainModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.utils.update

import toothpick.config.Module

/**
 * Модель главного экрана
 */
class MainViewModel : BaseLifecycleViewModel() {

    /**
     * MainViewModel$$MemberInjector sets this from the scope. Because it is lateinit, any use
     * before injection throws.
     */
    @Inject
    protected lateinit var interactor: IMainInteractor

    override fun getModule(): Module {
        return MainModule()
    }

    private val TAG: String = MainViewModel::class.java.simpleName

    // Текущий профиль юзера
    val profile = MutableLiveData<ProfileData>()

    // Объект обновления приложения
    val updates = MutableLiveData<UpdaterData>()

    // Ссылка на файл обновления
    val updateFiletUrl = MutableLiveData<String>()

    // Статус работы трека
    val trackStatusLiveData = MutableLiveData<Boolean>()

    // Прогрессбар
    val needShowProgress = MutableLiveData<Boolean>()

    // Список статусов
    val activeStatusList = ObservableArrayList<StatusItem>()
    // Текущий статус
    val currentStatus = MutableLiveData<StatusItem>()

    // Есть интернет?
    val hasInternetConnection = MutableLiveData<Boolean>()

    // Текущий фрагмент главного экрана
    val navigationScreenTag = MutableLiveData<String>()

    /**
     * Picks the start screen. The requested screen is used only when opened tasks fail both
     * availability checks and a request exists. For example, if opened tasks are unavailable and
     * "profile" is requested, the profile opens. In every other case "opened_tasks" is used, even
     * when it is unavailable.
     */
    override fun onBindFirstView() {
        super.onBindFirstView()

        // Навигация по экранам
        val fragmentToNavigate = when {

            // Если экран открытых задач недоступен и запрошен другой экран
            !screenManager.isScreenAvailable("opened_tasks") && !screenManager.isScreenAllAndAvailable("opened_tasks") && screenManager.getRequestedScreenName() != null -> {
                // The requested name is read a second time here, so a null on this read skips
                // navigation through the null check below.
                if (screenManager.getRequestedScreenName() != null) screenManager.getRequestedScreenName() else null
            }
            else -> "opened_tasks"
        }

        // Если нашли фрагмент
        if (fragmentToNavigate != null) {

            // Открываем экран и отмечаем соответствующую кнопку меню
            router.replaceScreen(fragmentToNavigate)
            navigationScreenTag.setValue(fragmentToNavigate)
        }

        needShowProgress.value = false


        // The callback is empty here; the status list is filled separately through getStatuses
        // below.
        sub(interactor.loadAndSaveStatuses(), {})

        // Получаем и сохраняем данные о пользователе
        sub(interactor.getProfile(), {
            profile.value = it
        })

        // The current status and the status list go through subNoLoading rather than sub, unlike
        // the profile and status loads above.
        subNoLoading(interactor.getCurrentStatus(), {
            currentStatus.value = it
        })

        subNoLoading(interactor.getStatuses(), {
            activeStatusList.update(it)
        })

    }

    /**
     * The update check runs only when a network is available. The second value of the result pair
     * decides whether its first value is published to updates, which onClickedDownloadUpdate needs
     * later.
     */
    fun onPermissionsGranted() {
        if (interactor.isNetworkAvailable()) {
            // Проверяем наличие обновлений
            sub(interactor.checkUpdates(), {
                if (it.second)
                    updates.value = it.first
            })
        }
    }

    fun onClickedStatus(pos: Int) {
        // getOrNull turns an out-of-range position, such as -1 or the list size, into a no-op.
        activeStatusList.getOrNull(pos)?.let { status ->
            sub(interactor.setStatus(status), {})
        }
    }

    fun onClickedDownloadUpdate() {
        // Does nothing until updates holds a value set by onPermissionsGranted.
        updates.value?.let { updatesData ->
            sub(interactor.downloadUpdate(updatesData), {
                // Обновляем линк на файл с обновлениями
                updateFiletUrl.value = it
            })
        }
    }

    fun onClickedDrawerOpenedTasks() {
        navigateTo("opened_tasks")
    }

    fun onClickedDrawerExecutedTasks() {
        navigateTo("completed_tasks")
    }

    fun onClickedProfile() {
        navigateTo("profile")
    }

    fun isDailyTrackWorking() = interactor.isDailyTrackWorking()

    /**
     * Returns whatever subNoLoading returns; the task list reaches the caller only through onLoad.
     */
    fun checkHasActiveTasks(onLoad: (List<TaskItem>) -> Unit): Boolean {
        return subNoLoading(interactor.activeTasks(), { onLoad(it) })
    }

    fun onClickedSendMarkedExecutions() {
        // Opens the task progress screen through the router; this method itself does not set
        // navigationScreenTag.
        router.navigateTo("TASK_PROGRESS")
    }

    /**
     * Кнопка разлогина, проверяем треки (данные о передвижениях устройства)
     * на неотправленные данные и, в случае их наличия или работающего трека,
     * останавливаем запись и отправляем их
     */
    fun onClickLogout() {
        needShowProgress.value = true

        val observable1 = interactor.getLocationDataSize().toObservable()
        val observable2 = interactor.isDailyTrackWorikingSingle().toObservable()

        // combineLatest emits once both sources have emitted. The flag is true if any location
        // data is stored or the daily track is running. For example, a size of 0 with the track
        // working gives true, while a size of 0 with no track gives false and logs out directly.
        sub(Observable.combineLatest(observable1, observable2,
                BiFunction { o1: Int, o2: Boolean ->
                    return@BiFunction (o1 > 0) || o2
                }), { hasContentToSend ->

            if (hasContentToSend) {
                // On success, the login screen becomes the new root. The second callback does not
                // navigate; it marks the track as stopped through setValueNoHistory and hides the
                // progress.
                sub(interactor.stopRecordAndSendTrack(), {
                    router.newRootScreen("login")
                    needShowProgress.value = false
                }, {
                    trackStatusLiveData.setValueNoHistory(false)
                    needShowProgress.value = false
                }, true)

            } else {
                forceLogout()
            }
        })
    }

    /**
     * Each call builds a new LiveData. distinctUntilChanged stops repeated true values from
     * restarting the load. A false value returns null, so switchMap stops following the previous
     * source and the last count stays in place.
     */
    fun loadCompletedExecutions(): LiveData<Int> {
        return Transformations.switchMap(Transformations.distinctUntilChanged(hasInternetConnection)) {
            if (it) toLiveData(interactor.loadCompletedExecutions())
            else null
        }
    }

    fun isAuthorized(): Boolean {
        return interactor.isAuthorized()
    }

    /**
     * Clears the session in the interactor and the logger before making login the new root screen.
     * onClickLogout also calls this when there is nothing to send.
     */
    fun forceLogout() {
        // Разлогиниваемся
        interactor.forceLogout()
        Logger.onLogout()

        router.newRootScreen("login")
    }

    fun onClickedPlanning() {
        navigateTo("task_planning")
    }

    /**
     * Help, settings and notifications call router.navigateTo directly instead of navigateTo,
     * unlike the other drawer entries.
     */
    fun onClickedHelp() {
        router.navigateTo("help")
    }

    fun onClickedSettings() {
        router.navigateTo("settings")
    }

    fun onClickedNotifications() {
        router.navigateTo("notifications")
    }

    /**
     * The tag matches the feedback entry's tag in drawerItems, including its spelling.
     */
    fun onClickedResponce() {
        navigateTo("RESPONCE")
    }

    fun onClickWebView(){
        navigateTo("registries")
    }

    fun onClickAdministration() {
        navigateTo("administration")
    }

    /**
     * Запоминаем текущий пункт бокового меню
     */
    fun onNavigationMenuChange(screenTag: String?) {
        // A null tag is ignored and leaves the previous selection in place.
        screenTag?.let {
            navigationScreenTag.value = screenTag
        }
    }
}
