/*
 * Binds a fixed list of disruptions to RecyclerView rows with one row layout. Each row shows an
 * icon, a title and a subtitle, and opens its disruption through OnDisruptionClickListener when
 * tapped. The list is read at every bind and never observed, so a caller that changes it must
 * notify the adapter.
 */
package nl.calvino.mobile.android.disruption

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.dortaren.travelplanner.R
import nl.calvino.mobile.travelinformation.disruption.Disruption
import nl.calvino.mobile.travelinformation.disruption.DisruptionType

/**
 * The context goes to click listeners. Inflation uses the parent's context instead.
 */
class DisruptionsAdapter(private val disruptions: List<Disruption>,
                         private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_disruption_row, parent, false)
        return DisruptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates DisruptionViewHolder.
        val disruptionViewHolder = holder as DisruptionViewHolder

        // A new listener is set on every bind, so a recycled row opens the item now at its
        // position rather than an earlier one.
        disruptionViewHolder.view.setOnClickListener(OnDisruptionClickListener(context, item))

        // Any type other than INCIDENT gets the maintenance icon, matching DisruptionItemActivity.
        val iconRes = if (item.type == DisruptionType.INCIDENT) R.drawable.icon_incident_large else R.drawable.icon_maintenance_large
        disruptionViewHolder.icon.setImageResource(iconRes)
        disruptionViewHolder.title.text = item.title
        disruptionViewHolder.subtitle.text = item.subtitle
    }

    override fun getItemCount(): Int {
        return disruptions.size
    }

    private fun getItem(position: Int): Disruption {
        return disruptions[position]
    }

    /**
     * Looks up its child views once when the holder is created, so binding reuses them without
     * searching again.
     */
    class DisruptionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
    }
}
