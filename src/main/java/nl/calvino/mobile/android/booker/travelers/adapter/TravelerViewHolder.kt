/*
 * Fills one RecyclerView row from a TravelerItem. Taps on the row's delete, age-group and
 * discount-card areas go to adapter-supplied callbacks, each receiving the item's index. bind sets
 * the texts, listeners and visibility on every call, so a reused holder shows its current item.
 */
package nl.calvino.mobile.android.booker.travelers.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.nshispeed.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem
import nl.calvino.utils.click
import nl.calvino.utils.showIf

class TravelerViewHolder(
    itemView: View,
    private val onDelete: (Int) -> Unit,
    private val onModifyAgeGroup: (Int) -> Unit,
    private val onModifyDiscountCards: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val travelerNumber = itemView.findViewById<TextView>(R.id.traveler_number)
    private val ageName = itemView.findViewById<TextView>(R.id.traveler_age_name)
    private val ageDescription = itemView.findViewById<TextView>(R.id.traveler_age_description)
    private val delete = itemView.findViewById<ImageView>(R.id.traveler_delete)
    private val ageGroup = itemView.findViewById<View>(R.id.age_group_container)
    private val discountCards = itemView.findViewById<View>(R.id.loyalty_cards_container)

    fun bind(travelerItem: TravelerItem) {
        // index is zero-based and is shown one-based, so index 0 displays "1.".
        travelerNumber.text = "${travelerItem.index + 1}."
        ageName.text = travelerItem.ageName
        ageDescription.text = travelerItem.ageDescription

        // Each listener captures travelerItem.index at bind time, so a tap reports the index of
        // the item that was last bound.
        delete.click { onDelete(travelerItem.index) }
        ageGroup.click { onModifyAgeGroup(travelerItem.index) }
        discountCards.click { onModifyDiscountCards(travelerItem.index) }

        // showIf gets false for the first traveler (index 0) and true for every later one.
        delete.showIf(travelerItem.index > 0)
        // This is the same feature toggle that BookerActivity checks before showing discount-card
        // counts. Here it is read from Preferences directly on each bind.
        discountCards.showIf(Preferences.isFeatureSupported(Feature.ENABLE_TRAVELER_DISCOUNT_CARDS))
    }
}
