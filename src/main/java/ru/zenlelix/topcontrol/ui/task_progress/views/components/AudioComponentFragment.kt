/*
 * Hosts the audio answer component, driven by AudioComponentViewModel: a list of recorded tracks
 * with play and delete buttons, and a button that starts and stops recording. Loading tracks and
 * recording both go through permission-checking wrappers first. The permission result is passed
 * back to those wrappers, so a granted request carries on with its action. The record button's
 * icon and label follow the view model's isRecording state, and onStop is passed on to the view
 * model.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentAudioComponentBinding
import ru.zenlelix.topcontrol.databinding.ItemAudioTrackBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentItemViewModel
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport

class AudioComponentFragment : BaseComponentFragment<AudioComponentViewModel,
        FragmentAudioComponentBinding, List<Int>>() {

    companion object {
        const val TAG = "AudioComponentFragment"

        /**
         * The index goes into the arguments bundle under "pos", so it survives the fragment being
         * recreated.
         */
        fun newInstance(pos: Int): AudioComponentFragment {
            val fragment = AudioComponentFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_audio_component

    override fun setupUi() {
        super.setupUi()
        // Tracks load here only if read storage permission is already held, or later once it is
        // granted.
        loadAudioTracksWithPermissionCheck()
    }

    override fun setupBinding() {
        super.setupBinding()
        // A null value is treated like false and shows the start icon and text.
        sub(viewModel.isRecording) { isRecording ->
            if (isRecording == true) {
                binding.trackRecordingStartStop.setImageResource(R.drawable.ic_recording_stop)
                binding.trackRecordingStartStopText.setText(R.string.audio_recording_stop)
            } else {
                binding.trackRecordingStartStop.setImageResource(R.drawable.ic_recording_start)
                binding.trackRecordingStartStopText.setText(R.string.audio_recording_start)
            }
        }
        with(binding.rvPlayList) {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseObservableAdapter<AudioComponentItemViewModel, ItemAudioTrackBinding>(
                    viewModel.urls, R.layout.item_audio_track)
        }
        // Taps on the play and delete buttons inside a row reach the view model as that row's
        // position.
        ItemClickSupport.addTo(binding.rvPlayList)
                .setOnChildClickListener(R.id.play) { _, position, _ ->
                    viewModel.startPlaying(position)
                    false
                }
        ItemClickSupport.addTo(binding.rvPlayList)
                .setOnChildClickListener(R.id.iv_delete) { _, position, _ ->
                    viewModel.deleteAudio(position)
                    false
                }

        binding.trackRecordingStartStop.setOnClickListener { handleRecordingWithPermissionCheck() }
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    fun handleRecording() {
        Log.d("dbgAudio", "start handle recording")
        viewModel.handleRecording()
    }

    fun loadAudioTracks() {
        viewModel.loadAudioTracks()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the two-argument extension, which matches the request code and
        // reruns the approved action.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun showError(text: String) {
        super.showError(text)
        // The error also appears in the component's own text view, and clearError empties it.
        binding.tvAudioError.text = text
    }

    override fun clearError() {
        super.clearError()
        binding.tvAudioError.text = ""
    }
}
