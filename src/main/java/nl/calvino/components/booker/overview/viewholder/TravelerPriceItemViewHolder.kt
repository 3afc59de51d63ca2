/*
 * Wraps a TravelerPriceView as a list row. Instances are built only through create, and bind hands
 * the traveler straight to the view.
 */
package nl.calvino.components.booker.overview.viewholder

import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.booker.overview.view.TravelerPriceView
import nl.calvino.networking.order.utils.OrderTravelerInformation

class TravelerPriceItemViewHolder private constructor(val view: TravelerPriceView) :
    RecyclerView.ViewHolder(view) {

    fun bind(orderTravelerInformation: OrderTravelerInformation) {
        view.bind(orderTravelerInformation)
    }

    companion object {
        fun create(
            view: TravelerPriceView
        ): TravelerPriceItemViewHolder {
            return TravelerPriceItemViewHolder(view)
        }
    }
}
