/*
 * Hosts the app's main screen: a navigation drawer whose header shows the user's profile, and a
 * fragment container that a Cicerone navigator fills by screen key. Drawer taps, back presses and
 * navigator screen changes all report the current fragment tag to MainViewModel. The view model's
 * navigationScreenTag then flows back to check the matching drawer item. Most other behaviour is
 * LiveData from MainViewModel driving dialogs: logout guards, unsent executions, and a two-step
 * app update that ends in an install intent. Connectivity changes are pushed into the view model
 * only between onResume and onPause.
 */
package ru.zenlelix.topcontrol.ui.main.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

import kotlin.math.roundToInt

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.support.AttachmentData
import ru.zenlelix.topcontrol.data.models.support.SupportIssue
import ru.zenlelix.topcontrol.data.repositories.updates.models.UpdaterData
import ru.zenlelix.topcontrol.data.services.DailyTrackService
import ru.zenlelix.topcontrol.databinding.ActivityMainBinding
import ru.zenlelix.topcontrol.knd.ui.settings.views.SettingsFragment
import ru.zenlelix.topcontrol.ui.common.activities.BaseDatabindingActivity
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingFragment
import ru.zenlelix.topcontrol.ui.filters.views.FiltersActivity
import ru.zenlelix.topcontrol.ui.gallery.GalleryFragment
import ru.zenlelix.topcontrol.ui.help.views.HelpFragment
import ru.zenlelix.topcontrol.ui.main.drawer.drawerDefaultMenuItem
import ru.zenlelix.topcontrol.ui.main.drawer.drawerItems
import ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.zenlelix.topcontrol.ui.opened_tasks.views.OpenedTasksFragment
import ru.zenlelix.topcontrol.ui.planning.views.PlanningFragment
import ru.zenlelix.topcontrol.ui.profile.views.ChangePasswordFragment
import ru.zenlelix.topcontrol.ui.profile.views.NotificationsFragment
import ru.zenlelix.topcontrol.ui.profile.views.ProfileFragment
import ru.zenlelix.topcontrol.ui.profile.views.ProfilePickPositionActivity
import ru.zenlelix.topcontrol.ui.responce.views.ResponceFragment
import ru.zenlelix.topcontrol.ui.support.SupportCreateIssueFragment
import ru.zenlelix.topcontrol.ui.support.SupportFragment
import ru.zenlelix.topcontrol.ui.support.SupportViewIssueFragment
import ru.zenlelix.topcontrol.ui.task_details.views.TaskDetailsActivity
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import ru.zenlelix.topcontrol.ui.tasks_executed_root.views.TasksExecutedRootFragment
import ru.zenlelix.topcontrol.ui.tests.views.TestsFragment
import ru.zenlelix.topcontrol.ui.web_view.views.AdministrationFragment
import ru.zenlelix.topcontrol.ui.web_view.views.HelpReportFragment
import ru.zenlelix.topcontrol.ui.web_view.views.ReestresFragment
import ru.zenlelix.topcontrol.utils.service.NetworkUtils
import ru.zenlelix.topcontrol.utils.ui.ScreenUtils
import ru.terrakok.cicerone.Navigator

class MainActivity : BaseDatabindingActivity<MainViewModel, ActivityMainBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * When true, suppresses the status dialog on avatar tap and both update dialogs.
     */
    private var isInspectorLogic = false

    /**
     * Held in a field because Picasso keeps only a weak reference to a Target. A local object
     * could be garbage-collected before the avatar finishes loading, and the callback would never
     * run.
     */
    private var avatarTarget: Target? = null

    override fun setupUi() {
        super.setupUi()
        // Starts the media permission check. The result comes back through
        // onRequestPermissionsResult, and on success onMediaPermissionsGranted tells the view
        // model.
        onMediaPermissionsGrantedWithPermissionCheck()
    }


    override fun setupBinding() {
        super.setupBinding()
        // The drawer is closed before dispatching so the chosen screen is visible. The tag is
        // looked up in drawerItems and may be null for menu ids not listed there. It is reported
        // to the view model before the click handler runs.
        binding.navView.setNavigationItemSelectedListener { menuItem ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            val currentDrawerItem = drawerItems.find { it.drawerMenuId == menuItem.itemId }
            val currentFragment = currentDrawerItem?.fragmentTag
            viewModel.onNavigationMenuChange(currentFragment)
            when (menuItem.itemId) {
                R.id.menu_button_planning_tasks -> {
                    viewModel.onClickedPlanning()
                }
                R.id.menu_button_help -> {
                    viewModel.onClickedHelp()
                }
                R.id.menu_button_completed_tasks -> {
                    viewModel.onClickedDrawerExecutedTasks()
                }
                R.id.menu_button_pending_tasks -> {
                    viewModel.onClickedDrawerOpenedTasks()
                }
                R.id.menu_button_profile -> {
                    viewModel.onClickedProfile()
                }
                R.id.menu_button_feedback -> {
                    viewModel.onClickedResponce()
                }
                R.id.menu_button_notifications -> {
                    viewModel.onClickedNotifications()
                }
                R.id.menu_button_settings -> {
                    viewModel.onClickedSettings()
                }
                R.id.menu_button_web_view -> {
                    viewModel.onClickWebView()
                }
                R.id.menu_button_administration -> {
                    viewModel.onClickAdministration()
                }
                // Logout is gated in order. Any active task shows a confirmation with the task
                // count. Otherwise a running daily track shows an alert. Only when neither applies
                // does logout proceed directly. The active-task check answers through a callback,
                // so the decision happens after it returns.
                R.id.menu_button_exit -> {
                    viewModel.checkHasActiveTasks { tasks ->
                        when {
                            tasks.isNotEmpty() -> {
                                showHasActiveTasksAlert(tasks.size)
                            }
                            viewModel.isDailyTrackWorking() -> {
                                showTrackEnabledAlert()
                            }
                            else -> viewModel.onClickLogout()
                        }
                    }
                }
            }
            // Returning true marks the tapped item as selected in the NavigationView.
            true
        }

        // Any emission means a track send failed during logout, so the user is asked whether to
        // retry, force the logout or cancel.
        sub(viewModel.trackStatusLiveData) {
            showLogOutConfirmationDialog()
        }


        binding.navigationFooter.text = "2.5.7027"
        // Runs on every profile emission. It rebinds the avatar tap listener, the avatar image,
        // name and email from the latest profile. The status border subscription is set up only
        // when both header text views exist.
        sub(viewModel.profile) { profile ->
            binding.navView.getHeaderView(0).findViewById<CircleImageView>(R.id.profile_image_view).setOnClickListener {
                //not inspector
                if (!isInspectorLogic) StatusesDialog().show(supportFragmentManager, "StatusesDialog")
            }
            bindAvatarToCircleIv(profile.avatar)
            if (binding.navView.getHeaderView(0).findViewById<TextView>(R.id.profile_user_name) != null && binding.navView.getHeaderView(0).findViewById<TextView>(R.id.profile_user_email) != null) {
                binding.navView.getHeaderView(0).findViewById<TextView>(R.id.profile_user_name).text = profile.firstName + " " + profile.lastName
                binding.navView.getHeaderView(0).findViewById<TextView>(R.id.profile_user_email).text = profile.email
                setupStatusesView()
            }
        }

        // Update flow, step one: an emission offers the download. Step two happens when
        // updateFiletUrl later delivers a local file path.
        sub(viewModel.updates) {
            if (!isInspectorLogic) showUpdateAvailableDialog()
        }

        // The install prompt needs both a non-null path and a non-null current value of updates,
        // because release notes are read from it. If either is missing, nothing is shown.
        sub(viewModel.updateFiletUrl) { filePath ->
            filePath?.let { file ->
                viewModel.updates.value?.let { updaterData ->
                    if (!isInspectorLogic) showConfirmUpdateDialog(file, updaterData)
                }
            }
        }

        // Unsent executions are loaded only for an authorized user. The dialog appears only when
        // the count is positive.
        if (viewModel.isAuthorized())
            sub(viewModel.loadCompletedExecutions()) { count ->
                if (count > 0) {
                    showSendExecutionsDialog(count)
                }
            }

        // Keeps the drawer's checked item in sync when navigation happens by means other than a
        // drawer tap.
        sub(viewModel.navigationScreenTag) { fragmentTag ->
            selectNavigationMenuItemByTag(fragmentTag)
        }
    }

    /**
     * Each connectivity broadcast re-reads the actual connection state instead of trusting the
     * intent extras. The result is written straight into the view model's LiveData.
     */
    private val connectivityBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.hasInternetConnection.value =
                NetworkUtils.isExistInternetConnection(this@MainActivity)
        }
    }

    /**
     * Confirming logs out despite the active tasks. The message is formatted with the task count,
     * and "no" just dismisses.
     */
    private fun showHasActiveTasksAlert(taskCount: Int) {
        AlertDialog.Builder(this)
            .setTitle(R.string.main_has_active_tasks)
            .setMessage(getString(R.string.main_has_active_tasks_message, taskCount))
            .setCancelable(true)
            .setPositiveButton(R.string.dialog_yes) { _, _ ->
                this.viewModel.onClickLogout()
            }
            .setNegativeButton(R.string.dialog_no) { _, _ -> }
            .create().show()
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregisterReceiver in onPause. Moving either call alone would leak the
        // receiver or unregister one that was never registered, which throws
        // IllegalArgumentException.
        registerReceiver(
            connectivityBroadcastReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(connectivityBroadcastReceiver)
    }

    /**
     * Confirming stops DailyTrackService before logging out, so the track recording ends first.
     */
    private fun showTrackEnabledAlert() {
        AlertDialog.Builder(this)
            .setTitle(R.string.main_track_recording)
            .setCancelable(true)
            .setPositiveButton(R.string.mdtp_ok) { _, _ ->
                this.stopService(Intent(this, DailyTrackService::class.java))
                this.viewModel.onClickLogout()
            }
            .setNegativeButton(R.string.mdtp_cancel) { _, _ -> }
            .create().show()
    }

    private fun setupStatusesView() {
        sub(viewModel.currentStatus) { currentStatus ->
            binding.navView.getHeaderView(0).findViewById<CircleImageView>(R.id.profile_image_view).apply {
                // Color.parseColor throws IllegalArgumentException if the status supplies a color
                // string it cannot parse.
                borderColor = Color.parseColor(currentStatus.borderColor)
            }
        }
    }

    /**
     * The message text is built in code with the count appended. Confirming stops
     * DailyTrackService and then asks the view model to send the marked executions.
     */
    private fun showSendExecutionsDialog(count: Int) {
        AlertDialog.Builder(this)
            .setMessage("У вас неотправленных заданий: $count")
            .setCancelable(true)
            .setPositiveButton(R.string.mdtp_ok) { _, _ ->
                this.stopService(Intent(this, DailyTrackService::class.java))
                this.viewModel.onClickedSendMarkedExecutions()
            }
            .setNegativeButton(R.string.mdtp_cancel) { _, _ -> }
            .create().show()
    }

    /**
     * Order matters: an open drawer absorbs the first back press. A non-empty back stack is
     * handled next, and only an empty stack falls through to the default behaviour.
     */
    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            // The tag of the screen being returned to is worked out before going back. With 3
            // entries it is the name of entry 1, the one below the top. With exactly 1 entry the
            // default drawer item's tag is used, since popping leaves the root screen. If no
            // BaseDatabindingFragment is found, the press does nothing.
            supportFragmentManager.backStackEntryCount >= 1 -> {
                val fragment =
                    supportFragmentManager.fragments.find { it is BaseDatabindingFragment<*, *> }
                val stackCount = supportFragmentManager.backStackEntryCount
                if (fragment != null) {
                    val currentFragment = if (stackCount == 1) {
                        drawerDefaultMenuItem.fragmentTag
                    } else {
                        val currentFragmentEntry =
                            supportFragmentManager.getBackStackEntryAt(stackCount - 2)
                        currentFragmentEntry.name
                    }
                    viewModel.onNavigationMenuChange(currentFragment)
                    (fragment as BaseDatabindingFragment<*, *>).goBack()
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    fun onMediaPermissionsGranted() {
        viewModel.onPermissionsGranted()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the request code and grant results to the two-argument overload, completing the
        // permission check started in setupUi.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun openNavigationView() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Built with a custom TextView title so size, color and 8dp padding (rounded to whole pixels)
     * can be set. "Try again" repeats the normal logout path, "keep going" calls forceLogout, and
     * the neutral button only dismisses.
     */
    private fun showLogOutConfirmationDialog() {
        val titleView = TextView(this)
        val padding = ScreenUtils.convertDpToPixel(8f, this).roundToInt()
        titleView.text = getString(R.string.main_track_send_error)
        titleView.apply {
            textSize = 17f
            setTextColor(resources.getColor(R.color.black))
            setPadding(padding, padding, padding, padding)
        }
        AlertDialog.Builder(this)
            .setCustomTitle(titleView)
            .setCancelable(true)
            .setPositiveButton(R.string.main_track_try_again) { _, _ ->
                this.viewModel.onClickLogout()
            }
            .setNegativeButton(R.string.main_track_keep_going) { _, _ ->
                this.viewModel.forceLogout()
            }
            .setNeutralButton(R.string.main_cancel) { _, _ -> }
            .create().show()
    }

    /**
     * Not cancelable and has only a positive button, so the user can leave it only by starting the
     * download.
     */
    private fun showUpdateAvailableDialog() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.apply {
            setCancelable(false)
            setTitle(R.string.title_updates_avalible)
            setMessage(
                R.string.title_updates_avalible_content
            )
            setPositiveButton(R.string.text_dialog_ok) { _, _ ->
                viewModel.onClickedDownloadUpdate()
            }
        }
        val dialog = alertDialog.create()
        dialog.show()
    }

    /**
     * releaseNotes must be non-null, or the !! throws. Notes are appended with no separator after
     * the install text: notes ["a", "b"] produce the content string followed by "ab". Also not
     * cancelable, and OK launches the installer for apkUri.
     */
    private fun showConfirmUpdateDialog(apkUri: String, updaterData: UpdaterData) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.apply {
            setCancelable(false)
            setTitle(R.string.title_updates_install_title)
            var message = StringBuilder()
            updaterData.releaseNotes!!.forEach {
                message.append(it)
            }
            setMessage(getString(R.string.title_updates_install_content) + message.toString())
            setPositiveButton(R.string.text_dialog_ok) { _, _ ->
                launchInstall(apkUri)
            }
        }
        val dialog = alertDialog.create()
        dialog.show()
    }

    /**
     * A null or empty URL sets the placeholder directly. Otherwise the placeholder is shown while
     * loading and on failure, and the bitmap replaces it on success.
     */
    fun bindAvatarToCircleIv(url: String?) {
        if (!url.isNullOrEmpty()) {
            val target = object : Target {
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    binding.navView.getHeaderView(0).findViewById<CircleImageView>(R.id.profile_image_view).setImageResource(R.drawable.bg_task_priority_icon)
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    binding.navView.getHeaderView(0).findViewById<CircleImageView>(R.id.profile_image_view).setImageResource(R.drawable.bg_task_priority_icon)
                }

                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    binding.navView.getHeaderView(0).findViewById<CircleImageView>(R.id.profile_image_view).setImageBitmap(bitmap)
                }
            }
            avatarTarget = target
            Picasso.get()
                .load(url)
                .into(target)
        } else {
            binding.navView.getHeaderView(0).findViewById<CircleImageView>(R.id.profile_image_view).setImageResource(R.drawable.bg_task_priority_icon)
        }
    }


    /**
     * Screens are created by string key inside R.id.main_container. Keys not listed fall back to
     * OpenedTasksFragment rather than failing.
     */
    override fun getNavigator(): Navigator = object : GlobalNavigator(this, R.id.main_container) {

        override fun createFragment(screenKey: String, data: Any?): androidx.fragment.app.Fragment? {
            return when (screenKey) {
                "TESTS" -> TestsFragment()
                "registries" -> ReestresFragment()
                "HELP_REPORT" -> HelpReportFragment()
                "task_planning" -> PlanningFragment()
                "opened_tasks" -> OpenedTasksFragment()
                "completed_tasks" -> TasksExecutedRootFragment()
                "profile" -> ProfileFragment()
                "CHANGE_PASSWORD" -> ChangePasswordFragment()
                "help" -> HelpFragment()
                "notifications" -> NotificationsFragment()
                "settings" -> SettingsFragment()
                "SUPPORT_ISSUES" -> SupportFragment()
                "VIEW_SUPPORT_ISSUE" -> SupportViewIssueFragment.newInstance(data as SupportIssue)
                "CREATE_SUPPORT_ISSUE" -> SupportCreateIssueFragment.newInstance(data as? SupportIssue)
                "RESPONCE" -> ResponceFragment()
                "administration" -> AdministrationFragment()
                "GALLERY" -> {
                    // GALLERY requires a Bundle holding the attachment list under
                    // "ATTACHMENTS_LIST" and the selected index under "SELECTED". Any other data
                    // type throws ClassCastException.
                    data as Bundle
                    GalleryFragment.newInstance(
                        data.get("ATTACHMENTS_LIST") as List<AttachmentData>,
                        data.getInt("SELECTED")
                    )
                }
                else -> OpenedTasksFragment()
            }
        }

        override fun createActivityIntent(
            context: Context?,
            screenKey: String,
            data: Any?
        ): Intent? {
            return when (screenKey) {
                "FILTERS" -> Intent(this@MainActivity, FiltersActivity::class.java)
                "TASK_PROGRESS" -> {
                    // Opens task progress as if from the "TASK_PROGRESS" deeplink, with
                    // TASK_SEND_ALL_MARKED set to true.
                    Intent(context, TaskProgressActivity::class.java).apply {
                        val bundle: Bundle = Bundle()
                        bundle.putString("deeplink", "TASK_PROGRESS")
                        bundle.putBoolean("TASK_SEND_ALL_MARKED", true)
                        putExtras(bundle)
                    }
                }
                "TASK_DETAILS" -> {
                    // Task details accept either a Pair or a Map. Any other data is left to the
                    // base navigator.
                    when (data) {
                        is Pair<*, *> -> {
                            TaskDetailsActivity.getIntent(this@MainActivity, data)
                        }
                        is Map<*, *> -> {
                            TaskDetailsActivity.getIntent(this@MainActivity, data)
                        }
                        else -> {
                            super.createActivityIntent(context, screenKey, data)
                        }
                    }
                }
                "PROFILE_POSITION_PICK" -> {
                    // Data must be a Triple in the order (isHome, lat, lon), as ProfileViewModel
                    // sends it. Anything else makes !! throw.
                    val (isHome, lat, lon) = (data as? Triple<Boolean, Double, Double>)!!
                    ProfilePickPositionActivity.getIntent(
                        this@MainActivity,
                        Pair(lat, lon),
                        isHome
                    )
                }
                else -> super.createActivityIntent(context, screenKey, data)
            }
        }
    }

    /**
     * true unlocks the drawer. false locks it closed, so it can be opened neither by swipe nor by
     * user gesture.
     */
    fun controlNavBar(state: Boolean) {
        if (state) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * urlString is treated as a local file path, not a URL.
     */
    private fun launchInstall(urlString: String) {
        val apkFile = File(urlString)
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                    this,
                    "demo.rtds.team.fileprovider",
                    apkFile
            )
        } else {
            uri = Uri.fromFile(apkFile)
        }
        val intent: Intent
        // On N and later, ACTION_INSTALL_PACKAGE is sent with a read grant on the content URI.
        // Older versions use ACTION_VIEW on the file URI with FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
                type = "application/vnd.android.package-archive"
                data = uri
                putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        } else {
            intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(
                        Uri.fromFile(apkFile),
                        "application/vnd.android.package-archive"
                )
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        // Read permission is also granted explicitly to every activity that can handle the intent,
        // so whichever installer is chosen can open the URI.
        val resInfoList = packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resInfoList) {
            grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        // Reads the installer package name from the intent that launched this activity, not the
        // new one. It is forwarded only when present.
        val installerPackageName = this.intent.getStringExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME)
        if (installerPackageName != null) {
            intent.putExtra(
                    Intent.EXTRA_INSTALLER_PACKAGE_NAME,
                    installerPackageName
            )
        }
        startActivity(intent)
    }

    private fun selectNavigationMenuItemByTag(fragmentTag: String?) {
        // Tags with no matching drawer item leave the current checked item unchanged.
        val currentDrawerItem = drawerItems.find { it.fragmentTag == fragmentTag }
        currentDrawerItem?.let { item ->
            binding.navView.setCheckedItem(item.drawerMenuId)
        }
    }
}
