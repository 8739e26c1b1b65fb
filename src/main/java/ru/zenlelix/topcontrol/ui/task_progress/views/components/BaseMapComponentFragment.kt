/*
 * Extends the component fragment with a map that follows the device location while no answer is
 * chosen.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import org.osmdroid.views.MapView

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.BaseMapComponentViewModel
import androidx.databinding.ViewDataBinding

abstract class BaseMapComponentFragment <ViewModel : BaseMapComponentViewModel<Answer>, DataBinding : ViewDataBinding, Answer>
 : BaseComponentFragment<ViewModel, DataBinding, Answer>(){


 override fun setupBinding() {
  super.setupBinding()


  // Recenters only while the answer is empty, so a chosen point is not moved; if the layout has no
  // map_view, this does nothing.
  sub(viewModel.lastLocation) { point ->
   if (viewModel.isAnswerEmpty() && point != null) {
    binding.root.findViewById<MapView>(R.id.map_view)?.controller?.setCenter(point)
   }
  }
 }

}
