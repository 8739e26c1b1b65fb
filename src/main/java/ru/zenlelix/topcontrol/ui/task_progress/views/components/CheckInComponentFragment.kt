/*
 * Shows a map for a check-in answer. The osmdroid configuration is loaded from the default shared
 * preferences first, and then a facade is built around the layout's map view. A tap on the overlay
 * above the map checks that GPS is enabled: it shows an alert if GPS is off and otherwise tells
 * the view model. When the view is created, any coordinates already stored in the answer are drawn
 * once.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import java.lang.ref.WeakReference
import org.osmdroid.config.Configuration
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.CheckInAnswer
import ru.zenlelix.topcontrol.databinding.FragmentCheckinComponentBinding
import ru.zenlelix.topcontrol.ui.common.view.CheckInComponentMapFacade
import ru.zenlelix.topcontrol.ui.common.view.ICheckInComponentMapView
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.CheckInComponentViewModel
import ru.zenlelix.topcontrol.utils.Dialogs
import ru.zenlelix.topcontrol.utils.lifecycle.AutoClearedValueWithSubscription

class CheckInComponentFragment : BaseMapComponentFragment<CheckInComponentViewModel,
        FragmentCheckinComponentBinding, CheckInAnswer>() {

    /**
     * Assigned in setupUi; every later map call goes through this facade instead of touching the
     * MapView directly.
     */
    private var map: ICheckInComponentMapView by AutoClearedValueWithSubscription()

    override fun setupUi() {
        super.setupUi()
        // Must run before the map facade is created, so the map picks up the stored osmdroid
        // settings.
        Configuration.getInstance().load(
            activity, PreferenceManager.getDefaultSharedPreferences(activity)
        )
        // The weak reference keeps the facade from holding the map view alive on its own.
        map = CheckInComponentMapFacade(WeakReference(binding.mapView))
    }

    override fun setupBinding() {
        super.setupBinding()
        binding.checkInMapOverlay.setOnClickListener {
            val manager =
                activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the GPS provider is checked. A device with network location but GPS off still
            // gets the no-GPS alert.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                Dialogs.buildAlertMessageNoGps(localActivity).show()
            else
                viewModel.onMapClicked()
        }
    }

    private fun initSubscription() {
        // Reads the current value once instead of observing it. An answer that arrives later is
        // not drawn by this method, and a null value draws nothing.
        viewModel.answerLiveData.value?.apply {
            // Both coordinates are needed: latitude 55.7 with a null longitude shows nothing.
            if (latitude != null && longitude != null) {
                showLocation(latitude!!, longitude!!)
            }
        }
    }

    private fun showLocation(latitude: Double, longitude: Double) {
        map.showLocation(latitude, longitude)
    }

    companion object {
        const val TAG = "CheckInComponentFragment"

        fun newInstance(pos: Int): CheckInComponentFragment {
            val fragment = CheckInComponentFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_checkin_component

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the base onViewCreated, so the view model and map are used only after the
        // base setup has finished.
        initSubscription()
    }
}
