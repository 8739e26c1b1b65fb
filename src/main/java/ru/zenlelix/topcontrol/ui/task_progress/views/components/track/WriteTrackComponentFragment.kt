/*
 * Hosts the screen that records a user's track on a map and toggles recording on and off. The view
 * model drives everything shown: its recording flag sets the button icon and label, its read-only
 * flag enables or disables the button, and its track list is drawn as map segments. A button tap
 * goes through the permission dispatcher and reaches onClickedTrackButton only when location
 * permissions are held; otherwise the permission result is routed back here. The map facade must
 * be created in setupUi before initUserTrack subscribes, because the track callback draws on it.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components.track

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast

import java.lang.ref.WeakReference

import org.osmdroid.config.Configuration

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.databinding.FragmentWriteTrackComponentBinding
import ru.zenlelix.topcontrol.ui.common.view.ITrackComponentMapView
import ru.zenlelix.topcontrol.ui.common.view.TrackComponentMapFacade
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.WriteTrackComponentViewModel
import ru.zenlelix.topcontrol.ui.task_progress.views.components.BaseMapComponentFragment
import ru.zenlelix.topcontrol.utils.Dialogs
import ru.zenlelix.topcontrol.utils.lifecycle.AutoClearedValueWithSubscription

class WriteTrackComponentFragment :
    BaseMapComponentFragment<WriteTrackComponentViewModel, FragmentWriteTrackComponentBinding, List<TrackPointItem>>() {

    /**
     * Cleared by the lifecycle-aware delegate, so it is valid only between setupUi and the view's
     * teardown.
     */
    private var map: ITrackComponentMapView by AutoClearedValueWithSubscription()

    override fun getLayoutId(): Int = R.layout.fragment_write_track_component

    override fun setupUi() {
        super.setupUi()
        // Loads osmdroid settings from the default shared preferences before the map view is
        // wrapped.
        Configuration.getInstance()
            .load(activity, PreferenceManager.getDefaultSharedPreferences(activity))
        // The facade holds the map view only weakly, so it does not keep a destroyed view alive.
        map = TrackComponentMapFacade(WeakReference(binding.mapView))
        initUserTrack()
    }

    override fun setupBinding() {
        super.setupBinding()
        sub(viewModel.isRecording) {
            // Null is treated as not recording, because only an exact true selects the stop icon.
            if (it == true) { //recording
                binding.trackRecordingStartStop.setImageResource(R.drawable.ic_recording_stop)
                binding.trackRecordingStartStopText.setText(R.string.track_recording_stop)
            } else { // not recording
                binding.trackRecordingStartStop.setImageResource(R.drawable.ic_recording_start)
                binding.trackRecordingStartStopText.setText(R.string.track_recording_start)
            }
        }
        with(binding) {
            trackRecordingStartStopContainer.setOnClickListener {
                // The click never calls onClickedTrackButton directly; the dispatcher checks or
                // requests location permissions first.
                onClickedTrackButtonWithPermissionCheck(this@WriteTrackComponentFragment)
            }
        }

        sub(viewModel.isReadOnlyLiveData) {
            // we aren't interested in null values
            if (it != null) {
                val view = binding.trackRecordingStartStopContainer
                // write inverted value
                view.isClickable = !it
            }
        }
    }

    private fun initUserTrack() {
        sub(viewModel.userTrack) { list ->
            Log.d("coolTrack", "addNewSegments sub size ${list?.size}")
            // A null list draws nothing; for a list of three points, three segments are added and
            // the camera and marker end on the third.
            list?.forEach {
                map.addNewSegment(it)
                map.updateCameraAndMarker(it)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the dispatcher, which repeats the click action if the permissions
        // were granted.
        onRequestPermissionsResult(this, requestCode, grantResults)
    }


    fun onMediaPermissionsDenied() {
        Toast.makeText(
            localActivity, "Для продолжения, необходимы разрешения",
            Toast.LENGTH_SHORT
        ).show()
    }


    /**
     * The checks run in order: GPS off only shows a dialog, recording stops, and otherwise the
     * user may be asked whether to resume or restart.
     */
    fun onClickedTrackButton() {
        val manager = localActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Dialogs.buildAlertMessageNoGps(localActivity).show()
        } else if (viewModel.isRecording.value == true) {
            viewModel.onStopTrack()
        } else if (viewModel.isNeededDialog()) {
            Dialogs.buildTrackCompleteDialog(
                localActivity,
                { viewModel.onResumeTrack() },
                { map.clearUserTrack(); viewModel.onReplyTrack() }).show()
        } else
            viewModel.onResumeTrack()
    }


    companion object {
        const val TAG = "TrackComponentFragment"
        fun newInstance(pos: Int) = WriteTrackComponentFragment().apply {
            arguments = Bundle().apply {
                // The position is stored under the key "pos" in the fragment arguments.
                putInt("pos", pos)
            }
        }
    }
}
