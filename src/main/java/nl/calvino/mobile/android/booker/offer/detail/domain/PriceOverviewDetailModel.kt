/*
 * Holds display text for one journey: origin, destination, times, date, description, the total
 * price and the list of per-item price rows.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

data class PriceOverviewDetailModel(
    val originName: String,
    val destinationName: String,
    val departureTime: String,
    val arrivalTime: String,
    val priceDataList: List<PriceOverviewDetailSingleModel>,
    val totalPrice: String,
    val dateString: String,
    val itemDescription: String
)
