/*
 * Adapter for a spinner of plain strings, drawing both the closed view and each drop-down row from
 * the item_profile_company layout into one text view.
 */
package ru.zenlelix.topcontrol.ui.profile.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import ru.zenlelix.topcontrol.R

class ProfileCompanyAdapter(context: Activity, resouceId: Int, textviewId: Int, list: List<String>) : ArrayAdapter<String>(context, resouceId, textviewId, list) {

    private val inflater: LayoutInflater = context.layoutInflater

    /**
     * Starts as the list passed to the base adapter. Reassigning it changes only the drop-down
     * rows.
     */
    var list: List<String> = list

    /**
     * Inflates a new row on every call instead of reusing convertView. The text comes from the
     * base adapter's own items through getItem.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val rowItem = getItem(position)

        val view = inflater.inflate(R.layout.item_profile_company, null, true)

        val txtTitle = view.findViewById<TextView>(R.id.tv_spinner_company_text)
        txtTitle.setText(rowItem)

        return view
    }

    /**
     * Reuses convertView when one is given. Reads text from the list property, so list must have
     * at least as many entries as the adapter reports.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_profile_company, null)
        }

        val tvPatientName = convertView!!.findViewById<TextView>(R.id.tv_spinner_company_text)
        tvPatientName.text = list[position]

        return convertView
    }

}
