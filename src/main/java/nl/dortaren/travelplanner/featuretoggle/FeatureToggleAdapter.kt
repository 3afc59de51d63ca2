/*
 * Binds the feature-to-state map to a ListView, one row per entry. Each row shows a title, an
 * explanation and a switch whose changes go to FeatureToggleService.updateFeature.
 */
package nl.dortaren.travelplanner.featuretoggle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import nl.dortaren.travelplanner.R

class FeatureToggleAdapter(val context : Context,
                           private val featureToggleValue : Map<Feature, Boolean>,
                           private val featureToggleService: FeatureToggleService) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // Inflate the cell layout
        val view = convertView ?:LayoutInflater.from(context).inflate(R.layout.cell_feature_toggle, parent, false)

        // Get the selected feature item
        val item = getItem(position)

        val title: TextView = view.findViewById(R.id.titleFeature)
        val informationText: TextView = view.findViewById(R.id.informationText)
        val switch: SwitchCompat = view.findViewById(R.id.featureToggleSwitch)

        // The listener is replaced before isChecked is set, so a recycled row's old listener
        // cannot receive this row's state for another feature. Setting isChecked then calls the
        // new listener only if the state actually flips.
        switch.setOnCheckedChangeListener { _, isChecked -> featureToggleService.updateFeature(item.key, isChecked) }

        title.text = item.key.toggleTitle
        informationText.text = item.key.toggleInformationText
        // item.value comes from the map built when the screen opened, so rebinding a row shows
        // that snapshot, not any state set by a later toggle.
        switch.isChecked = item.value

        return view
    }

    override fun getItem(position: Int): Map.Entry<Feature, Boolean> {
        return featureToggleValue.entries.elementAt(position)
    }

    override fun getItemId(position: Int): Long = 0

    override fun getCount(): Int {
        return featureToggleValue.size
    }
}
