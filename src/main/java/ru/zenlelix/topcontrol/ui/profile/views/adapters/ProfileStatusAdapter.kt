/*
 * Adapter for a spinner of StatusData entries, showing each entry's name in the
 * item_profile_company layout for both the closed view and the drop-down rows.
 */
package ru.zenlelix.topcontrol.ui.profile.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusData

class ProfileStatusAdapter(context: Activity, resouceId: Int, textviewId: Int, list: List<StatusData>) : ArrayAdapter<StatusData>(context, resouceId, textviewId, list) {

    private val inflater: LayoutInflater = context.layoutInflater

    /**
     * Starts as the list given to the base adapter. Only the drop-down rows read from it, so
     * reassigning it leaves getView unchanged.
     */
    var list: List<StatusData> = list

    /**
     * Inflates a fresh row on every call. If getItem returns null, the text is set to null.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val rowItem = getItem(position)

        val view = inflater.inflate(R.layout.item_profile_company, null, true)

        val txtTitle = view.findViewById<TextView>(R.id.tv_spinner_company_text)
        txtTitle.text = rowItem?.name

        return view
    }

    /**
     * Reuses convertView when present. Reads list[position].name, so list must cover every
     * position the adapter reports.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_profile_company, null)
        }

        val tvPatientName = convertView!!.findViewById<TextView>(R.id.tv_spinner_company_text)
        tvPatientName.text = list[position].name

        return convertView
    }

}
