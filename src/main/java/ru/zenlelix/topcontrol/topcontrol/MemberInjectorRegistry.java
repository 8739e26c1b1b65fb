/*
 * Maps a class to a new Toothpick member injector for it, keyed by the class's fully qualified
 * name, so the injection framework can fill the injected members of the app's view models,
 * interactors, repositories and services. A lookup enters through getMemberInjector, which reads
 * the class name and hands it to the single bucket method. That method compares the name against a
 * fixed list of string cases and builds the matching injector. A name that matches no case goes on
 * to the child registries, the first of which is added in the constructor. No state is kept
 * between lookups apart from the child registries added through the base class.
 */
package ru.zenlelix.topcontrol.topcontrol;

import ru.zenlelix.topcontrol.buissness.change_password.ChangePasswordInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.esia.EsiaInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.filters.FiltersInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.fullscreen_checkin.FullscreenCheckinInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.fullscreen_gallery.FullscreenGalleryInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.fullscreen_polygon.FullscreenPolygonInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.guide.GuideInteractorImpl$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.help.HelpInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.login.LoginInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.main.MainInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.notifications.NotificationsInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.opened_tasks.OpenedTasksInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.paper_template.PaperTemplateInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.paper_template_login.PaperTemplateLoginInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.planning.PlanningInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.profile.ProfileInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.profile_pick_position.ProfilePickPositionInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.rejection_reason.RejectionReasonInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.relogin.ReloginInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.selfie.SelfieInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.splash.SplashInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.task_details.TaskDetailsInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.task_progress.TaskProgressInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.tasks_executed.TasksExecutedInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.tasks_executed_root.TasksExecutedRootInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.tasks_progress_list.TasksProgressListInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.buissness.tests.TestsInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.audio.AudioRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.component_attachment.ComponentAttachmentRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.filter.FilterRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.room.state.StateRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.task_progress.TaskProgressRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.track.TrackRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.updates.UpdatesRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.repositories.user_statuses.UserStatusesRepository$$MemberInjector;
import ru.zenlelix.topcontrol.data.services.DailyTrackService$$MemberInjector;
import ru.zenlelix.topcontrol.data.services.ReadyToSendCompletedTasksService$$MemberInjector;
import ru.zenlelix.topcontrol.data.services.TrackService$$MemberInjector;
import ru.zenlelix.topcontrol.knd.buissness.settings.SettingsInteractor$$MemberInjector;
import ru.zenlelix.topcontrol.knd.ui.settings.viewmodels.SettingsViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.common.viewmodels.ReloginViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.esia.viewmodels.EsiaViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.filters.viewmodels.FiltersViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.fullscreen_gallery.viewmodels.FullscreenGalleryViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.fullscreen_polygon.viewmodels.FullscreenPolygonViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.guide.GuideViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.help.viewmodels.HelpViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels.OpenedTasksViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.paper_template.viewmodels.PaperTemplateViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ChangePasswordViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.profile.viewmodels.NotificationsViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels.RejectionReasonViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.responce.viewmodels.ResponceViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.selfie.viewmodels.SelfieViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.sier.SierViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.splash.viewmodels.SplashViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.support.viewmodels.SupportCreateIssueViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewIssueViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels.TasksExecutedViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.tasks_executed_root.viewmodels.TasksExecutedRootViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.tests.viewmodels.TestsViewModel$$MemberInjector;
import ru.zenlelix.topcontrol.ui.web_view.viewmodels.WebViewViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

/**
 * Being final, the registry cannot be subclassed to add entries. A new injectable class of the app
 * needs its own case in the bucket switch below, or its lookups fall through to the child
 * registries.
 */
public final class MemberInjectorRegistry extends AbstractMemberInjectorRegistry {

    /**
     * Child registries are searched only after this registry's own switch finds no match. The
     * smoothie registry added here therefore covers only classes not listed in the bucket.
     */
    public MemberInjectorRegistry() {
        // The smoothie registry is written with its full package because it has the same simple
        // name, MemberInjectorRegistry, as this class, so importing it would clash with the class
        // being declared.
        addChildRegistry(new toothpick.smoothie.MemberInjectorRegistry());
    }

    /**
     * Resolves an injector for clazz. A name that reaches the bucket and matches a case yields a
     * fresh injector, and anything else falls through to the children. The string is used for
     * matching and the Class object for the child lookup, so both are passed along.
     */
    @Override
    public <T> MemberInjector<T> getMemberInjector(Class<T> clazz) {
        // Class.getName gives the binary name, so a nested class shows up with a dollar sign, such
        // as Outer$Inner, and would need its case spelled that way. None of the current cases
        // names a nested class.
        String className = clazz.getName();
        // Only one bucket exists, so every name is looked up in bucket 0
        if (((className.hashCode() >>> 0) & 0x0000) != 0x0000) {return getMemberInjectorInChildrenRegistries(clazz);}

        // Worked through for a name whose hash is 0x1F2E3D4C: an unsigned shift by zero leaves it
        // unchanged, and masking with 0x0000 gives 0. That equals 0x0000, so the early return
        // above is skipped and control arrives here for every class name.
        return getMemberInjectorBucket0(clazz, className);
    }

    /**
     * Builds the injector for one exact name. A Java string switch compares hash codes first and
     * then confirms with equals, so a match needs the full, case-sensitive name including the
     * package. Each call constructs a new injector object, so callers never share an instance
     * returned by this method. The unchecked cast holds only while each case string names the same
     * class its generated injector was made for. Because generics are erased, a mismatched pair
     * would not fail here, only later when the injector is handed an object of the other type.
     */
    private <T> MemberInjector<T> getMemberInjectorBucket0(Class<T> clazz, String className) {
        // No case falls through, since each one returns, so the order of cases has no effect. A
        // name that matches none leaves the switch and reaches the child lookup at the end. The
        // switch would throw NullPointerException on a null string, but getName never returns
        // null.
        switch (className) {
            // Entries follow no package order: view models, interactors, repositories and services
            // are mixed together. Search the whole switch before adding a name, because a
            // duplicate case label is a compile error.
            case "ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel":
                return (MemberInjector<T>) new ProfilePickPositionViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.change_password.ChangePasswordInteractor":
                return (MemberInjector<T>) new ChangePasswordInteractor$$MemberInjector();
            // Base classes have entries of their own. A request for BaseLifecycleViewModel itself
            // resolves here just like a request for a screen's view model.
            case "ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel":
                return (MemberInjector<T>) new BaseLifecycleViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.guide.GuideViewModel":
                return (MemberInjector<T>) new GuideViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.sier.SierViewModel":
                return (MemberInjector<T>) new SierViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.tasks_progress_list.TasksProgressListInteractor":
                return (MemberInjector<T>) new TasksProgressListInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel":
                return (MemberInjector<T>) new PlanningViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel":
                return (MemberInjector<T>) new TaskDetailsViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.tasks_executed.TasksExecutedInteractor":
                return (MemberInjector<T>) new TasksExecutedInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.filters.viewmodels.FiltersViewModel":
                return (MemberInjector<T>) new FiltersViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel":
                return (MemberInjector<T>) new FullscreenCheckinViewModel$$MemberInjector();
            // Subpackages are part of the key. This repository sits under day_track.api, and a
            // case string leaving out the api segment would never match it.
            case "ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository":
                return (MemberInjector<T>) new NetworkTrackRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.room.RoomRepository":
                return (MemberInjector<T>) new RoomRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels.RejectionReasonViewModel":
                return (MemberInjector<T>) new RejectionReasonViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.fullscreen_checkin.FullscreenCheckinInteractor":
                return (MemberInjector<T>) new FullscreenCheckinInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.esia.EsiaInteractor":
                return (MemberInjector<T>) new EsiaInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.splash.viewmodels.SplashViewModel":
                return (MemberInjector<T>) new SplashViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.opened_tasks.OpenedTasksInteractor":
                return (MemberInjector<T>) new OpenedTasksInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.profile_pick_position.ProfilePickPositionInteractor":
                return (MemberInjector<T>) new ProfilePickPositionInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel":
                return (MemberInjector<T>) new PaperTemplateLoginViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.filters.FiltersInteractor":
                return (MemberInjector<T>) new FiltersInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels.TasksExecutedViewModel":
                return (MemberInjector<T>) new TasksExecutedViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.fullscreen_gallery.viewmodels.FullscreenGalleryViewModel":
                return (MemberInjector<T>) new FullscreenGalleryViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.paper_template.viewmodels.PaperTemplateViewModel":
                return (MemberInjector<T>) new PaperTemplateViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.relogin.ReloginInteractor":
                return (MemberInjector<T>) new ReloginInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.web_view.viewmodels.WebViewViewModel":
                return (MemberInjector<T>) new WebViewViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.fullscreen_polygon.viewmodels.FullscreenPolygonViewModel":
                return (MemberInjector<T>) new FullscreenPolygonViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.tests.viewmodels.TestsViewModel":
                return (MemberInjector<T>) new TestsViewModel$$MemberInjector();
            // BaseViewModel and BaseLifecycleViewModel are separate keys. A lookup for one never
            // yields the other's injector, because this method matches exact names and does not
            // walk up the class hierarchy.
            case "ru.zenlelix.topcontrol.ui.common.viewmodels.BaseViewModel":
                return (MemberInjector<T>) new BaseViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel":
                return (MemberInjector<T>) new TasksProgressListViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.paper_template_login.PaperTemplateLoginInteractor":
                return (MemberInjector<T>) new PaperTemplateLoginInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.api.ApiRepository":
                return (MemberInjector<T>) new ApiRepository$$MemberInjector();
            // The key is the implementation class GuideInteractorImpl. A lookup by any interface
            // it implements matches no case here and goes on to the child registries.
            case "ru.zenlelix.topcontrol.buissness.guide.GuideInteractorImpl":
                return (MemberInjector<T>) new GuideInteractorImpl$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.fullscreen_polygon.FullscreenPolygonInteractor":
                return (MemberInjector<T>) new FullscreenPolygonInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.esia.viewmodels.EsiaViewModel":
                return (MemberInjector<T>) new EsiaViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.audio.AudioRepository":
                return (MemberInjector<T>) new AudioRepository$$MemberInjector();
            // Service classes are listed alongside view models and repositories. The switch treats
            // every kind of class the same way, keyed only by its name string.
            case "ru.zenlelix.topcontrol.data.services.TrackService":
                return (MemberInjector<T>) new TrackService$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel":
                return (MemberInjector<T>) new LoginViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.filter.FilterRepository":
                return (MemberInjector<T>) new FilterRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel":
                return (MemberInjector<T>) new MainViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.track.TrackRepository":
                return (MemberInjector<T>) new TrackRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.component_attachment.ComponentAttachmentRepository":
                return (MemberInjector<T>) new ComponentAttachmentRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.room.support.SupportRepository":
                return (MemberInjector<T>) new SupportRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.help.viewmodels.HelpViewModel":
                return (MemberInjector<T>) new HelpViewModel$$MemberInjector();
            // Names under the knd subtree are matched like the rest. SettingsInteractor here and
            // SettingsViewModel further down would not collide with classes of the same simple
            // name elsewhere, because the whole package path is compared.
            case "ru.zenlelix.topcontrol.knd.buissness.settings.SettingsInteractor":
                return (MemberInjector<T>) new SettingsInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.fullscreen_gallery.FullscreenGalleryInteractor":
                return (MemberInjector<T>) new FullscreenGalleryInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels.OpenedTasksViewModel":
                return (MemberInjector<T>) new OpenedTasksViewModel$$MemberInjector();
            // Each case string must spell the package and class exactly as declared, letter for
            // letter. Renaming or moving the class without changing its case here stops the match
            // and sends its lookups to the child registries.
            case "ru.zenlelix.topcontrol.ui.responce.viewmodels.ResponceViewModel":
                return (MemberInjector<T>) new ResponceViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.services.ReadyToSendCompletedTasksService":
                return (MemberInjector<T>) new ReadyToSendCompletedTasksService$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.profile.viewmodels.ChangePasswordViewModel":
                return (MemberInjector<T>) new ChangePasswordViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.user_statuses.UserStatusesRepository":
                return (MemberInjector<T>) new UserStatusesRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewModel":
                return (MemberInjector<T>) new SupportViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.updates.UpdatesRepository":
                return (MemberInjector<T>) new UpdatesRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.paper_template.PaperTemplateInteractor":
                return (MemberInjector<T>) new PaperTemplateInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.login.LoginInteractor":
                return (MemberInjector<T>) new LoginInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository":
                return (MemberInjector<T>) new DownloadFilesRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel":
                return (MemberInjector<T>) new ProfileViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.tests.TestsInteractor":
                return (MemberInjector<T>) new TestsInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.profile.viewmodels.NotificationsViewModel":
                return (MemberInjector<T>) new NotificationsViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.planning.PlanningInteractor":
                return (MemberInjector<T>) new PlanningInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.task_details.TaskDetailsInteractor":
                return (MemberInjector<T>) new TaskDetailsInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.help.HelpInteractor":
                return (MemberInjector<T>) new HelpInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.main.MainInteractor":
                return (MemberInjector<T>) new MainInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.profile.ProfileInteractor":
                return (MemberInjector<T>) new ProfileInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewIssueViewModel":
                return (MemberInjector<T>) new SupportViewIssueViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.task_progress.TaskProgressRepository":
                return (MemberInjector<T>) new TaskProgressRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.services.DailyTrackService":
                return (MemberInjector<T>) new DailyTrackService$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.support.viewmodels.SupportCreateIssueViewModel":
                return (MemberInjector<T>) new SupportCreateIssueViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.knd.ui.settings.viewmodels.SettingsViewModel":
                return (MemberInjector<T>) new SettingsViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.tasks_executed_root.TasksExecutedRootInteractor":
                return (MemberInjector<T>) new TasksExecutedRootInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.selfie.SelfieInteractor":
                return (MemberInjector<T>) new SelfieInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.notifications.NotificationsInteractor":
                return (MemberInjector<T>) new NotificationsInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.task_progress.TaskProgressInteractor":
                return (MemberInjector<T>) new TaskProgressInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.splash.SplashInteractor":
                return (MemberInjector<T>) new SplashInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel":
                return (MemberInjector<T>) new TaskProgressViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.common.viewmodels.ReloginViewModel":
                return (MemberInjector<T>) new ReloginViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.tasks_executed_root.viewmodels.TasksExecutedRootViewModel":
                return (MemberInjector<T>) new TasksExecutedRootViewModel$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.room.state.StateRepository":
                return (MemberInjector<T>) new StateRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.buissness.rejection_reason.RejectionReasonInteractor":
                return (MemberInjector<T>) new RejectionReasonInteractor$$MemberInjector();
            case "ru.zenlelix.topcontrol.data.repositories.files.FilesRepository":
                return (MemberInjector<T>) new FilesRepository$$MemberInjector();
            case "ru.zenlelix.topcontrol.ui.selfie.viewmodels.SelfieViewModel":
                // SelfieViewModel and SelfieInteractor are separate keys, and each generated
                // injector here is built for its own class only. Any new case must go inside the
                // switch, before its closing brace, or it cannot be matched.
                return (MemberInjector<T>) new SelfieViewModel$$MemberInjector();
        }
        // Reached for every name that no case matched, including classes outside this app's
        // packages. It passes the original Class object, not the string, to the child registries,
        // which include the smoothie registry added in the constructor.
        return getMemberInjectorInChildrenRegistries(clazz);
    }
}
