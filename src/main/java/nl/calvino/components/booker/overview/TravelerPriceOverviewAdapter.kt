/*
 * RecyclerView adapter with one row per traveler, each a new TravelerPriceView wrapped by its view
 * holder and bound to the traveler at the same index.
 */
package nl.calvino.components.booker.overview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.booker.overview.view.TravelerPriceView
import nl.calvino.components.booker.overview.viewholder.TravelerPriceItemViewHolder
import nl.calvino.networking.order.utils.OrderTravelerInformation

class TravelerPriceOverviewAdapter : RecyclerView.Adapter<TravelerPriceItemViewHolder>() {

    /**
     * Assigning this list sends no change notification; rows show it only when the RecyclerView
     * next binds.
     */
    var travelers: List<OrderTravelerInformation> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TravelerPriceItemViewHolder {
        return TravelerPriceItemViewHolder.create(TravelerPriceView(parent.context))
    }

    override fun onBindViewHolder(holder: TravelerPriceItemViewHolder, position: Int) {
        holder.bind(travelers[position])
    }

    override fun getItemCount() = travelers.size
}
