/*
 * Maps a requested class to a dependency-injection factory for Toothpick by the class's full name.
 * getFactory routes every lookup to getFactoryBucket0, which compares the name against a fixed
 * list and builds the matching $$Factory. Any name not in that list is passed to the child
 * registries, and the constructor registers the smoothie FactoryRegistry as one of them. Each
 * match creates a new factory instance, and nothing is cached between calls.
 */
package ru.zenlelix.topcontrol.topcontrol;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

/**
 * Toothpick asks this registry for factories through getFactory. Because the class is final, new
 * injectable types are added by extending the switch in getFactoryBucket0, not by subclassing. The
 * child registries it inherits from AbstractFactoryRegistry act as the fallback for names the
 * switch does not know.
 */
public final class FactoryRegistry extends AbstractFactoryRegistry {
    /**
     * The constructor is the only place a child registry is added, so the smoothie registry is the
     * one fallback known here.
     */
    public FactoryRegistry() {
        // The child must be registered before the first lookup, because every unmatched name in
        // getFactoryBucket0 and the default branch of getFactory go through
        // getFactoryInChildrenRegistries.
        addChildRegistry(new toothpick.smoothie.FactoryRegistry());
    }

    /**
     * Takes the bucket-dispatch shape of a multi-bucket registry, but with a single bucket, so
     * each call ends in one string switch and not a chain of buckets. The unchecked cast warnings
     * are suppressed because the factory types cannot be checked against T at compile time.
     */
    @Override
    @SuppressWarnings({ "unchecked", "ConstantConditions", "SingleStatementInBlock" })
    public <T> Factory<T> getFactory(Class<T> clazz) {
        // getName gives the binary name, so a nested class would use '$' rather than '.'. Array
        // and primitive classes give forms such as "[I" or "int", which match no case. A null
        // clazz throws a NullPointerException here, before any registry is consulted.
        String className = clazz.getName();
        int hash = className.hashCode() & 0; // a single bucket holds every class name
        // ANDing with 0 clears every bit, so any hash becomes 0. For example, 0x7F3A & 0 = 0, and
        // a negative hash such as -5 & 0 = 0, so the switch always takes case 0.
        switch (hash) {
            // Passes the name already computed above, so getFactoryBucket0 does not call getName
            // again.
            case 0: return getFactoryBucket0(clazz, className); 
            // Kept for the bucket layout. With the mask above, lookups reach the child registries
            // through the default branch of getFactoryBucket0 instead.
            default: return getFactoryInChildrenRegistries(clazz);
        }
    }

    /**
     * Returns a new factory for each listed class, or delegates to the child registries. Each case
     * pairs a full class name with the $$Factory class generated under that same name and package,
     * which is why the cast to Factory<T> matches the requested type. If a case were paired with
     * the wrong factory, the cast would not fail here; the mismatch would only show up when the
     * injected value is used.
     */
    @SuppressWarnings({ "unchecked", "ConstantConditions", "SingleStatementInBlock" })
    private <T> Factory<T> getFactoryBucket0(Class<T> clazz, String className) {
        // A switch on a String compares the hash first and then calls equals, so only an exact,
        // case-sensitive full name matches. The order of the cases has no effect on the result.
        // Two cases with the same label would not compile, so each class name can appear only
        // once.
        switch (className) {
            // To make a new class injectable through this registry, add a case with its full name
            // and its $$Factory. Without one, requests for that class go to the child registries.
            case "ru.zenlelix.topcontrol.data.search.SearchBuffer": return (Factory<T>) new ru.zenlelix.topcontrol.data.search.SearchBuffer$$Factory();
            case "ru.zenlelix.topcontrol.buissness.planning.PlanningInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.planning.PlanningInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.user_statuses.UserStatusesRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.user_statuses.UserStatusesRepository$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.task_progress.TaskProgressRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.task_progress.TaskProgressRepository$$Factory();
            case "ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.opened_tasks.OpenedTasksInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.opened_tasks.OpenedTasksInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.filter.FilterRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.filter.FilterRepository$$Factory();
            case "ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.support.SupportInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.support.SupportInteractor$$Factory();
            case "ru.zenlelix.topcontrol.ui.responce.viewmodels.ResponceViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.responce.viewmodels.ResponceViewModel$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.room.support.SupportRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.room.support.SupportRepository$$Factory();
            case "ru.zenlelix.topcontrol.buissness.notifications.NotificationsInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.notifications.NotificationsInteractor$$Factory();
            // The label and the constructed factory use the same package path, repeated segments
            // included. Both must change together if the class moves.
            case "ru.zenlelix.topcontrol.data.repositories.data.repositories.lazy_db.LazyDbRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.data.repositories.lazy_db.LazyDbRepository$$Factory();
            case "ru.zenlelix.topcontrol.knd.ui.settings.viewmodels.SettingsViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.knd.ui.settings.viewmodels.SettingsViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.tasks_executed_root.TasksExecutedRootInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.tasks_executed_root.TasksExecutedRootInteractor$$Factory();
            case "ru.zenlelix.topcontrol.ui.support.viewmodels.SupportCreateIssueViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.support.viewmodels.SupportCreateIssueViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.login.LoginInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.login.LoginInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository$$Factory();
            case "ru.zenlelix.topcontrol.buissness.esia.EsiaInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.esia.EsiaInteractor$$Factory();
            case "ru.zenlelix.topcontrol.buissness.task_details.TaskDetailsInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.task_details.TaskDetailsInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.room.RoomRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.room.RoomRepository$$Factory();
            case "ru.zenlelix.topcontrol.buissness.profile.ProfileInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.profile.ProfileInteractor$$Factory();
            case "ru.zenlelix.topcontrol.ui.paper_template.viewmodels.PaperTemplateViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.paper_template.viewmodels.PaperTemplateViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.filters.FiltersInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.filters.FiltersInteractor$$Factory();
            case "ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel$$Factory();
            // Several view models share the ui.profile.viewmodels package, but each is selected by
            // its own full name, never by its package.
            case "ru.zenlelix.topcontrol.ui.profile.viewmodels.ChangePasswordViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.profile.viewmodels.ChangePasswordViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels.RejectionReasonViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels.RejectionReasonViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.help.HelpInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.help.HelpInteractor$$Factory();
            case "ru.zenlelix.topcontrol.buissness.main.MainInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.main.MainInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.navigation.NavigationInterceptor": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.navigation.NavigationInterceptor$$Factory();
            case "ru.zenlelix.topcontrol.buissness.paper_template_login.PaperTemplateLoginInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.paper_template_login.PaperTemplateLoginInteractor$$Factory();
            // Service classes are resolved the same way as view models and interactors, purely by
            // name. This registry makes no distinction between the kinds of type it serves.
            case "ru.zenlelix.topcontrol.data.services.ReadyToSendCompletedTasksService": return (Factory<T>) new ru.zenlelix.topcontrol.data.services.ReadyToSendCompletedTasksService$$Factory();
            case "ru.zenlelix.topcontrol.ui.web_view.viewmodels.WebViewViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.web_view.viewmodels.WebViewViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.paper_template.PaperTemplateInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.paper_template.PaperTemplateInteractor$$Factory();
            case "ru.zenlelix.topcontrol.buissness.splash.SplashInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.splash.SplashInteractor$$Factory();
            case "ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels.TasksExecutedViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels.TasksExecutedViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.fullscreen_checkin.FullscreenCheckinInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.fullscreen_checkin.FullscreenCheckinInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.component_attachment.ComponentAttachmentRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.component_attachment.ComponentAttachmentRepository$$Factory();
            case "ru.zenlelix.topcontrol.buissness.tasks_executed.TasksExecutedInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.tasks_executed.TasksExecutedInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.services.TrackService": return (Factory<T>) new ru.zenlelix.topcontrol.data.services.TrackService$$Factory();
            case "ru.zenlelix.topcontrol.buissness.fullscreen_gallery.FullscreenGalleryInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.fullscreen_gallery.FullscreenGalleryInteractor$$Factory();
            case "ru.zenlelix.topcontrol.knd.buissness.settings.SettingsInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.knd.buissness.settings.SettingsInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.api.ApiRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.api.ApiRepository$$Factory();
            case "ru.zenlelix.topcontrol.ui.navigation.ScreenManager": return (Factory<T>) new ru.zenlelix.topcontrol.ui.navigation.ScreenManager$$Factory();
            case "ru.zenlelix.topcontrol.buissness.task_progress.TaskProgressInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.task_progress.TaskProgressInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.room.state.StateRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.room.state.StateRepository$$Factory();
            case "ru.zenlelix.topcontrol.ui.fullscreen_gallery.viewmodels.FullscreenGalleryViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.fullscreen_gallery.viewmodels.FullscreenGalleryViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.fullscreen_polygon.viewmodels.FullscreenPolygonViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.fullscreen_polygon.viewmodels.FullscreenPolygonViewModel$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.audio.AudioRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.audio.AudioRepository$$Factory();
            case "ru.zenlelix.topcontrol.buissness.fullscreen_polygon.FullscreenPolygonInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.fullscreen_polygon.FullscreenPolygonInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.files.FilesRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.files.FilesRepository$$Factory();
            case "ru.zenlelix.topcontrol.ui.common.viewmodels.ReloginViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.common.viewmodels.ReloginViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.web_view.WebViewInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.web_view.WebViewInteractor$$Factory();
            case "ru.zenlelix.topcontrol.ui.esia.viewmodels.EsiaViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.esia.viewmodels.EsiaViewModel$$Factory();
            case "ru.zenlelix.topcontrol.data.services.DailyTrackService": return (Factory<T>) new ru.zenlelix.topcontrol.data.services.DailyTrackService$$Factory();
            // Only the exact name ending in GuideInteractorImpl matches here. A request made with
            // any other Class for this type, such as a supertype it implements, is not matched by
            // this case and falls through to the default branch.
            case "ru.zenlelix.topcontrol.buissness.guide.GuideInteractorImpl": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.guide.GuideInteractorImpl$$Factory();
            case "ru.zenlelix.topcontrol.ui.help.viewmodels.HelpViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.help.viewmodels.HelpViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.selfie.viewmodels.SelfieViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.selfie.viewmodels.SelfieViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.relogin.ReloginInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.relogin.ReloginInteractor$$Factory();
            case "ru.zenlelix.topcontrol.ui.filters.viewmodels.FiltersViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.filters.viewmodels.FiltersViewModel$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.day_track.track.TrackRecorderRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.day_track.track.TrackRecorderRepository$$Factory();
            case "ru.zenlelix.topcontrol.buissness.change_password.ChangePasswordInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.change_password.ChangePasswordInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository$$Factory();
            case "ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels.OpenedTasksViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels.OpenedTasksViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.tests.viewmodels.TestsViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.tests.viewmodels.TestsViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.rejection_reason.RejectionReasonInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.rejection_reason.RejectionReasonInteractor$$Factory();
            case "ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.splash.viewmodels.SplashViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.splash.viewmodels.SplashViewModel$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.location.LocationRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.location.LocationRepository$$Factory();
            case "ru.zenlelix.topcontrol.buissness.selfie.SelfieInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.selfie.SelfieInteractor$$Factory();
            case "ru.zenlelix.topcontrol.ui.tasks_executed_root.viewmodels.TasksExecutedRootViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.tasks_executed_root.viewmodels.TasksExecutedRootViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.sier.SierInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.sier.SierInteractor$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.updates.UpdatesRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.updates.UpdatesRepository$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository$$Factory();
            case "ru.zenlelix.topcontrol.buissness.profile_pick_position.ProfilePickPositionInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.profile_pick_position.ProfilePickPositionInteractor$$Factory();
            case "ru.zenlelix.topcontrol.buissness.tests.TestsInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.tests.TestsInteractor$$Factory();
            // This name has no viewmodels segment in its package, unlike most view model cases.
            // The label must copy the class's real package exactly, or the lookup misses.
            case "ru.zenlelix.topcontrol.ui.sier.SierViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.sier.SierViewModel$$Factory();
            case "ru.zenlelix.topcontrol.data.repositories.track.TrackRepository": return (Factory<T>) new ru.zenlelix.topcontrol.data.repositories.track.TrackRepository$$Factory();
            case "ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.guide.GuideViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.guide.GuideViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.profile.viewmodels.NotificationsViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.profile.viewmodels.NotificationsViewModel$$Factory();
            case "ru.zenlelix.topcontrol.buissness.responce.ResponceInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.responce.ResponceInteractor$$Factory();
            case "ru.zenlelix.topcontrol.buissness.tasks_progress_list.TasksProgressListInteractor": return (Factory<T>) new ru.zenlelix.topcontrol.buissness.tasks_progress_list.TasksProgressListInteractor$$Factory();
            case "ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel$$Factory();
            case "ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewIssueViewModel": return (Factory<T>) new ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewIssueViewModel$$Factory();
            // Any unmatched name, including nested, array and primitive class names, goes to the
            // child registries added in the constructor. What they return for a name they also
            // lack is decided there, not here.
            default: return getFactoryInChildrenRegistries(clazz);
        }
    }
}
