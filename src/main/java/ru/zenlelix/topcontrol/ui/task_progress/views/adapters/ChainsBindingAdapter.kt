/*
 * Shows chain rows whose nested question list folds open and shut with an arrow toggle, and sends
 * taps on nested questions to TaskProgressViewModel with both the chain index and the question
 * index. Each bind wires the toggle, which flips the list's visibility and turns the arrow half a
 * turn, and attaches an item click listener to the nested RecyclerView.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.adapters

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.databinding.ObservableList

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.ChainItem
import ru.zenlelix.topcontrol.databinding.ItemTaskChainBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport

class ChainsBindingAdapter(
        items: ObservableList<ChainItem>,
        val viewModel: TaskProgressViewModel
) : BaseObservableAdapter<ChainItem, ItemTaskChainBinding>(items, R.layout.item_task_chain) {

    override fun onBindDataBinding(dataBinding: ItemTaskChainBinding, chainPos: Int) {
        super.onBindDataBinding(dataBinding, chainPos)
        dataBinding.summaryItemAnsweredQuestionToggle.setOnClickListener {
            dataBinding.rv.visibility = if (dataBinding.rv.visibility == View.GONE) View.VISIBLE else View.GONE
            // The toggle stays disabled until the rotation ends, so a second tap cannot start an
            // overlapping animation.
            dataBinding.summaryItemAnsweredQuestionToggle.isEnabled = false
            animateToggle(dataBinding.summaryItemAnsweredQuestionToggle)
        }
        dataBinding.rv.let {
            // chainPos is captured when the row is bound, and position is the question's index
            // inside that chain, so the second question of the first chain reports (0, 1).
            ItemClickSupport.addTo(it).setOnItemClickListener { _, position, _ ->
                viewModel.onQuestionItemClicked(chainPos, position)
            }
        }
    }

    private fun animateToggle(iv: ImageView) {
        val animate = RotateAnimation(
                0F,
                180F,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f)

        animate.duration = 300

        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(p0: Animation?) {
                // A RotateAnimation does not change the view's real rotation, so adding 180 here
                // keeps the arrow flipped after the animation. The value grows 180, 360 and so on,
                // which shows as up and down in turn.
                iv.rotation = iv.rotation + 180F
                iv.isEnabled = true
            }

            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationStart(p0: Animation?) {}
        })
        animate.interpolator = LinearInterpolator()
        iv.startAnimation(animate)
    }
}
