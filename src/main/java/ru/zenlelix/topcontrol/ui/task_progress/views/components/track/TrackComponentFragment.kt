/*
 * Shows an osmdroid map with the track being recorded and a start/stop button. A click first
 * passes through the location permission check, then the GPS check, and then either stops
 * recording, resumes it, or asks through a dialog whether to resume or start over. LiveData
 * observers keep the button's icon and text in step with recording, disable it in read-only mode
 * and draw track points on the map. Map resume, pause and tile cache cleanup follow the fragment
 * lifecycle.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components.track

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.widget.Toast

import androidx.core.os.bundleOf

import org.osmdroid.config.Configuration

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.databinding.FragmentTrackComponentBinding
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.TrackComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.views.components.BaseMapComponentFragment
import ru.zenlelix.topcontrol.utils.Dialogs
import ru.zenlelix.topcontrol.utils.setupOsm
import ru.zenlelix.topcontrol.utils.setupTileSource

class TrackComponentFragment : BaseMapComponentFragment<TrackComponentViewModel, FragmentTrackComponentBinding, List<TrackPointItem>>() {

    override fun getLayoutId() = R.layout.fragment_track_component

    companion object {
        const val TAG = "TrackComponentFragment"
        /**
         * The position is stored under the "pos" key of the fragment arguments.
         */
        fun newInstance(pos: Int) = TrackComponentFragment().apply {
            arguments = bundleOf("pos" to pos)
        }
    }

    override fun setupUi() {
        super.setupUi()
        initMap()
    }

    override fun setupBinding() {
        super.setupBinding()

        sub(viewModel.isRecording) {
            if (it == true) {
                binding.trackRecordingStartStop.setImageResource(R.drawable.ic_recording_stop)
                binding.trackRecordingStartStopText.setText(R.string.track_recording_stop)
            } else {
                binding.trackRecordingStartStop.setImageResource(R.drawable.ic_recording_start)
                binding.trackRecordingStartStopText.setText(R.string.track_recording_start)
            }
        }

        // A click goes through the permission check, not straight to onClickedTrackButton.
        binding.trackRecordingStartStopContainer.setOnClickListener { onClickedTrackButtonWithPermissionCheck() }
        // setOnClickListener makes the view clickable again, so this observer is registered after
        // it to let read-only mode win. A null value changes nothing.
        sub(viewModel.isReadOnlyLiveData) { it?.let { binding.trackRecordingStartStopContainer.isClickable = !it } }
    }

    private fun initMap() {
        setupOsm(Configuration.getInstance(), requireContext())
        binding.mapView.apply {
            setupTileSource(this)
            setBuiltInZoomControls(false)
            setMultiTouchControls(true)
            controller.setZoom(14.0)
        }
        binding.mapView.enableCompass()
    }

    /**
     * outputTrack redraws the whole track on each change, drawing nothing for null, and moves the
     * camera to the last point. userTrack adds every point of the list as a new segment and moves
     * the camera and marker to the last point. An empty or null list leaves the camera where it
     * is.
     */
    private fun initUserTrack() {
        sub(viewModel.outputTrack) {
            binding.mapView.drawTrack(it ?: emptyList())
            it?.lastOrNull()?.let { binding.mapView.updateCamera(it) }
        }

        sub(viewModel.userTrack) {
            it?.forEach {
                binding.mapView.addNewSegment(it)
            }
            it?.lastOrNull()?.let { binding.mapView.updateCameraAndMarker(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUserTrack()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map's tile cache is cleared when the fragment is destroyed.
        binding.mapView.tileProvider.clearTileCache()
    }

    /**
     * Runs only after the location permissions are granted. If GPS is off, the user is sent to an
     * alert. If GPS is on and recording, recording stops. If GPS is on and not recording,
     * recording resumes unless isNeededDialog is true. In that case a dialog offers resume or
     * start over.
     */
    fun onClickedTrackButton() {
        val manager = localActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Dialogs.buildAlertMessageNoGps(localActivity).show()
        } else {
            if (viewModel.isRecording.value == true) viewModel.onStopTrack()
            else {
                if (viewModel.isNeededDialog()) {
                    Dialogs.buildTrackCompleteDialog(
                        localActivity,
                        { viewModel.onResumeTrack() },
                        {
                            // The drawn user track is cleared before onReplyTrack, so segments
                            // from the earlier recording are not left on screen.
                            binding.mapView.clearUserTrack()
                            viewModel.onReplyTrack()
                        })
                        .show()
                } else {
                    viewModel.onResumeTrack()
                }
            }
        }
    }

    /**
     * The dispatcher calls this when the location permissions are refused, and it only shows a
     * short toast.
     */
    fun onMediaPermissionsDenied() {
        Toast.makeText(localActivity, "Для продолжения, необходимы разрешения", Toast.LENGTH_SHORT).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The system result is passed to the dispatcher's overload, which takes only the request
        // code and grant results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to the dispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }

}
