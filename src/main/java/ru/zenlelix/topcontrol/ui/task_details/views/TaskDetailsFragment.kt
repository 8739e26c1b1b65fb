/*
 * Shows one task: an osmdroid map with the task's marker, area polygon and track, plus a card with
 * the planning interval, a call button, file attachments and an execute button styled by task
 * type. setupUi binds the shared PlanningViewModel and prepares the map, setupBinding wires
 * listeners and LiveData subscriptions, and initTrack adds the map subscriptions once the activity
 * exists. Attachments are fetched through the view model's downloadQueue. A download-complete
 * receiver, registered only between onResume and onPause, starts the next queued file after each
 * completion and sets the downloaded counter to 0 once the queue empties. Execute first queues
 * every attachment and defers the view model's execute call until that counter update arrives with
 * an empty queue.
 */
package ru.zenlelix.topcontrol.ui.task_details.views

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import io.reactivex.Observable

import org.osmdroid.config.Configuration
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.databinding.FragmentTaskDetailsBinding
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingFragment
import ru.zenlelix.topcontrol.ui.common.view.ObservableScrollView
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel
import ru.zenlelix.topcontrol.ui.planning.views.PlanningChooseTimeDialog
import ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel
import ru.zenlelix.topcontrol.utils.setupOsm
import ru.zenlelix.topcontrol.utils.setupTileSource
import ru.zenlelix.topcontrol.utils.binding.setPlanningInterval
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import ru.zenlelix.topcontrol.utils.ui.TopUtils
import androidx.databinding.ViewDataBinding

/**
 * PermissionsDispatcher generates the WithPermissionCheck wrappers called below and the
 * two-argument onRequestPermissionsResult overload from this annotation.
 */
@RuntimePermissions
class TaskDetailsFragment : BaseDatabindingFragment<TaskDetailsViewModel, FragmentTaskDetailsBinding>() {


    /**
     * Lateinit and assigned in setupUi; setupBinding reads it straight away, so any access before
     * setupUi has run throws.
     */
    private lateinit var planningViewModel: PlanningViewModel
    var observable: Observable<Boolean>? = null
    /**
     * True while an execute request waits for queued downloads; it stops repeated clicks from
     * adding more counter subscriptions and lets the waiting subscription run execute only once.
     */
    private var isExecutePending = false

    override fun getLayoutId() = R.layout.fragment_task_details


    override fun handleError(throwable: Throwable) {

    }

    override fun setupUi() {
        super.setupUi()
        planningViewModel = bindViewModel(PlanningViewModel::class.java)

        // Parallax: the map container shifts down by half the scroll offset, e.g. scrollY 200
        // gives translationY 100, so the map appears to scroll at half speed.
        binding.scrollTasksView.setOnScrollChangedListener(object : ObservableScrollView.OnScrollChangedListener {
            override fun onScrollChanged(deltaX: Int, deltaY: Int) {
                val scrollY = binding.scrollTasksView.scrollY
                binding.mapFragmentContainerTaskCard.translationY = scrollY * .5f
            }
        })

        initMap()
    }

    override fun setupBinding() {
        super.setupBinding()

        // Requires taskItem to hold a value, since every field is read with !!; missing planned
        // start or finish times are passed as 0L.
        binding.taskCardEditPlanButton.setOnClickListener {
            planningViewModel.onClickedChoosePlanningTaskTime(
                    viewModel.taskItem.value!!.executionId,
                    viewModel.taskItem.value!!.deathTime,
                    viewModel.taskItem.value!!.isPlanned(),
                    viewModel.taskItem.value!!.plannedStartTime ?: 0L,
                    viewModel.taskItem.value!!.plannedFinishTime ?: 0L)

            // showNow commits the dialog immediately and needs an attached fragment, because
            // fragmentManager is read with !!.
            PlanningChooseTimeDialog().showNow(fragmentManager!!, "DatePickerDialog")
        }

        // A null means no choice yet and is skipped. True copies the chosen start and end millis
        // into the current task item in place, false resets both to 0, then the interval text is
        // redrawn.
        sub(planningViewModel.isCurrentTaskPlanned) { isCurrentTaskPlanned ->
            if (isCurrentTaskPlanned == null) {
                return@sub
            }
            viewModel.taskItem.value?.let {
                if (isCurrentTaskPlanned) {
                    it.plannedStartTime = planningViewModel.startTime.value?.timeInMillis
                    it.plannedFinishTime = planningViewModel.endTime.value?.timeInMillis
                } else {
                    it.plannedStartTime = 0
                    it.plannedFinishTime = 0
                }
                setPlanningInterval(binding.taskCardPlanningDateTextView, it)
            }
        }

        sub(viewModel.taskReservedLiveData) {
            // The event can arrive while the fragment is detached, and the Toast needs an activity
            // context.
            if (activity == null) {
                return@sub
            }

            Toast.makeText(activity, getString(R.string.task_details_reserved), Toast.LENGTH_SHORT).show()

        }

        sub(viewModel.polygon) { data ->
            binding.mapView.drawPolygon(data ?: listOf())
            val bounds = BoundingBox.fromGeoPoints(data)
            binding.mapView.zoomToBoundingBox(bounds, true)
        }

        with(binding.taskCardExecuteButton) {

            setOnClickListener { this@TaskDetailsFragment.onClickedExecuteButtonWithPermissionCheck() }

            sub(viewModel.taskItem) {
                // The type string picks the label and color, and the TYPE_TESTS_ values mirror the
                // regular ones. A null or unknown type shows the read-only label and leaves the
                // background color as it was.
                when (it?.type) {
                    "new" -> {
                        text = getString(R.string.title_task_available)
                        setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    }
                    "my" -> {
                        text = getString(R.string.title_task_assigned)
                        setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green))
                    }
                    "in_progress" -> {
                        text = getString(R.string.title_task_in_progress)
                        setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green))
                    }
                    "TYPE_TESTS_NEW" -> {
                        text = getString(R.string.title_task_available)
                        setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    }
                    "TYPE_TESTS_MY" -> {
                        text = getString(R.string.title_task_assigned)
                        setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green))
                    }
                    "TYPE_TESTS_IN_PROGRESS" -> {
                        text = getString(R.string.title_task_in_progress)
                        setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green))
                    }
                    else -> {
                        text = getString(R.string.read_only)
                    }
                }
            }
        }

        binding.tvCall.setOnClickListener {
            if (isTelephonyServiceAvailable()) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is involved.
                var uri = "tel:" + viewModel.phoneLiveData.value
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(uri)))
            } else {
                Toast.makeText(activity, getString(R.string.calls_not_supported), Toast.LENGTH_SHORT).show();
            }
        }

        val recyclerView = binding.filesRv
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.filePathLists, R.layout.item_file_attachment)
        // A tap downloads the tapped file and opens it once it is available, after the storage
        // permission check.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener { _, position, _ ->
            downloadOrOpenFileIfNeedWithPermissionCheck(position, true)
        }

        binding.downloadAllTv.setOnClickListener {
            // Queues every attachment without opening any of them.
            downloadAll()
        }
    }

    /**
     * Starts by queueing every attachment. If anything is queued, execution waits. For example,
     * with three queued files, each completion broadcast starts the next one. When the queue is
     * empty the counter is set to 0, and this subscription then runs execute once. Without
     * downloads, an available backup lets the user restore (true) or start fresh.
     */
    fun onClickedExecuteButton() {
        downloadAll()
        if (viewModel.downloadQueue.isNotEmpty()) {
            if (!isExecutePending) {
                isExecutePending = true
                sub(viewModel.countOfDownloadedLiveData) {
                    if (isExecutePending && viewModel.downloadQueue.isEmpty()) {
                        isExecutePending = false
                        viewModel.onClickedExecuteButton(isWifiEnabled())
                    }
                }
            }
        } else if (viewModel.isCanRestoreFromBackup.value == true) {
            val builder = AlertDialog.Builder(context!!)
            builder.setMessage(R.string.title_restore_from_backup)
                    .setPositiveButton(R.string.title_restore_from_backup_ok) { _, _ ->
                        Logger.d(TAG, " The execution backup loading start ${viewModel.taskItem.value?.executionId} ")
                        viewModel.onClickedExecuteButton(isWifiEnabled(), true)
                    }
                    .setNegativeButton(R.string.title_restore_from_backup_cancel) { _, _ ->
                        Logger.d(TAG, " The execution backup cancel  ${viewModel.taskItem.value?.executionId}")
                        viewModel.onClickedExecuteButton(isWifiEnabled())
                    }

            builder.create().show()
        } else {
            viewModel.onClickedExecuteButton(isWifiEnabled())
        }
    }


    private fun downloadAll() {
        // Runs one permission-checked request per list position, with isNeedToOpen false, so files
        // are only fetched.
        viewModel.filePathLists.forEachIndexed { position, _ ->
            downloadOrOpenFileIfNeedWithPermissionCheck(position, false)
        }
    }

    /**
     * Called by the generated wrapper only once WRITE_EXTERNAL_STORAGE is granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun downloadOrOpenFileIfNeed(position: Int, isNeedToOpen: Boolean) {
        viewModel.downLoadOrOpenFile(position, isNeedToOpen)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Routes the result to the generated handler, which runs or drops the request waiting for
        // the permission.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun isTelephonyServiceAvailable(): Boolean {
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // PHONE_TYPE_NONE means the device has no voice radio, e.g. a Wi-Fi-only tablet.
        return telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTrack()
    }

    private fun initTrack() {
        sub(viewModel.outputTrack) {
            binding.mapView.drawTrackGeo(it ?: listOf())
        }
        sub(viewModel.taskItem) { task ->
            if (task != null) {
                // The map stays hidden until the task has coordinates.
                if (!task.coord.isNullOrEmpty()) {
                    addMapMarkerWithInfo(task)
                    binding.mapView.visibility = View.VISIBLE
                }
            }
        }
    }

    private lateinit var startMarker: Marker
    /**
     * Picasso holds Targets weakly, so this field keeps the anonymous Target reachable until its
     * bitmap arrives.
     */
    private var markerIconTarget: Target? = null

    private fun initMap() {
        // osmdroid's global Configuration is prepared before the tile source is set on the view.
        Configuration.getInstance().setupOsm(requireContext())
        binding.mapView.setupTileSource()
        binding.mapView.setDefaultCenter()
        binding.mapView.setBuiltInZoomControls(false)
        binding.mapView.setMultiTouchControls(true)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Download state is refreshed before the receiver is registered, since completion
        // broadcasts are not received while the fragment is paused.
        viewModel.updateDownloadState()
        activity?.registerReceiver(onDownloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        // Must mirror the registration in onResume; unregistering a receiver that is not
        // registered throws.
        activity?.unregisterReceiver(onDownloadCompleteReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops cached map tiles when the fragment is destroyed.
        binding.mapView.tileProvider.clearTileCache()
    }

    private fun addMapMarkerWithInfo(taskItem: TaskItem) {
        // coord is read as [latitude, longitude], matching GeoPoint's argument order.
        val point = GeoPoint(
                taskItem.coord!![0],
                taskItem.coord!![1]
        )
        binding.mapView.controller.apply {
            setZoom(17.0)
            setCenter(point)
        }


        startMarker = Marker(binding.mapView).apply {
            position = point
            // Returning true consumes the tap, so osmdroid's default info-window handling does not
            // run.
            setOnMarkerClickListener { _, _ -> true }
        }

        Picasso.get()
                .load(taskItem.marker)
                .resize(TopUtils.dpToPx(requireActivity(), 36f), TopUtils.dpToPx(requireActivity(), 36f))
                .into(object : Target {

                    override fun onBitmapLoaded(overlayBitmap: Bitmap, from: Picasso.LoadedFrom?) {
                        startMarker.icon = BitmapDrawable(resources, overlayBitmap)
                        // An anchor of (0.5, 1.0) puts the icon's bottom center on the point, so
                        // the pin tip marks the location.
                        startMarker.setAnchor(0.5f, 1.0f)
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                        // The bundled blue pin is shown while the remote icon loads; the empty
                        // onBitmapFailed leaves it in place.
                        startMarker.icon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_blue_pin_36dp)
                        startMarker.setAnchor(0.5f, 1.0f)
                    }

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {

                    }

                }.also { markerIconTarget = it })

        with(binding.mapView.overlays) {
            add(startMarker)
        }
    }

    /**BroadCast for download file*/
    private val onDownloadCompleteReceiver = object : BroadcastReceiver() {
        // Each DOWNLOAD_COMPLETE clears the active-download flag and refreshes state. It then
        // starts the head of the queue, or sets the counter to 0 when nothing is left, which is
        // what a pending execute waits for.
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.isFileDownloading = false
            viewModel.updateDownloadState()
            if (viewModel.downloadQueue.isNotEmpty()) {
                viewModel.downloadFile(viewModel.downloadQueue[0])
            } else {
                viewModel.countOfDownloadedLiveData.value = 0
            }
        }
    }

    private fun isWifiEnabled(): Boolean {
        val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Reports whether the Wi-Fi radio is switched on, not whether a network is connected.
        return wifiManager.isWifiEnabled
    }
}
