/*
 * Preview-only sample data: the PreviewNV annotation for previews with a background, fixed display
 * strings, and a price overview built from them; all values are preformatted text, not computed.
 */
package nl.calvino.mobile.android.booker.offer.detail

import androidx.compose.ui.tooling.preview.Preview
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailAttachedDiscount
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailModel
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailSingleModel

/**
 * Sample values for the offer detail previews.
 */
@Preview(name = "NV", showBackground = true)
annotation class PreviewNV

internal const val DUMMY_TEXT = "€ 49,00"
internal const val DUMMY_TEXT_WITH_WIDTH = "Adult, 2nd class, semi-flex"
internal const val DUMMY_DATE = "Fri 12 Jun"
internal const val DUMMY_STATION_ORIGIN = "Amsterdam Centraal"
internal const val DUMMY_STATION_DESTINATION = "Paris Nord"
internal const val DUMMY_DEPARTURE_TIME = "08:16"
internal const val DUMMY_ARRIVAL_TIME = "11:35"

/**
 * One price row whose title and single attached discount both use the long sample text, with €
 * 49,00 as its price.
 */
internal val dummyPriceDetailSingleModel = PriceOverviewDetailSingleModel(
    title = DUMMY_TEXT_WITH_WIDTH,
    newPrice = DUMMY_TEXT,
    discounts = listOf(PriceOverviewDetailAttachedDiscount(discountText = DUMMY_TEXT_WITH_WIDTH, isAttached = true)),
)

/**
 * Lists the same row twice, so totalPrice € 98,00 is 2 × € 49,00; it is a literal and does not
 * follow DUMMY_TEXT if that changes.
 */
internal val PRICES_TAB_RESULT = PriceOverviewDetailModel(
    originName = DUMMY_STATION_ORIGIN,
    destinationName = DUMMY_STATION_DESTINATION,
    departureTime = DUMMY_DEPARTURE_TIME,
    arrivalTime = DUMMY_ARRIVAL_TIME,
    priceDataList = listOf(dummyPriceDetailSingleModel, dummyPriceDetailSingleModel),
    totalPrice = "€ 98,00",
    dateString = DUMMY_DATE,
    itemDescription = DUMMY_TEXT_WITH_WIDTH,
)
