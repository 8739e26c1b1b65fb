/*
 * Hosts a task's progress screens and requires location to be on while the task can be edited.
 * setupUi picks a start mode from the intent: it either sends all marked completed answers or
 * loads one task from the "detail" extra. The navigator turns screen keys and their data into
 * fragments in the container, or into intents for other activities. On each resume, unless the
 * task is read-only, it checks location services and then goes through the permission dispatcher
 * extensions, which call back into checkGps.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.services.ReadyToSendCompletedTasksService
import ru.zenlelix.topcontrol.databinding.ActivityTaskProgressBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseDatabindingActivity
import ru.zenlelix.topcontrol.ui.fullscreen_checkin.views.FullscreenCheckinActivity
import ru.zenlelix.topcontrol.ui.fullscreen_gallery.views.FullscreenGalleryActivity
import ru.zenlelix.topcontrol.ui.fullscreen_polygon.views.FullscreenPolygonActivity
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.zenlelix.topcontrol.ui.paper_template.views.PaperTemplateFragment
import ru.zenlelix.topcontrol.ui.paper_template_login.views.PaperTemplateLoginFragment
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel
import ru.terrakok.cicerone.Navigator

class TaskProgressActivity : BaseDatabindingActivity<TaskProgressViewModel, ActivityTaskProgressBinding>() {

    override fun setupUi() {
        super.setupUi()
        // Send-all mode runs only when the flag is set and the network is available. If the flag
        // is set but there is no network, the else branch runs and still needs the "detail" extra.
        if (intent.getBooleanExtra("TASK_SEND_ALL_MARKED", false) && viewModel.isNetworkAvailable()) {
            sub(viewModel.sendCompletedExecutionsAnswers()) { list ->
                if (!list.contains(-1)) {
                    AlertDialog.Builder(this)
                            .setMessage("Задания №$list успешно отправлены")
                            .setCancelable(false)
                            .setPositiveButton(R.string.text_dialog_ok, object : DialogInterface.OnClickListener {
                                // The dialog can't be cancelled, so the notification is removed
                                // and navigation back happens only after the user presses OK.
                                override fun onClick(di: DialogInterface, i: Int) {
                                    //Убираем оповещение (уведомление на панели)
                                    val notificationManager = this@TaskProgressActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                    notificationManager.cancel(ReadyToSendCompletedTasksService.READY_TO_SEND_NOTIFICATION_ID)
                                    viewModel.backTo()
                                }
                            }).create().show()
                }
            }
        } else {
            // Precondition for this branch: the intent carries a serializable Pair of Int and
            // String under "detail". A missing extra fails this cast, and the cast does not check
            // the type arguments.
            val taskData = intent.getSerializableExtra("detail") as Pair<Int, String>
            viewModel.onLoadData(taskData.first, taskData.second)
        }
    }

    override fun setupBinding() {
        super.setupBinding()
        // Each new completeCount rebuilds the text using completeSize as it is at that moment,
        // e.g. count 2 and size 5 end in "2 из 5".
        sub(viewModel.completeCount) { binding.tvLoadingCount.text = "Идет загрузка заданий " + it + " из " + viewModel.completeSize.value }
    }

    override fun getLayoutId(): Int = R.layout.activity_task_progress

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the two-argument dispatcher extension, which has a different signature, so
        // this is not a recursive call.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun getNavigator(): Navigator = object : GlobalNavigator(this, R.id.container) {

        // Template screens expect a Pair of template String and Int, passed to the factory in that
        // order. Unknown keys go to the base navigator.
        override fun createFragment(screenKey: String, data: Any?) = when (screenKey) {
            "TASK_PROGRESS" -> TaskQuestionsFragment()
            "TASK_COMPONENTS" -> TaskComponentsFragment()
            "PAPER_TEMPLATES" -> {
                val templateArgs = data as Pair<String, Int>
                PaperTemplateFragment.newInstance(templateArgs.first, templateArgs.second)
            }
            "PAPER_TEMPLATE_CRYPTO" -> {
                val templateArgs = data as Pair<String, Int>
                PaperTemplateLoginFragment.newInstance(templateArgs.first, templateArgs.second)
            }
            else -> {
                super.createFragment(screenKey, data)
            }
        }

        override fun createActivityIntent(context: Context?, screenKey: String, data: Any?) =
                when (screenKey) {
                    "TASK_COMPONENT_FULLSCREEN_POLYGON" -> FullscreenPolygonActivity.getIntent(this@TaskProgressActivity, data as ComponentIdItem)
                    "TASK_COMPONENT_FULLSCREEN_GALLERY" -> {
                        // The shape of the data selects the intent. A Pair of component and Int
                        // opens the component gallery, and a Triple of component and two Ints
                        // opens an entity value photo. Anything else falls back to the base
                        // navigator.
                        when (data) {
                            is Pair<*, *> -> {
                                data as Pair<ComponentIdItem, Int>
                                FullscreenGalleryActivity.getIntentComponentGallery(this@TaskProgressActivity, data.first, data.second)
                            }
                            is Triple<*, *, *> -> {
                                data as Triple<ComponentIdItem, Int, Int>
                                FullscreenGalleryActivity.getIntentEntityValuePhoto(this@TaskProgressActivity, data.first, data.second, data.third)
                            }
                            else -> super.createActivityIntent(context, screenKey, data)
                        }

                    }
                    "TASK_COMPONENT_CHECKIN" -> FullscreenCheckinActivity.getIntent(this@TaskProgressActivity, data as ComponentIdItem)
                    "MAIN" -> Intent(this@TaskProgressActivity, MainActivity::class.java)
                    else -> {
                        super.createActivityIntent(context, screenKey, data)
                    }
                }
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isReadOnly()) {
            // check if gps is enabled
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                if (locationManager?.isLocationEnabled != true) {
                    showAlertDialog()
                    return
                }
            }
            // Runs checkGps at once if both location permissions are held. Otherwise it requests
            // them and runs checkGps from the result.
            this.checkGpsWithPermissionCheck()
        }
    }

    fun checkGps() {
        // check if gps is enabled
        if (!isGPSEnabled()) {
            showAlertDialog()
        }
    }

    /**
     * The dialog can't be cancelled, so the user either opens location source settings or leaves,
     * because cancel finishes this activity.
     */
    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(this)
                .setTitle(R.string.task_detail_need_gps)
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.profile_goto_settings), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(myIntent)
                    }
                })
                .setNegativeButton(resources.getString(R.string.mdtp_cancel), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        finish()
                    }
                })
        builder.create().show()
    }

    /**
     * Gives the current status of the GPS
     *
     * @return true if enabled.
     */
    private fun isGPSEnabled(): Boolean {
        // Android 9 and later query the enabled providers. Older versions look for the GPS
        // provider name in the allowed-providers setting text. A missing manager or setting counts
        // as disabled.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val providers = locationManager?.getProviders(true)
            return providers != null && providers.contains(LocationManager.GPS_PROVIDER)
        } else {
            val locationProviders = Settings.System.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            return locationProviders != null && locationProviders.contains(LocationManager.GPS_PROVIDER)
        }
    }

}
