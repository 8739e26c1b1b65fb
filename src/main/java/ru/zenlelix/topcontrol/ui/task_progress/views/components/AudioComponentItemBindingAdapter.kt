package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.app.Activity

import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.keenfin.audioview.AudioView

import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentItemViewModel

@BindingAdapter("bind:audioComponentSeekBar")
fun setAudioComponentSeekBar(view: AudioView, viewModel: AudioComponentItemViewModel?) {
    if (viewModel != null) {
        try {
            // A failed setDataSource is ignored, but the play-state observer below is still
            // registered.
            viewModel.path.let { view.setDataSource(it) }
        } catch (e: Exception) {
            // TODO обработать ошибку
        }
        // The view's context must be a FragmentActivity; the observer lives as long as that
        // activity, not this row.
        viewModel.isPlaying.observe(view.context as FragmentActivity, Observer {
            (view.context as Activity).runOnUiThread {
                // isPlaying must never hold null here, or this throws.
                if (it!!) {
                    view.start()
                } else {
                    view.pause()
                }
            }
        })
    }
}
