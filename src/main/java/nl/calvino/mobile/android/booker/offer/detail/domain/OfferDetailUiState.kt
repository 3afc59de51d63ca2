/*
 * Models the offer detail screen as one of three states: loading, loaded with offer details, or
 * failed with error information. The loaded state wraps OfferDetailInfo, whose fields are all
 * nullable or defaulted, so it can be built with any subset of them set.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

import nl.ns.nessie.components.message.inline.NesMessageInlineType
import nl.calvino.components.booker.offer.detail.OfferHeaderInformation
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.mobile.android.shared.viewcomponent.journeysummary.domain.JourneySummaryInfo
import nl.calvino.networking.order.utils.OrderInformation

/**
 * Sealed, so a when over these states can be exhaustive without an else branch.
 */
sealed interface OfferDetailUiState {
    object Loading : OfferDetailUiState
    data class Loaded(val offerDetailInfo: OfferDetailInfo) : OfferDetailUiState
    data class Error(val errorMessageInfo: ErrorMessageInfo) : OfferDetailUiState

    /**
     * OfferDetailInfo() with no arguments is valid: nulls, an empty message list and Second class.
     */
    data class OfferDetailInfo(
        val offerHeaderInformation: OfferHeaderInformation? = null,
        val offerDetailInformation: OfferBodyInformation? = null,
        val flexItems: List<FlexItemModel>? = null,
        val orderInformation: OrderInformation? = null,
        val currentClass: TravelClass = TravelClass.Second,
        val selectedOrder: String? = null,
        val journeySummaryInfo: JourneySummaryInfo? = null,
        val connectionOverviewInfo: ConnectionOverviewInfo? = null,
        val priceOverview: PriceOverviewModel? = null,
        val priceOfferDetail: PriceOverviewDetailModel? = null,
        val messages: List<Message> = listOf(),
    ) {
        /**
         * Only title is required; a message defaults to not expandable and collapsed.
         */
        data class Message(
            val type: NesMessageInlineType? = null,
            val title: String,
            val body: String? = null,
            val isExpandable: Boolean = false,
            val isExpanded: Boolean = false,
        )

        /**
         * Is the current class the user is looking at, it can be first or second class tickets
         */
        enum class TravelClass {
            First, // First class tickets
            Second,  // Second class tickets
        }
    }
}
