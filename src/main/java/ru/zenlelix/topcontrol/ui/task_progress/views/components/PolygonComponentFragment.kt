/*
 * Map preview for the polygon component. setupUi configures osmdroid at a fixed zoom with touch
 * and zoom controls off, and an overlay view takes the taps, which the view model turns into
 * navigation. Two observers draw on the same map: the task polygon, fitted into view, and the
 * answer's points as a track, redrawn on each answer change.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.os.Bundle
import org.osmdroid.config.Configuration
import org.osmdroid.util.BoundingBox
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem
import ru.zenlelix.topcontrol.databinding.FragmentComponentPolygonBinding
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.PolygonComponentViewModel
import ru.zenlelix.topcontrol.utils.setupOsm
import ru.zenlelix.topcontrol.utils.setupTileSource

/**
 * Shows the task polygon and the answer's points; a tap opens the fullscreen polygon screen where
 * the points are set.
 */
class PolygonComponentFragment : BaseMapComponentFragment<PolygonComponentViewModel, FragmentComponentPolygonBinding, List<PolygonPointItem>>() {

    override fun getLayoutId() = R.layout.fragment_component_polygon

    override fun setupUi() {
        super.setupUi()
        setupOsm(Configuration.getInstance(), requireContext())
        binding.mapView.apply {
            setupTileSource(this)
            setBuiltInZoomControls(false)
            setMultiTouchControls(false)
            controller.setZoom(14.0)
        }
    }

    override fun setupBinding() {
        super.setupBinding()
        binding.checkInMapOverlay.setOnClickListener { viewModel.onMapClicked() }
        sub(viewModel.polygon) { points ->
            if (!points.isNullOrEmpty()) {
                binding.mapView.drawPolygon(points)
                // Posted so the zoom runs after layout, when the map has a size to fit the box
                // into; an empty list never reaches BoundingBox.fromGeoPoints.
                binding.mapView.post { binding.mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(points), false) }
            }
        }
        sub(viewModel.answerLiveData) { answer ->
            binding.mapView.clearStandartUserTrack()
            // Points are sorted by position first, so positions 2, 0, 1 are drawn in the order 0,
            // 1, 2; a null answer draws an empty track after the clear.
            binding.mapView.drawTrackGeo(answer?.sortedBy { it.position }?.map { it.getLatLng() } ?: emptyList())
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView gets the fragment's resume here and its pause in onPause, as osmdroid's map
        // expects.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    companion object {
        const val TAG = "PolygonComponentFragment"

        fun newInstance(pos: Int): PolygonComponentFragment {
            val fragment = PolygonComponentFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }
}
