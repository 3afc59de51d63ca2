/*
 * Fills one flex-level row with a title, a price, a description, an optional bulleted extra list
 * and a fare-conditions button that opens a web view dialog. Its fields are looked up once per
 * inflated view. The holder starts out deselected, and update must run on every bind. Update
 * reapplies every view's state, so a recycled view keeps nothing from its previous item, and it
 * finishes by applying the item's isSelected styling.
 */
package nl.calvino.mobile.android.booker.offer.detail.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.fragments.WebViewDialogFragment
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.mobile.android.booker.offer.detail.domain.FlexItemModel
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceValue
import nl.calvino.utils.hide
import nl.calvino.utils.show

/**
 * Suppresses the lint warning on text built at runtime, such as the bullet list in update.
 */
@SuppressLint("SetTextI18n")
class OfferDetailFlexViewHolder(
        itemView: View,
        val activity: FragmentActivity
) : RecyclerView.ViewHolder(itemView) {

    private val flexTitleTextViewExtended: TextViewExtended = itemView.findViewById(R.id.flexTitle)
    private val flexSelectButtonView: View = itemView.findViewById(R.id.flexSelectButton)
    private val flexPriceTextViewExtended: TextViewExtended = itemView.findViewById(R.id.flexPrice)
    private val flexDescriptionTextViewExtended: TextViewExtended = itemView.findViewById(R.id.flexDescription)
    private val flexDescriptionExtraTextViewExtended: TextViewExtended = itemView.findViewById(R.id.flexDescriptionExtra)
    private val flexTariffConditionsButton: ConstraintLayout = itemView.findViewById(R.id.flexTariffConditionsButton)

    /**
     * Makes a new view look unselected before its first update.
     */
    init {
        deSelect()
    }

    private fun deSelect() {
        onSelectedChangeListener(false)
    }

    fun update(item: FlexItemModel) {
        flexTitleTextViewExtended.text = item.title
        // Included shows a localized string and Price shows its own text. NoPrice sets null, which
        // clears any price left over from a recycled view.
        flexPriceTextViewExtended.text = when (val priceValue = item.priceValue) {
            is PriceValue.Included -> activity.getString(R.string.travel_offers_detail_included)
            is PriceValue.Price -> priceValue.price
            is PriceValue.NoPrice -> null
        }
        flexDescriptionTextViewExtended.text = item.description
        // With messages ["A", "B"] the text becomes "• " plus the limited-exchange string, then "•
        // A" and "• B", each on its own line.
        if (item.includesTariffContingent) {
            flexDescriptionExtraTextViewExtended.show()
            flexDescriptionExtraTextViewExtended.text = listOf(
                    activity.getString(R.string.offer_exchange_not_possible_very_limited),
                    *item.messages.toTypedArray()
            )
                    .map { "\u2022 $it" }
                    .joinToString(separator = "\n")
        } else {
            // Hiding the list matters for recycled views, which could otherwise show the previous
            // item's list.
            flexDescriptionExtraTextViewExtended.hide()
        }

        // The listener is replaced on each bind so that it opens the URL of the current item.
        flexTariffConditionsButton.setOnClickListener {
            val title = activity.getString(R.string.travel_offer_detail_fare_conditions)
            WebViewDialogFragment.newInstance(
                    title,
                    item.tariffConditionUrl
            )
            .show(activity.supportFragmentManager, TAG_FARE_CONDITIONS)
        }

        // This runs last so that the item's own selection overrides the deselected state set in
        // init.
        onSelectedChangeListener(item.isSelected)
    }

    private fun onSelectedChangeListener(isSelected: Boolean) {
        // The background starts as border-only and changes only when the row is selected. The font
        // type is 5 when selected and 4 otherwise, and it is applied to both the title and the
        // price.
        var background = R.drawable.travelofferdetail_circle_background_border_only
        val fontType: Int
        when {
            isSelected -> {
                background = R.drawable.travelofferdetail_circle_background_selected
                fontType = 5
            }
            else -> fontType = 4
        }
        flexSelectButtonView.background = ContextCompat.getDrawable(activity, background)
        flexTitleTextViewExtended.updateFont(activity, fontType)
        flexPriceTextViewExtended.updateFont(activity, fontType)
    }

    companion object {
        /**
         * This tag names the fare-conditions dialog in the activity's support fragment manager.
         */
        private const val TAG_FARE_CONDITIONS = "FareConditions"
    }
}
