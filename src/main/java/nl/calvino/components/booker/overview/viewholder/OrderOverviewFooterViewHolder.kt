/*
 * Holds the footer row of the order overview list, exposing its proceed button to whoever binds
 * the list and always reporting isValid as false.
 */
package nl.calvino.components.booker.overview.viewholder

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import nl.calvino.components.R
import nl.calvino.components.booker.overview.OrderOverviewViewHolderInterface

/**
 * Purpose: handles the footer view.
 */
class OrderOverviewFooterViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    OrderOverviewViewHolderInterface {

    val btnProceed: Button = itemView.findViewById(R.id.btnProceed)

    override fun isValid(): Boolean = false
}
