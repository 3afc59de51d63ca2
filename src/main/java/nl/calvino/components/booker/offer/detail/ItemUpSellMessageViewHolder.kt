/*
 * Holds one upsell message row for a RecyclerView. The text view is found once when the holder is
 * built, and each setItem call writes a new string into it.
 */
package nl.calvino.components.booker.offer.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.textview.MultipleFontTextViewExtended

class ItemUpSellMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val txtItemMessage =
        itemView.findViewById<MultipleFontTextViewExtended>(R.id.txtItemMessage)

    fun setItem(travelOffer: String) {
        txtItemMessage.text(travelOffer)
    }
}
