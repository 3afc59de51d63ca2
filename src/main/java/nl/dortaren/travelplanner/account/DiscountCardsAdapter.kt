/*
 * Turns a fixed list of DiscountCard items into a RecyclerView with one DiscountCardRowView per
 * card. Each row is filled by update and forwards taps to the optional click listener. The view
 * model is passed to every row as given, and may be null.
 */
package nl.dortaren.travelplanner.account

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.calvino.mobile.api.models.account.DiscountCard

class DiscountCardsAdapter(
	private val discountCards: List<DiscountCard>,
	private val context: Context,
	private val discountCardViewModel: DiscountCardViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Null means taps do nothing. It is read at tap time, so assigning it after the adapter is
	 * attached still works.
	 */
	var onDiscountCardClickListener: OnDiscountCardClickListener? = null

	/**
	 * viewType is ignored because every row uses the same view type.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return ViewHolderDiscoundCardRowView(
				DiscountCardRowView(context, null, discountCardViewModel)
		)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val discountCard = getItem(position)

		// The cast holds only because onCreateViewHolder creates every holder.
		with (holder as ViewHolderDiscoundCardRowView) {
			discountCardRowView.update(discountCard)
			// The click handler captures the bound position and looks the card up again when the
			// row is tapped.
			discountCardRowView.setOnClickListener { onDiscountCardClickListener?.onClick(getItem(position)) }
		}
	}

	override fun getItemCount(): Int {
		return discountCards.size
	}

	private fun getItem(position: Int): DiscountCard {
		return discountCards[position]
	}

	class ViewHolderDiscoundCardRowView(val discountCardRowView: DiscountCardRowView) : RecyclerView.ViewHolder(discountCardRowView)
}
