/*
 * Shows a fixed list of flex items as rows inflated from one layout and drawn by
 * OfferDetailFlexViewHolder. Tapping a row hands its item to the itemSelected callback and then
 * redraws every row, so each holder re-reads its item's isSelected. The adapter itself never
 * changes any selection state.
 */
package nl.calvino.mobile.android.booker.offer.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.mobile.android.booker.offer.detail.domain.FlexItemModel

class FlexAdapter(
        private val activity: FragmentActivity,
        private val flexItems: List<FlexItemModel>,
        private val itemSelected: (FlexItemModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_booker_offer_detail_flex_level_item, parent, false)
        return OfferDetailFlexViewHolder(view, activity)
    }

    override fun getItemCount() = flexItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates OfferDetailFlexViewHolder.
        flexItems[position].also { flexLevels ->
            (holder as OfferDetailFlexViewHolder).update(flexLevels)
        }
        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound, and the full redraw after each tap
            // rebinds it.
            setSelectedItem(position)
        }
    }

    private fun setSelectedItem(position: Int) {
        flexItems[position].also { flexLevels ->
            itemSelected.invoke(flexLevels)
        }
        // A full redraw lets selection changes made in the callback show on every row, so the old
        // highlight is cleared.
        notifyDataSetChanged()
    }
}
