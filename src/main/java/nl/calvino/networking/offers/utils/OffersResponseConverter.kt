package nl.calvino.networking.offers.utils

import java.util.Date
import java.util.concurrent.TimeUnit

import nl.calvino.extensions.toHourString
import nl.calvino.extensions.toDate
import nl.calvino.external.ComfortClassOffer
import nl.calvino.external.LegType
import nl.calvino.external.Offer
import nl.calvino.external.Offers
import nl.calvino.external.StrippedLeg

/**
 * Simple class that converts the [Offers] from the network to [OffersInformation].
 * Places together all relevant information so only this class has to be processed.
 */
class OffersResponseConverter {

    /**
     * This method converts of [offers] to [OffersInformation] object
     * and returns an [OffersInformation] object.
     *
     * @param offers [Offers] to convert.
     *
     * @return a [OffersInformation].
     */
    fun convertResponse(offers: Offers): OffersInformation {
        val offersInformation = OffersInformation()

        //Place previous and next cursors
        offersInformation.nextOffers = offers.next
        // The cursors are copied unchanged and stay null when the response has none.
        offersInformation.prevOffers = offers.prev

        //Create collections of offer information
        for (offer in offers.offers)
            // Offers keep the order in which the response lists them.
            offersInformation.offerInformationList.add((createOfferInformation(offer)))

        return offersInformation
    }

    /**
     * This method is used to create an [OfferInformation] object
     * that contains all the relevant information of the [offer].
     *
     * @param offer [Offer] to convert.
     *
     * @return a [OfferInformation]
     */
    private fun createOfferInformation(offer: Offer): OfferInformation {
        //Create date objects
        val departure = offer.departure?.toDate()
        val arrival = offer.arrival?.toDate()
        //Get delay
        val departureDelay = offer.origin?.departureDelay ?: 0
        // A missing origin or destination counts as no delay.
        val arrivalDelay = offer.destination?.arrivalDelay ?: 0
        //Create time and delay strings
        var departureDelayString = ""
        var arrivalDelayString = ""
        // An unparsable or missing time gives an empty string instead of null.
        val departureString = departure?.toHourString ?: ""
        val arrivalString = arrival?.toHourString ?: ""

        // A delay is shown only when positive. Zero, a negative value or a missing origin or
        // destination leaves the string empty.
        if (departureDelay > 0)
            departureDelayString = "+${departureDelay}"
        if (arrivalDelay > 0)
            arrivalDelayString = "+${arrivalDelay}"
        //Create string indicating the total duration of this trip.
        val durationString = createHourDifferenceString(arrival, departure)
        //Create offer information
        val offerPriceInformationSecondClass = getOfferPriceInformation(
            offer.price?.secondClass,
            offer.price?.additionalFee ?: false
        )
        // Both comfort classes carry the same additionalFee flag, taken once from the offer price.
        val offerPriceInformationFirstClass = getOfferPriceInformation(
            offer.price?.firstClass,
            offer.price?.additionalFee ?: false
        )
        //Get information about the legs involved
        val numberOfTransfers = offer.numberOfTransfers
        // Read from the same additionalFee flag as the price information. It is false when the
        // offer has no price.
        val regionalDelays = offer.price?.additionalFee ?: false


        val offerLegInformationList = createOfferLegInformationLegList(offer.legs)

        //Create status
        val offerStatus = OfferStatus(
            offer.status.title,
            offer.status.message,
            offer.status.isBookableOffer,
            offer.status.canCallBooking,
            offer.status.shouldBookViaNsDomestic
        )

        val offerDetails = offer.details

        return OfferInformation(
            offer.id, departureString, arrivalString, departureDelayString, arrivalDelayString, durationString,
            offerPriceInformationSecondClass, offerPriceInformationFirstClass, numberOfTransfers,
            offerLegInformationList, regionalDelays, offerDetails, offerStatus
        )
    }

    /**
     * This method creates a string that reflects the hours and minutes between both dates.
     *
     * @param arrivalDate [Date] object indicating the arrival time (end time).
     * @param departureDate [Date] object indicating the departure time (start time).
     *
     * @return a [String]
     */
    private fun createHourDifferenceString(arrivalDate: Date?, departureDate: Date?): String {
        // Either time missing gives an empty duration rather than a partial one.
        if (arrivalDate == null || departureDate == null) return ""

        //String will be <h>u <mm>m
        val difference = arrivalDate.time - departureDate.time
        // Whole minutes left after the full hours, so 150 minutes gives hours 2 and minutes 30,
        // shown as "2u 30m". When arrival is before departure both parts are negative: -90 minutes
        // gives "-1u -30m".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(difference) % TimeUnit.HOURS.toMinutes(1)
        val hours = TimeUnit.MILLISECONDS.toHours(difference)
        //Place 0 in front of minutes if they are lower than 10
        val minutesString = String.format("%02d", minutes)
        val hoursString = hours

        return "${hoursString}u ${minutesString}m"
    }

    /**
     * This methods creates an [OfferPriceInformation]
     * based on the [comfortClassOffer] and [additionalFee].
     *
     * @param comfortClassOffer [ComfortClassOffer] to retrieve the price and availability from.
     * @param additionalFee [Boolean] indicating whether this offer brings an additional cost
     * @return an [OfferPriceInformation] based on [comfortClassOffer] and [additionalFee].
     */
    private fun getOfferPriceInformation(
        comfortClassOffer: ComfortClassOffer?,
        additionalFee: Boolean
    ): OfferPriceInformation {
        val price = comfortClassOffer?.price?.displayValue
        // A missing class offer or availability counts as unavailable, and its price stays null.
        val availability = comfortClassOffer?.isAvailable ?: false

        return OfferPriceInformation(price, availability, additionalFee)
    }

    /**
     * This method retrieves information from the given [List] of [StrippedLeg]s.
     *
     * @param strippedLegs [List] of [StrippedLeg]s for a single [Offer]
     *
     * @return a [List] of [OfferLegInformation].
     */
    private fun createOfferLegInformationLegList(strippedLegs: List<StrippedLeg>): ArrayList<OfferLegInformation> {
        val legInformationList = arrayListOf<OfferLegInformation>()

        for (leg in strippedLegs) {
            // Walk and transfer legs are dropped. The result holds only the other legs, so its
            // size can be smaller than the offer's leg list.
            if (leg.type == LegType.WALK || leg.type == LegType.TRANSFER)
                continue

            val offerLegInformation =
                OfferLegInformation(leg.type, leg.modality?.category, leg.modality?.carrier)
            legInformationList.add(offerLegInformation)
        }

        return legInformationList
    }
}
