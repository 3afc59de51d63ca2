package nl.calvino.mobile.android.booker.provisional

import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.PaymentInformation

/**
 * UI state for the Order Overview screen.
 *
 * This sealed interface defines the different states of the UI for displaying order details.
 */
sealed interface OrderOverviewUiState {

  object Loading : OrderOverviewUiState

  /**
   * An error can be retried unless the creator sets retryable to false.
   */
  data class Error(
    val errorMessageInfo: ErrorMessageInfo,
    val retryable: Boolean = true
  ) : OrderOverviewUiState

  data class Loaded(
    val orderOverviewInfo: OrderOverviewInfo,
  ) : OrderOverviewUiState

  /**
   * Payment information defaults to empty, so an overview can be built without any payment
   * options.
   */
  data class OrderOverviewInfo(
    val orderInformation: OrderInformation,
    val orderUpdatePath: String,
    val paymentInformation: List<PaymentInformation> = emptyList(),
  )
}
