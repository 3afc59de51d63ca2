/*
 * Drives an order overview screen through a LiveData of OrderOverviewUiState. On creation it fills
 * in contact details from the signed-in account where it can, then publishes Loaded. updateOrder
 * checks expiry, shows Loading and sends the order to the repository. On success it fetches
 * payment options and publishes Loaded again with the merged info. Missing paths, failures or null
 * data along that chain publish a generic server error, an expired order publishes a non-retryable
 * one, and retry replays the last order sent.
 */
package nl.calvino.mobile.android.booker.provisional

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.util.GenericResult
import nl.calvino.components.R
import nl.calvino.external.Order
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.mobile.android.booker.provisional.OrderOverviewUiState.Error
import nl.calvino.mobile.android.booker.provisional.OrderOverviewUiState.Loaded
import nl.calvino.mobile.android.booker.provisional.OrderOverviewUiState.Loading
import nl.calvino.mobile.android.booker.provisional.OrderOverviewUiState.OrderOverviewInfo
import nl.calvino.mobile.android.networking.login.account.Account
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.networking.order.utils.OrderContactInformation
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.OrderTravelerInformation
import nl.calvino.networking.order.utils.OrderTravelerInformationDiscountCard
import nl.calvino.networking.order.utils.PaymentInformation
import nl.calvino.util.clock.Clock
import java.util.Date

class OrderOverviewViewModel(
    internal val orderOverviewRepository: OrderOverviewRepository,
    private val orderInformation: OrderInformation,
    orderUpdatePath: String,
    private val currentAccount: Account?,
    private val clock: Clock
) : ViewModel() {
    /**
     * Replaced with copies as the update and payment steps succeed; checkOrderExpiration reads the
     * expiry from the current copy, so an expiry date returned by the server applies from the next
     * call on.
     */
    private var orderOverviewInfo: OrderOverviewInfo =
        OrderOverviewInfo(orderInformation, orderUpdatePath)
    private val uiStateLiveData = MutableLiveData<OrderOverviewUiState>()
    /**
     * Set only by updateOrder after the expiry check passes, so calling retry before any accepted
     * update throws UninitializedPropertyAccessException.
     */
    private lateinit var lastOrderUsedForRequest: Order

    init {
        // Runs before the first Loaded emission so the initial state already carries the
        // account-based contact.
        updateContactInformation()
        uiStateLiveData.value = Loaded(orderOverviewInfo)
    }

    fun getUiStateObservable(): LiveData<OrderOverviewUiState> {
        return uiStateLiveData
    }

    private fun updateContactInformation() {
        // Falls back to the contact information passed in with the order when no account-based
        // contact can be built.
        orderOverviewInfo.orderInformation.contactInformation = createAccountContactInformation(currentAccount)
                ?: orderInformation.contactInformation
    }

    private fun createAccountContactInformation(
            account: Account?
    ): OrderTravelerInformation? {
        // With no travelers or no signed-in account there is nothing to build, and the caller
        // keeps the existing contact.
        if (orderInformation.travelers.isNullOrEmpty() || account == null) return null
        val firstName = account.customer.firstName ?: ""
        var lastName = account.customer.lastName ?: ""
        // A middle name is prefixed to the last name, e.g. middle "M" and last "L" give "M L".
        if (account.customer.middleName != null) {
            lastName = "${account.customer.middleName} $lastName"
        }
        // first() throws NoSuchElementException if the account has no email entries.
        val email = account.customer.email.first()
        // Age group, price info, passenger type and discount cards all come from the first
        // traveler; only the name and email come from the account.
        val ageGroup = orderInformation.travelers.first().ageGroup
        val priceInformation = orderInformation.travelers.first().priceInformation
        val contact = OrderContactInformation(firstName, lastName, email)
        val travelerInformation = orderInformation.travelers.first()
        val discountCards = travelerInformation.discountCards

        // Each discount card is rebuilt with only its name and applied flag.
        val orderDiscountCards = discountCards.map {
            OrderTravelerInformationDiscountCard(
                name = it.name,
                applied = it.applied
            )
        }
        return OrderTravelerInformation(
                ageGroup = ageGroup,
                priceInformation = priceInformation,
                orderContact = contact,
                passengerTypeTitle = travelerInformation.passengerTypeTitle,
                discountCards = orderDiscountCards
        )
    }

    fun updateOrder(order: Order) {
        // An expired order stops here; checkOrderExpiration has already published the expiry
        // error, so Loading is never shown.
        if (!checkOrderExpiration()) return
        lastOrderUsedForRequest = order
        uiStateLiveData.value = Loading
        viewModelScope.launch(DispatcherRegistry.main) {
            val orderUpdatePath = order.updatePath
            // Without an update path no request can be made, so the generic error replaces
            // Loading.
            if (orderUpdatePath == null) {
                handleUpdateOrderError()
                return@launch
            }
            // The update path string is passed as the repository's orderInformation argument.
            val result: GenericResult<OrderInformation> =
                orderOverviewRepository.updateOrder(orderInformation = orderUpdatePath, order = order)

            when (result) {
                is GenericResult.Success -> completionHandler(result.data)
                is GenericResult.Failure -> handleUpdateOrderError()
            }
        }
    }

    internal fun handleUpdateOrderError() {
        handleError()
    }

    /**
     * Null data counts as a failure; otherwise the updated order replaces the stored one and
     * payment options are fetched before the screen leaves Loading.
     */
    internal fun completionHandler(orderInformation: OrderInformation?) {
        if (orderInformation == null) {
            handleError()
        } else {
            orderOverviewInfo = orderOverviewInfo.copy(orderInformation = orderInformation)
            getPaymentMethods()
        }
    }

    private fun getPaymentMethods() {
        // Reads paymentPath from the freshly stored order information, so it must run after
        // completionHandler has replaced it.
        viewModelScope.launch(DispatcherRegistry.main) {
            val result: GenericResult<List<PaymentInformation>?> =
                orderOverviewRepository.getPaymentOptions(orderInformation = orderOverviewInfo.orderInformation.paymentPath)

            when (result) {
                is GenericResult.Success -> getPaymentOptionsSuccessHandler(result.data)
                is GenericResult.Failure -> getPaymentOptionsErrorHandler()
            }
        }
    }

    private fun getPaymentOptionsErrorHandler() {
        handleError()
    }

    /**
     * Shared by every update and payment failure, always with the same title, server message and
     * try-again button.
     */
    private fun handleError() {
        uiStateLiveData.value =
                Error(
                        ErrorMessageInfo(title = R.string.booker_error_title,
                                         message = R.string.booker_error_server,
                                         firstButtonText = R.string.try_again)
                )
    }

    /**
     * A null list is an error, while an empty list is accepted and published as Loaded.
     */
    private fun getPaymentOptionsSuccessHandler(paymentInformation: List<PaymentInformation>?) {
        if (paymentInformation == null) {
            handleError()
        } else {
            orderOverviewInfo =
                    orderOverviewInfo.copy(paymentInformation = paymentInformation)
            uiStateLiveData.value = Loaded(orderOverviewInfo)
        }
    }

    fun retry() {
        // Re-runs the expiry check and the whole update-then-payment chain with the last order
        // sent.
        updateOrder(lastOrderUsedForRequest)
    }

    /**
     * An expiry at or before the clock's now counts as expired, so an expiry exactly equal to now
     * fails; a null expiry never expires. Returns false after publishing a non-retryable expiry
     * error.
     */
    fun checkOrderExpiration(): Boolean {
        val orderExpiredDate: Date? = orderOverviewInfo.orderInformation.orderExpiredDate
        if (orderExpiredDate != null &&
            orderExpiredDate <= clock.now) {
            uiStateLiveData.value =
                    Error(
                            errorMessageInfo = ErrorMessageInfo(title = R.string.error_order_overview_expired,
                                                                message = R.string.error_order_overview_expired_message,
                                                                firstButtonText = R.string.ok_button),
                            retryable = false
                    )
            return false
        }
        return true
    }
}
