/*
 * Binds one offer to a list row. setTravelOffer first resets the row to a default state, then
 * fills in times, delays and duration, and shows each class price only when it is present. When
 * the offer has a status title, the prices are replaced by that title. The indication line colour
 * and the itinerary image views are fields that are read during binding, so they must be set
 * before setTravelOffer to take effect. setOnClickListener reports the id of whichever offer is
 * bound at tap time, so the listener stays correct after the holder is rebound.
 */
package nl.calvino.components.booker.offer.overview

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.databinding.ViewBookerOfferOverviewListItemBinding
import nl.calvino.networking.offers.utils.OfferInformation
import nl.calvino.utils.strings.toHtml

/**
 * [RecyclerView.ViewHolder] used to show [OfferInformation]
 */
class TravelOfferViewHolder(private val binding: ViewBookerOfferOverviewListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var offerInformation: OfferInformation? = null

    var itineraryImageViewList: List<ImageView> = mutableListOf()

    @ColorInt
    var indicationLineColor: Int = 0

    fun setTravelOffer(offer: OfferInformation) {
        offerInformation = offer
        binding.secondClassLabelTextView.text = itemView.context.getString(R.string.second_class_label).toHtml()
        binding.firstClassLabelTextView.text = itemView.context.getString(R.string.first_class_label).toHtml()
        // Resets visibilities first because a recycled holder keeps whatever state the previous
        // offer left.
        binding.indicationLine.visibility = View.INVISIBLE
        binding.priceLayout.visibility = View.VISIBLE
        binding.callToBook.visibility = View.INVISIBLE

        binding.departureTextView.text = offer.departureHourString
        binding.arrivalTextView.text = offer.arrivalHourString
        binding.departureDelayTextView.text = offer.departureDelayString
        binding.arrivalDelayTextView.text = offer.arrivalDelayString
        binding.durationTextView.text = offer.durationString

        val priceInfoSecond = offer.secondClassPrice.priceInformation
        val priceInfoFirst = offer.firstClassPrice.priceInformation

        if (priceInfoSecond != null) {
            binding.secondClassPriceTextView.text = priceInfoSecond
            binding.secondClassPriceTextView.visibility = View.VISIBLE
            binding.secondClassLabelTextView.visibility = View.VISIBLE
        } else {
            binding.secondClassPriceTextView.visibility = View.INVISIBLE
            binding.secondClassLabelTextView.visibility = View.INVISIBLE
        }

        if (priceInfoFirst != null) {
            binding.firstClassPriceTextView.text = priceInfoFirst
            binding.firstClassPriceTextView.visibility = View.VISIBLE
            binding.firstClassLabelTextView.visibility = View.VISIBLE
        } else {
            binding.firstClassPriceTextView.visibility = View.INVISIBLE
            binding.firstClassLabelTextView.visibility = View.INVISIBLE
        }

        binding.offerStatusTitle.visibility =
            if (offer.status?.title.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

        // A non-null but blank title still hides the prices and may show callToBook, while the
        // title itself stays invisible through the check above.
        if (offer.status?.title != null) {
            binding.offerStatusTitle.text = offer.status?.title
            binding.priceLayout.visibility = View.INVISIBLE

            binding.callToBook.visibility =
                if (offer.status?.canCallBooking == true) View.VISIBLE else View.GONE
        }
        binding.transferTextView.text = offer.transfers.toString()

        // Only a second-class price turns the line on: an offer with just a non-empty first-class
        // price passes the outer check but keeps the line invisible from the reset.
        if (priceInfoSecond != null || priceInfoFirst != null && priceInfoFirst.isNotEmpty()) {
            if (priceInfoSecond != null) {
                binding.indicationLine.setBackgroundColor(indicationLineColor)
                binding.indicationLine.visibility = View.VISIBLE
            }
        } else {
            binding.indicationLine.visibility = View.INVISIBLE
        }

        binding.additionalFeeView.visibility =
            if (offer.additionalFee == true) View.VISIBLE else View.INVISIBLE

        // Clears the views added by the previous bind before re-adding the list.
        binding.logoLayout.removeAllViews()

        itineraryImageViewList.forEach {
            binding.logoLayout.addView(it)
        }
    }

    fun setOnClickListener(function: ((String) -> Unit)) {
        itemView.setOnClickListener {
            // An unbound row reports an empty id.
            function(offerInformation?.id ?: "")
        }
    }
}
