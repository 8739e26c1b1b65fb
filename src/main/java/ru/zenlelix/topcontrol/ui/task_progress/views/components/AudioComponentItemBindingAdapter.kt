package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.app.Activity

import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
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
        // The view's context must be a FragmentActivity. The observer lives as long as that
        // activity or until the view is bound again, which drops the one of its last item.
        @Suppress("UNCHECKED_CAST")
        (view.tag as? Pair<LiveData<Boolean>, Observer<Boolean>>)?.let { (isPlaying, observer) -> isPlaying.removeObserver(observer) }
        val observer = Observer<Boolean> {
            (view.context as Activity).runOnUiThread {
                // isPlaying must never hold null here, or this throws.
                if (it!!) {
                    view.start()
                } else {
                    view.pause()
                }
            }
        }
        viewModel.isPlaying.observe(view.context as FragmentActivity, observer)
        view.tag = viewModel.isPlaying to observer
    }
}
