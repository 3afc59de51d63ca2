/*
 * Renders offers in a RecyclerView, with an optional earlier-offers row at the top and an optional
 * later-offers row at the bottom. The constructor reads the offer list and both markers once. Item
 * count, view types and binding are all worked out from that snapshot, and offer indices shift by
 * one when the earlier row exists. Each offer row gets the shared price, an indication color, one
 * icon per leg and a click callback, and tapping the later row calls extraSearch.
 */
package nl.calvino.mobile.android.booker.offer.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import nl.nshispeed.R
import nl.dortaren.travelplanner.planatrip.connections.TransportImageFactory
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.utils.ScreenDensityUtil
import nl.calvino.components.booker.offer.overview.TravelOfferViewHolder
import nl.calvino.guava.Optional
import nl.calvino.mobile.api.models.journey.LegType
import nl.calvino.mobile.api.models.shared.IndicationType
import nl.calvino.networking.offers.utils.OfferInformation
import nl.calvino.networking.offers.utils.OfferLegInformation
import nl.calvino.networking.offers.utils.OffersInformation

class OffersAdapter(var offers: OffersInformation,
                    private val context: Context,
                    private val priceIndication: IndicationType,
                    private val cost: Int,
                    val extraSearch: () -> Unit,
                    val handleOnClick: (OfferInformation) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var offerList: List<OfferInformation> = ArrayList()
    private var nextEntry: String? = null
    private var prevOffer: String? = null
    /**
     * Number of marker rows (0 to 2) added to the offer count; it is set only in init from the
     * markers present at construction.
     */
    private var extraItems = 0

    init {
        offerList = offers.offerInformationList
        nextEntry = offers.laterOffers
        prevOffer = offers.earlierOffers
        if (nextEntry != null) {
            extraItems++
        }
        if (prevOffer != null) {
            extraItems++
        }
    }

    /**
     * Maps each view type to its layout, and any unknown type falls back to the offer row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM_NEXT ->
                 ViewHolderExtra(LayoutInflater.from(parent.context).inflate(R.layout.view_booker_offer_overview_extra_later_item, parent, false))
            TYPE_ITEM_PREV ->
                ViewHolderExtra(LayoutInflater.from(parent.context).inflate(R.layout.view_booker_offer_overview_extra_before_item, parent, false))

            TYPE_ITEM_CELL ->
                TravelOfferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_booker_offer_overview_list_item, parent, false))
            else ->             TravelOfferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_booker_offer_overview_list_item, parent, false))
        }
    }


    /**
     * With 3 offers and both markers, position 0 is the earlier row, positions 1 to 3 are offers
     * and position 4 is the later row (4 > 3). Without the earlier marker the later row sits at
     * position 3, which is why that case uses >=.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && prevOffer != null -> TYPE_ITEM_PREV
            position > offerList.size  && nextEntry != null && prevOffer != null -> TYPE_ITEM_NEXT
            position >= offerList.size  && nextEntry != null && prevOffer == null -> TYPE_ITEM_NEXT
            else -> TYPE_ITEM_CELL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The earlier row has no offer to bind.
        if (getItemViewType(position) == TYPE_ITEM_PREV) return
        // The later row carries no offer; it only gets a listener that asks for more results.
        if (getItemViewType(position) == TYPE_ITEM_NEXT) {
            (holder as ViewHolderExtra).itemView.setOnClickListener{ extraSearch() }
        } else {
            // When the earlier row holds position 0, one is subtracted, so position 1 maps to
            // offerList[0].
            val item = getItem(if (prevOffer != null) position - 1 else position)
            val holderCell = holder as TravelOfferViewHolder
            // Price and indication color come from the constructor and are the same for every
            // offer row.
            holderCell.offerPrice = cost
            holderCell.setIndicationLineColor(ColorUtil.getColorFromIndication(context, priceIndication))
            holderCell.setItineraryImageViewList(makeImageViewList(item.offerLegInformation))
            holderCell.travelOffer = item
            holderCell.setOnClickListener { handleOnClick(item) }
        }
    }

    private fun makeImageViewList(offerLegInformationList: List<OfferLegInformation>): List<ImageView> =
        ArrayList<ImageView>().apply {
            offerLegInformationList.forEach { legInfo ->
                add(makeImageView(legInfo))
            }
        }

    private fun makeImageView(offerLegInformation: OfferLegInformation): ImageView {
        // Uses the factory's image when both carrier and category are known and the factory has
        // one, a car for taxi legs, and the train icon in all other cases.
        val image: Int = if (offerLegInformation.carrier != null && offerLegInformation.category != null) {
            val imageResourceByCategory: Optional<Int> = TransportImageFactory.getImageResourceByCategory(
                offerLegInformation.category, offerLegInformation.carrier)
            if (imageResourceByCategory.isPresent) imageResourceByCategory.get() else R.drawable.ic_icon_trein
        } else if (offerLegInformation.type == LegType.TAXI) {
            R.drawable.ic_map_car_active
        } else {
            R.drawable.ic_icon_trein
        }

        // Each icon wraps its width and fills the row height, with a right margin of 8 converted
        // by ScreenDensityUtil. A new params object is built on every call, so no two icons share
        // one.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ImageView (context).apply{
            setImageResource(image)
            layoutParams.apply {
                rightMargin = ScreenDensityUtil.convertToPixels(8f)
            }.also { this.layoutParams = it }
        }
    }

    /**
     * Offers plus marker rows, so 3 offers with both markers give 5 rows.
     */
    override fun getItemCount(): Int {
        return offerList.size + extraItems
    }

    private fun getItem(position: Int): OfferInformation {
        return offerList[position]
    }

    /**
     * Holder shared by both marker rows; it binds no data.
     */
    class ViewHolderExtra(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val TYPE_ITEM_CELL = 0
        private const val TYPE_ITEM_NEXT = 1
        private const val TYPE_ITEM_PREV = 2
    }
}
