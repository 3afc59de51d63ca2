/*
 * Shows one traveler row: the passenger type title, and the contact's name and surname joined by a
 * single space.
 */
package nl.calvino.components.booker.payment.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.networking.order.utils.OrderTravelerInformation

class TravelerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once when the holder is created, so binding a recycled row does no view searches.
     */
    val txtTravelerType = itemView.findViewById<TextViewExtended>(R.id.lblTravelerType)
    val txtTravelerContactName = itemView.findViewById<TextViewExtended>(R.id.txtTravelerContactName)

    fun setValues(travelerInformation: OrderTravelerInformation) {
        txtTravelerType.text(travelerInformation.passengerTypeTitle)
        txtTravelerContactName.text("${travelerInformation.orderContact.name} ${travelerInformation.orderContact.surname}")
    }
}
