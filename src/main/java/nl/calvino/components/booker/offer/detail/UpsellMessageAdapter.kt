/*
 * Shows a list of upsell message strings in a RecyclerView, one row per string. Each row is
 * inflated from a single item layout and filled by ItemUpSellMessageViewHolder with the string at
 * its position.
 */
package nl.calvino.components.booker.offer.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R

class UpsellMessageAdapter(
    val context: Context,
    val upsellMessage: List<String>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemUpSellMessageViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = upsellMessage[position]
        (holder as ItemUpSellMessageViewHolder).setItem(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val baseView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_booker_offer_detail_comfort_class_upsell_item, parent, false)
        return ItemUpSellMessageViewHolder(baseView)
    }

    override fun getItemCount(): Int {
        return upsellMessage.size
    }

}
