/*
 * Models the order overview screen as exactly one of Loading, Error or Loaded. Loaded bundles the
 * converted order, its update path and any payment options.
 */
package nl.calvino.mobile.android.feature.booker.provisional

import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.PaymentInformation
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo

sealed interface OrderOverviewUiState {
    object Loading : OrderOverviewUiState

    data class Error(
        val errorMessageInfo: ErrorMessageInfo,
        val retryable: Boolean = true,
    ) : OrderOverviewUiState

    data class Loaded(
        val orderOverviewInfo: OrderOverviewInfo
    ) : OrderOverviewUiState

    data class OrderOverviewInfo(
        val orderInformation: OrderInformation,
        val orderUpdatePath: String,
        val paymentInformation: List<PaymentInformation> = listOf()
    )
}
