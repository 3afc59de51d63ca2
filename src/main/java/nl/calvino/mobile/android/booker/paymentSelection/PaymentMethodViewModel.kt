/*
 * Drives the payment method screen through a LiveData of PaymentMethodUiState. It starts in Loaded
 * with the given order and method list. getPaymentUrl moves it to Loading and asks the repository
 * for a payment URL on the main dispatcher. It then maps the result to a new Loaded state or to
 * one of three Error states. The order and method list persist across requests in one held
 * PaymentMethodInfo.
 */
package nl.calvino.mobile.android.booker.paymentSelection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.calvino.components.R
import nl.calvino.mobile.android.booker.bookerInterfaces.ButtonFunctionType
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.PaymentInformation

class PaymentMethodViewModel(
    private val paymentMethodRepository: PaymentMethodRepository,
    orderInformation: OrderInformation,
    paymentMethods: List<PaymentInformation>
) : ViewModel() {
    private val uiStateLiveData: MutableLiveData<PaymentMethodUiState> =
        MutableLiveData<PaymentMethodUiState>()
    val uiStateObservable: LiveData<PaymentMethodUiState>
        get() = uiStateLiveData

    /**
     * Kept between requests so each success adds its data to the original order and method list;
     * error states leave it unchanged, so a later success still carries them.
     */
    private var paymentInformationInfo: PaymentMethodUiState.PaymentMethodInfo =
        PaymentMethodUiState.PaymentMethodInfo(
            orderInformation = orderInformation, paymentMethods = paymentMethods
        )

    /**
     * Publishing Loaded right away lets the first observer render the method list without waiting
     * for any request.
     */
    init {
        uiStateLiveData.setValue(PaymentMethodUiState.Loaded(paymentInformationInfo))
    }

    fun getPaymentUrl(paymentInformation: PaymentInformation, newsletterSignUp: Boolean) {
        // Set before the coroutine starts, so the screen shows Loading until the repository result
        // has been mapped.
        uiStateLiveData.value = PaymentMethodUiState.Loading
        viewModelScope.launch(DispatcherRegistry.main) {
            // Because the result type is sealed, the else branch receives only Failure, which gets
            // the retryable server error.
            when (val result =
                paymentMethodRepository.getPaymentUrl(paymentInformation.url ?: "", newsletterSignUp)) {
                is PaymentMethodResult.Success -> successHandler(result.data)
                is PaymentMethodResult.Expired -> handleExpiredError()
                is PaymentMethodResult.AlreadyPaidOrPending -> handleAlreadyPaidOrPendingError()
                else -> handleUnknownError()
            }
        }
    }

    private fun handleExpiredError() {
        uiStateLiveData.value = PaymentMethodUiState.Error(
            ErrorMessageInfo(
                title = R.string.booker_error_title,
                message = R.string.booker_error_expired,
                firstButtonText = R.string.back_to_search,
                buttonFunctionType = ButtonFunctionType.BACK_TO_SEARCH
            )
        )
    }

    private fun handleAlreadyPaidOrPendingError() {
        uiStateLiveData.value = PaymentMethodUiState.Error(
            ErrorMessageInfo(
                title = R.string.booker_error_title,
                message = R.string.booker_error_already_paid_or_pending,
                firstButtonText = R.string.back_to_search,
                buttonFunctionType = ButtonFunctionType.BACK_TO_SEARCH
            )
        )
    }

    /**
     * Unlike the expired and already-paid cases, this offers Try again instead of Back to search.
     */
    private fun handleUnknownError() {
        uiStateLiveData.value = PaymentMethodUiState.Error(
            ErrorMessageInfo(
                title = R.string.booker_error_title,
                message = R.string.booker_error_server,
                firstButtonText = R.string.try_again,
                buttonFunctionType = ButtonFunctionType.TRY_AGAIN
            )
        )
    }

    private fun successHandler(data: PaymentInformation) {
        // Replaces only singlePaymentInformation, so a second success overwrites the data from the
        // first.
        paymentInformationInfo = paymentInformationInfo.copy(singlePaymentInformation = data)
        uiStateLiveData.value = PaymentMethodUiState.Loaded(paymentInformationInfo)
    }
}
