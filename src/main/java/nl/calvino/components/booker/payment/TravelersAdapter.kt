/*
 * Maps a fixed list of travelers to RecyclerView rows, inflating one traveler item layout per row
 * and passing each traveler to TravelerViewHolder for display.
 */
package nl.calvino.components.booker.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.booker.payment.viewholder.TravelerViewHolder
import nl.calvino.networking.order.utils.OrderTravelerInformation

class TravelersAdapter(private val travelers: List<OrderTravelerInformation>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All rows share one view type, so any holder can be recycled for any position.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.view_booker_payment_traveler_item, parent, false)
        return TravelerViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val traveler = travelers[position]
        // The cast holds because onCreateViewHolder only ever creates TravelerViewHolder.
        return (holder as TravelerViewHolder).setValues(traveler)
    }

    override fun getItemCount(): Int { return travelers.size }
}
