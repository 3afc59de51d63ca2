/*
 * Shows a scrollable list of travel offers, with at most one action row above them and at most one
 * below. A top row asks for earlier offers when the response has a previous marker, or otherwise
 * for the previous day part unless it is morning; the bottom row mirrors this with the next marker
 * and evening. The init block fixes how many extra rows exist, getItemViewType picks each row's
 * kind from those counts, and onBindViewHolder wires the matching callback. Offer positions are
 * shifted by the top count to index the offer list.
 */
package nl.calvino.mobile.android.booker.offer.overview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import nl.dortaren.travelplanner.planatrip.connections.TransportImageFactory
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.utils.ScreenDensityUtil
import nl.calvino.components.booker.offer.overview.DayPart
import nl.calvino.components.booker.offer.overview.TravelOfferViewHolder
import nl.calvino.components.databinding.ViewBookerOfferOverviewListItemBinding
import nl.calvino.external.IndicationType
import nl.calvino.external.LegType
import nl.calvino.networking.offers.utils.OfferInformation
import nl.calvino.networking.offers.utils.OfferLegInformation
import nl.calvino.networking.offers.utils.OffersInformation
import nl.dortaren.travelplanner.R as TravelPlannerR
import nl.calvino.components.R as ComponentsR

/**
 * The offers value is read only in the init block, so assigning a new value later does not change
 * the rows shown.
 */
class OffersAdapter(
    var offers : OffersInformation,
    val dayPart: DayPart = DayPart.AFTERNOON,
    private val context : Context,
    private val priceIndication : IndicationType,
    private val price : String,
    val nextSearch: () -> Unit,
    val prevSearch: () -> Unit,
    val nextDayPartSearch: () -> Unit,
    val prevDayPartSearch: () -> Unit,
    val handleOnClick: (OfferInformation) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the same list object as offers.offerInformationList, cast to a mutable list; the
     * adapter only reads it.
     */
    private var offerList: MutableList<OfferInformation> = ArrayList()
    private var nextEntry: String? = null
    private var prevEntry: String? = null
    /**
     * Each of these two counts is either 0 or 1, and together they frame the offer rows in
     * getItemCount.
     */
    private var bottomNonOfferItemCount = 0
    private var topNonOfferItemCount = 0

    companion object{
        private const val TYPE_ITEM_CELL = 0
        private const val TYPE_ITEM_NEXT = 1
        private const val TYPE_ITEM_PREV = 2
        private const val TYPE_ITEM_NEXT_DAY_PART = 3
        private const val TYPE_ITEM_PREV_DAY_PART = 4
    }

    init {
        offerList = offers.offerInformationList as MutableList<OfferInformation>

        nextEntry= offers.nextOffers
        prevEntry= offers.prevOffers

        //at most one extra item below and one above the offers
        if(nextEntry != null) bottomNonOfferItemCount = 1
        // For example, AFTERNOON with no next marker still gets a bottom day-part row, while
        // EVENING with no next marker gets none.
        if(dayPart != DayPart.EVENING)bottomNonOfferItemCount = 1
        if(prevEntry != null) topNonOfferItemCount = 1
        if(dayPart != DayPart.MORNING)topNonOfferItemCount = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {

            // The next and next-day-part rows use the same layout, as do the two previous rows;
            // only the click callback set in onBindViewHolder differs.
            TYPE_ITEM_NEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(ComponentsR.layout.view_booker_offer_overview_next_item, parent, false)
                return ViewHolderExtra(view)
            }

            TYPE_ITEM_PREV -> {
                val view = LayoutInflater.from(parent.context).inflate(ComponentsR.layout.view_booker_offer_overview_prev_item, parent, false)
                return ViewHolderExtra(view)
            }

            TYPE_ITEM_NEXT_DAY_PART ->{
                val view = LayoutInflater.from(parent.context).inflate(ComponentsR.layout.view_booker_offer_overview_next_item, parent, false)
                return ViewHolderExtra(view)
            }

            TYPE_ITEM_PREV_DAY_PART ->{
                val view = LayoutInflater.from(parent.context).inflate(ComponentsR.layout.view_booker_offer_overview_prev_item, parent, false)
                return ViewHolderExtra(view)
            }

            TYPE_ITEM_CELL -> {
                val binding = ViewBookerOfferOverviewListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return TravelOfferViewHolder(binding)
            }

            else ->{
                val binding = ViewBookerOfferOverviewListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return TravelOfferViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The checks repeat the init conditions, so a previous marker takes precedence over the
        // day-part row. When neither applies, position 0 falls through to an offer cell.
        if (position <= 0) {
            if (prevEntry != null) return TYPE_ITEM_PREV
            if (this.dayPart != DayPart.MORNING) return TYPE_ITEM_PREV_DAY_PART
        }
        // For example, with a top row and 3 offers, positions 1 to 3 are offers and position 4 is
        // the bottom row, so the item count is 5.
        if (position >= offerList.size + topNonOfferItemCount) {
            if (nextEntry != null) return TYPE_ITEM_NEXT
            if (this.dayPart != DayPart.EVENING) return TYPE_ITEM_NEXT_DAY_PART
        }
        return TYPE_ITEM_CELL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)){
            TYPE_ITEM_CELL ->{
                val offerInformation = getOfferInformationByItemPosition(position)
                (holder as TravelOfferViewHolder).apply {
                    // The colour comes from the single price indication passed to the adapter, so
                    // every offer row gets the same line colour.
                    this.indicationLineColor = ColorUtil.getColorFromIndication(context, priceIndication)
                    this.itineraryImageViewList = makeImageViewList(offerInformation.offerLegInformation)
                    this.setTravelOffer(offerInformation)
                    // The click handler captures the offer bound at this position, not the
                    // position itself.
                    this.setOnClickListener {
                        handleOnClick(offerInformation)
                    }
                }
            }

            TYPE_ITEM_NEXT ->{
                (holder as ViewHolderExtra).apply {
                    // Action rows carry no data; binding only attaches the search callback.
                    itemView.setOnClickListener {
                        nextSearch()
                    }
                }
            }

            TYPE_ITEM_PREV ->{
                (holder as ViewHolderExtra).apply {
                    itemView.setOnClickListener {
                        prevSearch()
                    }
                }
            }

            TYPE_ITEM_NEXT_DAY_PART ->{
                (holder as ViewHolderExtra).apply {
                    itemView.setOnClickListener {
                        nextDayPartSearch()
                    }
                }
            }

            TYPE_ITEM_PREV_DAY_PART ->{
                (holder as ViewHolderExtra).apply {
                    itemView.setOnClickListener {
                        prevDayPartSearch()
                    }
                }
            }
        }
    }

    private fun makeImageViewList(offerLegInformationList: List<OfferLegInformation>): List<ImageView> {
        val imageViewList: MutableList<ImageView> = ArrayList()
        for (offerLegInformation in offerLegInformationList) {
            imageViewList.add(makeImageView(offerLegInformation))
        }
        return imageViewList
    }

    private fun makeImageView(offerLegInformation: OfferLegInformation): ImageView {
        val imageRes: Int
        // An icon is looked up by category and carrier only when both are present, falling back to
        // the train icon when the lookup finds none. Otherwise taxi legs get the taxi icon and
        // every other leg gets the train icon.
        imageRes = if (offerLegInformation.carrier != null && offerLegInformation.category != null) {
            val optionalImageResource = TransportImageFactory.getImageResourceByCategory(offerLegInformation.category, offerLegInformation.carrier)
            if (optionalImageResource.isPresent) {
                optionalImageResource.get()
            } else {
                TravelPlannerR.drawable.ic_train
            }
        } else if (offerLegInformation.type == LegType.TAXI) {
            TravelPlannerR.drawable.ic_taxi
        } else {
            TravelPlannerR.drawable.ic_train
        }
        // A new ImageView is created on every bind, with wrap-content width, full height and an
        // 8-unit right margin converted to pixels.
        return ImageView(context).apply {
            this.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply { rightMargin = ScreenDensityUtil.convertToPixels(8f) }
            this.setImageResource(imageRes)
        }
    }

    override fun getItemCount(): Int = topNonOfferItemCount + offerList.size + bottomNonOfferItemCount

    /**
     * The position must be an offer row: with a top row, position 1 maps to offerList[0], and an
     * action-row position would fall outside the list.
     */
    fun getOfferInformationByItemPosition(position: Int): OfferInformation {
        return offerList[position - topNonOfferItemCount]
    }

    /**
     * A plain holder for the action rows, whose views need no binding beyond a click listener.
     */
    class ViewHolderExtra(itemView: View) : RecyclerView.ViewHolder(itemView)
}
