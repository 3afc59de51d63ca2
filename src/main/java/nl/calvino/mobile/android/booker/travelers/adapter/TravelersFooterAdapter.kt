/*
 * Supplies a single add-traveler button row, or no row when adding is disabled; the button's taps
 * go to the onAdd callback through AddTravelerViewHolder.
 */
package nl.calvino.mobile.android.booker.travelers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.dortaren.travelplanner.R

internal class TravelersFooterAdapter(private val onAdd: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter refreshes only on an actual change, so setting the same value twice causes no
     * redraw.
     */
    var addTravelerEnabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddTravelerViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int = R.layout.view_travelers_add_button

    override fun getItemCount(): Int = if (addTravelerEnabled) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check guards the cast, and holders of other types are left unbound.
        if (holder is AddTravelerViewHolder) {
            holder.bind(onAdd)
        }
    }


}
