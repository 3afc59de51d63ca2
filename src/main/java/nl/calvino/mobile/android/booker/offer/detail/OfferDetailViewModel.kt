/*
 * Loads the detail of one offer for the given travelers and turns the response into a single
 * `OfferDetailInfo` snapshot, published as the Loaded state. After a load, switching comfort class
 * or flex option updates the selection fields (`selectedComfortClass`, `selectedFlexItem`,
 * `flexItems`), and only then are the price overview, price detail and analytics tag rebuilt,
 * because they all read those fields. The raw response and the chosen order URL live in the shared
 * `OfferDetailState`, which the builders read instead of taking parameters. `createOrder` either
 * hands off to a website redirect or posts a provisional order with the selected flex option's
 * order URL, and navigation goes out as one-shot events. Load failures are counted, so the retry
 * button turns into a back-to-search button after repeated errors.
 */
package nl.calvino.mobile.android.booker.offer.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.ns.nessie.components.message.inline.NesMessageInlineType
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.dortaren.travelplanner.util.DelayFormatter
import nl.dortaren.travelplanner.util.GenericResult
import nl.dortaren.travelplanner.util.datetime.format
import nl.calvino.components.R
import nl.calvino.components.booker.offer.detail.OfferHeaderInformation
import nl.calvino.extensions.toDate
import nl.calvino.external.OfferMessageType
import nl.calvino.mobile.offer.model.TravelOfferTraveler
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerErrorType
import nl.calvino.mobile.android.booker.bookerInterfaces.ButtonFunctionType
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.mobile.android.booker.offer.detail.domain.ConnectionOverviewInfo
import nl.calvino.mobile.android.booker.offer.detail.domain.ConnectionOverviewInfoFactory
import nl.calvino.mobile.android.booker.offer.detail.domain.FlexItemModel
import nl.calvino.mobile.android.booker.offer.detail.domain.NonOnlineBookableState
import nl.calvino.mobile.android.booker.offer.detail.domain.OfferBodyInformation
import nl.calvino.mobile.android.booker.offer.detail.domain.OfferDetailNavigationState
import nl.calvino.mobile.android.booker.offer.detail.domain.OfferDetailState
import nl.calvino.mobile.android.booker.offer.detail.domain.OfferDetailUiState
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailAttachedDiscount
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailModel
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailSingleModel
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewModel
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceValue
import nl.calvino.mobile.android.booker.offer.detail.repository.OfferDetailRepository
import nl.calvino.mobile.android.booker.offer.detail.repository.ProvisionalOrderRepository
import nl.calvino.mobile.android.booker.travelers.format.TravelerFormatter
import nl.calvino.mobile.android.shared.viewcomponent.journeysummary.domain.JourneySummaryInfo
import nl.calvino.mobile.android.shared.viewcomponent.journeysummary.domain.JourneySummaryInfoFactory
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.mobile.android.util.SingleLiveEvent
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.offers.utils.OfferDetailComfortClassInformation
import nl.calvino.networking.offers.utils.OfferDetailFlexOption
import nl.calvino.networking.offers.utils.OfferDetailInformation
import nl.calvino.networking.offers.utils.OfferStatus
import nl.calvino.networking.order.utils.OrderInformation
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * All derived UI data is rebuilt from `offerDetailState` and the private selection fields, so
 * those must be current before any `get*` builder is called.
 */
internal class OfferDetailViewModel(
    private val offerDetailState: OfferDetailState,
    private val offerHeaderInformation: OfferHeaderInformation,
    private val travelers: List<TravelOfferTraveler>,
    private val repository: OfferDetailRepository,
    private val provisionalOrderRepository: ProvisionalOrderRepository,
    private val journeySummaryInfoFactory: JourneySummaryInfoFactory,
    private val connectionOverviewInfoFactory: ConnectionOverviewInfoFactory,
    private val configurationRepository: ConfigurationRepository,
    private val preferences: Preferences,
    private val trackerUtil: TrackerUtil,
) : ViewModel() {

    /**
     * Items shown for the current comfort class, rebuilt by every `updateFlexItems` call; null
     * before a load or when the class has no offers list.
     */
    private var flexItems: List<FlexItemModel>? = null
    /**
     * Compared by title in the class-selection handlers to skip reselecting the current class, and
     * used as the fallback source when picking a flex option.
     */
    private var selectedComfortClass: OfferDetailComfortClassInformation? = null
    /**
     * Supplies the order URL, total price and per-traveler prices; while it is null, `postOrder`
     * does nothing and `getPriceDetail` returns null.
     */
    private var selectedFlexItem: OfferDetailFlexOption? = null
    /**
     * Set to the same filtered message list that goes into the snapshot, and may become null when
     * the response has no messages.
     */
    var messages = MutableLiveData<List<OfferDetailUiState.OfferDetailInfo.Message>>()

    private val uiStateLiveData = MutableLiveData<OfferDetailUiState>()
    val uiStateObservable: LiveData<OfferDetailUiState>
        get() = uiStateLiveData

    /**
     * A one-shot event, so a navigation such as a web redirect or a phone call is delivered once
     * rather than replayed to a new observer.
     */
    private val offerDetailNavigationState = SingleLiveEvent<OfferDetailNavigationState>()
    val offerDetailNavigationStateObservable: LiveData<OfferDetailNavigationState>
        get() = offerDetailNavigationState

    /**
     * Tracks only whether the price detail is open and is changed solely by `onPriceDetailOpen`
     * and `onPriceDetailClose`.
     */
    private val _priceDetailOpened = MutableStateFlow(false)
    val priceDetailOpened: StateFlow<Boolean>
        get() = _priceDetailOpened

    /**
     * Replaced via copy on each change, so any field a handler does not pass keeps its earlier
     * value; for example, `flexItemSelected` leaves `currentClass` as it was.
     */
    private var offerDetailInfo = OfferDetailUiState.OfferDetailInfo(
        offerHeaderInformation = offerHeaderInformation
    )

    /**
     * Read from configuration on every access, so it can be null when no customer service data is
     * configured.
     */
    val phoneNumber: String?
        get() = configurationRepository.customerServiceData?.phoneNumber

    fun onPriceDetailOpen() {
        _priceDetailOpened.update { true }
    }

    fun onPriceDetailClose() {
        _priceDetailOpened.update { false }
    }

    /**
     * The redirect URL comes from the loaded offer, so before a successful load it is null and the
     * app-booking path is tried instead.
     */
    fun createOrder() {
        val webRedirectUrl = offerDetailState.offerDetailInformation?.websiteRedirectUrl
        if (webRedirectUrl != null) {
            offerDetailNavigationState.value =
                OfferDetailNavigationState.ContinueOnWeb(
                    webRedirectUrl
                )
        } else {
            postOrder()
        }
    }

    private fun postOrder() {
        // Returns without showing Loading or any error when no flex option is selected.
        val orderUrl = selectedFlexItem?.order ?: return
        uiStateLiveData.value = OfferDetailUiState.Loading
        // The analytics tag is built from the current class and flex titles at the moment the
        // order is placed.
        trackAnalyticsEvent("Single")
        // Traveler data is sent only when the discount-card feature is enabled; otherwise the
        // request carries an empty list.
        val mappedTravelers = if (preferences.isFeatureSupported(Feature.ENABLE_TRAVELER_DISCOUNT_CARDS)) {
            TravelerFormatter(TravelerFormatter.Style.OFFER_SERVICE).formatToList(travelers)
        } else {
            listOf()
        }
        // Stored before the request so the success handler can pass it on as `orderUpdatePath`.
        offerDetailState.selectedOrder = orderUrl

        // The handlers assign LiveData values directly, which is why the result is handled on the
        // main dispatcher.
        viewModelScope.launch(DispatcherRegistry.main) {
            when (val result = provisionalOrderRepository.postOrder(orderUrl, mappedTravelers)) {
                is GenericResult.Success -> postOrderSuccessHandler(result.data)
                is GenericResult.Failure -> postOrderErrorHandler()
            }
        }
    }

    /**
     * Can be called again from the error screen's retry button. A missing details URL, a failed
     * result, or a successful result with null data all end in `getOfferErrorHandler`.
     */
    fun getOffer() {
        uiStateLiveData.value = OfferDetailUiState.Loading

        val mappedTravelers =
            if (preferences.isFeatureSupported(Feature.ENABLE_TRAVELER_DISCOUNT_CARDS)) {
                TravelerFormatter(TravelerFormatter.Style.OFFER_SERVICE).formatToList(travelers)
            } else {
                listOf()
            }

        offerHeaderInformation.details?.let { offerDetailUrl ->
            viewModelScope.launch(DispatcherRegistry.main) {
                when (val result = repository.getOfferDetail(offerDetailUrl, mappedTravelers)) {
                    is GenericResult.Success ->
                        result.data?.let { offerInfo ->
                            getOfferSuccessHandler(offerDetailInformation = offerInfo)
                        } ?: getOfferErrorHandler()
                    is GenericResult.Failure -> getOfferErrorHandler()
                }
            }
        } ?: getOfferErrorHandler()
    }

    private fun getOfferSuccessHandler(offerDetailInformation: OfferDetailInformation) {
        // Must be stored first, because every builder below reads the offer from
        // `offerDetailState` rather than from the parameter.
        offerDetailState.offerDetailInformation = offerDetailInformation
        // Sets the selected class and flex option before the snapshot is built, so the price
        // overview and price detail reflect the initial selection.
        setInitialOffers(offerDetailInformation = offerDetailInformation)
        // `getPriceOverviewModel` also fires an analytics event, so each load and each selection
        // change counts one event.
        offerDetailInfo = offerDetailInfo.copy(
            offerHeaderInformation = offerHeaderInformation,
            offerDetailInformation = getOfferBodyInformation(),
            flexItems = flexItems,
            selectedOrder = offerDetailState.selectedOrder,
            journeySummaryInfo = getJourneySummaryInfo(),
            connectionOverviewInfo = getConnectionViewInfo(),
            priceOverview = getPriceOverviewModel(),
            priceOfferDetail = getPriceDetail(),
            messages = getOfferMessages() ?: emptyList()
        )

        messages.value = getOfferMessages()

        // Publishing happens last, after the snapshot and the messages are both up to date.
        onLoadedViewStateChanged()
    }

    /**
     * Second class wins when both classes exist. When neither exists, the earlier selection is
     * left untouched, which is null on a first load.
     */
    private fun setInitialOffers(offerDetailInformation: OfferDetailInformation) {
        when {
            offerDetailInformation.secondClass != null -> {
                updateFlexItems(offerDetailInformation.secondClass, null)
            }
            offerDetailInformation.firstClass != null -> {
                updateFlexItems(offerDetailInformation.firstClass, null)
            }
        }
    }

    private fun updateFlexItems(
        comfortClass: OfferDetailComfortClassInformation?,
        flexItem: FlexItemModel?
    ) {
        // Must be assigned before `selectedFlexItem` is called, since that method falls back to
        // `selectedComfortClass`, not to its `comfortClass` parameter.
        selectedComfortClass = comfortClass
        selectedFlexItem = selectedFlexItem(comfortClass, flexItem)
        // Each model's `isSelected` comes from equality with the newly chosen offer, so the
        // highlight follows `selectedFlexItem`.
        flexItems = if (comfortClass?.offers != null) {
            comfortClass.offers.map {
                FlexItemModel(
                    title = it.title,
                    priceValue = it.price?.let { price ->
                        if (price.amount == 0L) PriceValue.Included else PriceValue.Price(price.displayValue)
                    } ?: PriceValue.NoPrice,
                    description = it.description,
                    isSelected = it == selectedFlexItem,
                    tariffConditionUrl = "${ApiConfiguration.currentConfiguration().offerBaseUrl}${it.tariffConditions}",
                    includesTariffContingent = it.includesTariffContingent,
                    messages = it.messages,
                    reference = it.flexId
                )
            }
        } else {
            // No offers list means no items, and `flexItemSelected` cannot be triggered from the
            // list.
            null
        }
    }

    /**
     * The fallback reads `selectedComfortClass`, which is correct only because `updateFlexItems`
     * has already set it to the same class.
     */
    private fun selectedFlexItem(
        comfortClass: OfferDetailComfortClassInformation?,
        flexItem: FlexItemModel?
    ) =
        if (flexItem != null) {
            // The fallback to the class's first offer is used when comfortClass or its offers
            // list is null, or when no offer matches. Otherwise the offer whose flexId equals the
            // item's reference is chosen.
            comfortClass?.offers?.firstOrNull { offer ->
                offer.flexId == flexItem.reference
            } ?: selectedComfortClass?.offers?.firstOrNull()
        } else {
            // With no requested item, such as after a class switch or on the first load, the
            // class's first offer becomes the selection.
            selectedComfortClass?.offers?.firstOrNull()
        }

    /**
     * `isAppBooking` is true exactly when there is no redirect URL, which is the same condition
     * `createOrder` uses to choose between `postOrder` and the web hand-off.
     */
    private fun getOfferBodyInformation(): OfferBodyInformation {
        val offerDetail = offerDetailState.offerDetailInformation

        val nonOnlineBookableInformation =
            createNonOnlineBookableInformation(offerDetail = offerDetail)

        return OfferBodyInformation(
            nonOnlineBookableState = nonOnlineBookableInformation,
            firstClass = offerDetail?.firstClass,
            secondClass = offerDetail?.secondClass,
            isAppBooking = offerDetail?.websiteRedirectUrl == null,
        )
    }

    /**
     * Returns null when the offer has no status or `isBookableOffer` is true; a null
     * `isBookableOffer` counts as not bookable, and a null `canCallBooking` counts as no calling.
     */
    private fun createNonOnlineBookableInformation(offerDetail: OfferDetailInformation?): NonOnlineBookableState? =
        offerDetail?.offerStatus?.let { offerStatus ->
            val canCall = offerStatus.canCallBooking == true
            if (offerStatus.isBookableOffer != true) {
                createNonBookableMessage(offerStatus, canCall)
            } else {
                null
            }
        }

    /**
     * Returns null when the status has no message. Otherwise `shouldBookViaNsDomestic` true gives
     * `BookableByNsDomestic`, and anything else gives `Info` with the call flag and the configured
     * phone number.
     */
    private fun createNonBookableMessage(
        offerStatus: OfferStatus,
        canCall: Boolean
    ): NonOnlineBookableState? {
        return offerStatus.message?.let {
            if (offerStatus.shouldBookViaNsDomestic == true) {
                NonOnlineBookableState.BookableByNsDomestic(it)
            } else {
                NonOnlineBookableState.Info(it, canCall, phoneNumber)
            }
        }
    }

    /**
     * Returns null when the response has no offer; missing times stay null and an unformattable
     * duration becomes an empty string.
     */
    private fun getJourneySummaryInfo(): JourneySummaryInfo? {
        return retrieveOffer()?.let { offer ->
            val departureTime = offer.departure?.toDate()
            val arrivalTime = offer.arrival?.toDate()
            val duration = DelayFormatter.format(offer.duration).orEmpty()
            journeySummaryInfoFactory.create(
                departureTime,
                arrivalTime,
                duration,
                offer.numberOfTransfers
            )
        }
    }

    /**
     * Returns null when the response has no itinerary.
     */
    private fun getConnectionViewInfo(): ConnectionOverviewInfo? {
        return getItinerary()?.let { itinerary ->
            connectionOverviewInfoFactory.create(itinerary)
        }
    }

    private fun onLoadedViewStateChanged() {
        uiStateLiveData.value = OfferDetailUiState.Loaded(offerDetailInfo = offerDetailInfo)
    }

    /**
     * A successful call with null order information is handled the same way as a failed call.
     */
    private fun postOrderSuccessHandler(orderInformation: OrderInformation?) {
        orderInformation?.let {
            offerDetailNavigationState.value =
                OfferDetailNavigationState.OnNext(
                    orderInformation = it,
                    orderUpdatePath = offerDetailState.selectedOrder ?: "",
                    inBound = false
                )
        } ?: run { postOrderErrorHandler() }
    }

    /**
     * Shows an error with only an OK button; unlike offer loading, order failures do not touch the
     * retry counter.
     */
    private fun postOrderErrorHandler(cause: Exception? = null) {
        logger.error("postOrder failed", cause)
        trackErrorAnalyticsEvent("ORDER_CREATION_ERROR")
        uiStateLiveData.value = OfferDetailUiState.Error(
            errorMessageInfo = ErrorMessageInfo(
                title = R.string.error_no_data_order_detail_title,
                message = R.string.error_no_data_order_detail_message,
                firstButtonText = R.string.ok_button
            )
        )
    }

    /**
     * Counts offer-load failures for the whole life of this view model and is never reset, not
     * even after a successful load.
     */
    private var offerNotFoundError = 0

    private fun getOfferErrorHandler(cause: Exception? = null) {
        logger.error("getOfferDetail failed", cause)

        // The error tag joins the default error type, the cause's message and the journey tag
        // built by `trackErrorAnalyticsEvent`.
        trackErrorAnalyticsEvent("${BookerErrorType.DEFAULT_ERROR}-${cause?.message}")

        handleOfferNotFoundError()
    }

    /**
     * The counter is raised before the check, so the 1st and 2nd failures give `1 < 3` and `2 < 3`
     * and show Try again, while the 3rd failure gives `3 < 3`, which is false, and shows Back to
     * search.
     */
    private fun handleOfferNotFoundError() {
        offerNotFoundError++

        val showRetryButtonOnError =
            offerNotFoundError < OFFER_ERROR_RETRY_COUNTER
        uiStateLiveData.value = OfferDetailUiState.Error(
            errorMessageInfo = ErrorMessageInfo(
                title = R.string.error_no_data_offer_detail_title,
                message = R.string.error_no_data_offer_detail_message,
                firstButtonText = if (showRetryButtonOnError) R.string.try_again else R.string.back_to_search,
                buttonFunctionType = if (showRetryButtonOnError)
                    ButtonFunctionType.TRY_AGAIN
                else
                    ButtonFunctionType.BACK_TO_SEARCH
            )
        )
    }

    /**
     * Matching by title means that reselecting the current class keeps its flex choice; a real
     * switch resets the selection to the class's first offer.
     */
    fun onFirstClassSelected() {
        if (offerDetailState.offerDetailInformation?.firstClass?.title == selectedComfortClass?.title) {
            return
        }
        // If the offer has no first class, this clears the selection to null, and the snapshot
        // still switches `currentClass` to First.
        updateFlexItems(offerDetailState.offerDetailInformation?.firstClass, null)
        offerDetailInfo = offerDetailInfo.copy(
            currentClass = OfferDetailUiState.OfferDetailInfo.TravelClass.First,
            flexItems = flexItems,
            selectedOrder = offerDetailState.selectedOrder,
            priceOverview = getPriceOverviewModel(),
            priceOfferDetail = getPriceDetail()
        )

        onLoadedViewStateChanged()
    }

    /**
     * Mirrors `onFirstClassSelected` for second class, with the same title guard and the same
     * reset to the first offer.
     */
    fun onSecondClassSelected() {
        if (offerDetailState.offerDetailInformation?.secondClass?.title == selectedComfortClass?.title) {
            return
        }
        updateFlexItems(offerDetailState.offerDetailInformation?.secondClass, null)
        offerDetailInfo = offerDetailInfo.copy(
            currentClass = OfferDetailUiState.OfferDetailInfo.TravelClass.Second,
            flexItems = flexItems,
            selectedOrder = offerDetailState.selectedOrder,
            priceOverview = getPriceOverviewModel(),
            priceOfferDetail = getPriceDetail()
        )
        onLoadedViewStateChanged()
    }

    private fun retrieveOffer() = offerDetailState.offerDetailInformation?.offer

    private fun getItinerary() = offerDetailState.offerDetailInformation?.itinerary

    /**
     * The event may carry a null number when no customer service data is configured.
     */
    fun onPhoneClick() {
        offerDetailNavigationState.value =
            OfferDetailNavigationState.PhoneCall(phoneNumber = phoneNumber)
    }

    /**
     * Keeps the current class. The item is matched to an offer by `reference` against `flexId`,
     * and an unknown reference falls back to the class's first offer.
     */
    fun flexItemSelected(flexItem: FlexItemModel) {
        updateFlexItems(comfortClass = selectedComfortClass, flexItem = flexItem)
        offerDetailInfo = offerDetailInfo.copy(
            flexItems = flexItems,
            priceOverview = getPriceOverviewModel(),
            priceOfferDetail = getPriceDetail()
        )
        onLoadedViewStateChanged()
    }

    /**
     * Called on every load and selection change, and each call also counts an analytics event with
     * a null action.
     */
    private fun getPriceOverviewModel(): PriceOverviewModel {
        val offerDetail = offerDetailState.offerDetailInformation

        val offerType = offerDetail?.offerStatus?.title
        trackAnalyticsEvent(null)
        val currentOfferPrice = selectedFlexItem?.totalPrice?.displayValue
        // Counts every traveler passed in, whether or not any traveler data was sent with the
        // request.
        val selectedTravelers = travelers.size

        return PriceOverviewModel(
            offerType,
            currentOfferPrice,
            selectedTravelers
        )
    }

    /**
     * Returns null when no flex option is selected. The description joins class and flex titles,
     * so a class "Second" with flex "Basis" gives "Second, basis".
     */
    private fun getPriceDetail(): PriceOverviewDetailModel? = selectedFlexItem?.let {
        val arrivalStation = offerHeaderInformation.arrivalStationName
        val departureStation = offerHeaderInformation.departureStationName
        val departureHour = offerHeaderInformation.departureHourString
        val arrivalHour = offerHeaderInformation.arrivalHourString
        val date = offerHeaderInformation.date.format("EE dd MMM")
        val offerTypeAndComfortClassName =
            "${selectedComfortClass?.title}, ${it.title?.lowercase()}"

        // One price section per traveler in the selected offer; a missing list gives no sections.
        val priceSections = it.travelers.orEmpty()

        val totalPrice = it.totalPrice?.displayValue.orEmpty()
        val allPriceSections = priceSections.map {
            PriceOverviewDetailSingleModel(
                it.passengerTypeTitle,
                it.price?.displayValue.orEmpty(),
                it.discountCards.map { discountCard ->
                    PriceOverviewDetailAttachedDiscount(
                        discountCard.name.orEmpty(),
                        discountCard.applied
                    )
                }
            )
        }

        PriceOverviewDetailModel(
            originName = departureStation,
            destinationName = arrivalStation,
            departureTime = departureHour,
            arrivalTime = arrivalHour,
            priceDataList = allPriceSections,
            totalPrice = totalPrice,
            dateString = date,
            itemDescription = offerTypeAndComfortClassName
        )
    }

    /**
     * Upsell messages are dropped before mapping. Alerts become warnings and every other type is
     * informative, and each message starts collapsed but expandable. Returns null when there is no
     * response or it has no messages.
     */
    private fun getOfferMessages() =
        offerDetailState.offerDetailInformation?.messages?.filterNot {
            it.type == OfferMessageType.upsell
        }?.map {
            when (it.type) {
                OfferMessageType.alert -> NesMessageInlineType.Warning
                OfferMessageType.info -> NesMessageInlineType.Informative
                OfferMessageType.checkin -> NesMessageInlineType.Informative
                OfferMessageType.upsell -> NesMessageInlineType.Informative
                else -> NesMessageInlineType.Informative
            }.let { type ->
                OfferDetailUiState.OfferDetailInfo.Message(
                    type = type,
                    title = it.content,
                    body = it.details,
                    isExpandable = true,
                    isExpanded = false
                )
            }
        }

    /**
     * The error text is placed in front of the journey tag, and these events carry no action.
     */
    private fun trackErrorAnalyticsEvent(errorMessage: String) {
        trackAnalyticsEvent("$errorMessage-${getFullJourneyAndOffer()}", null)
    }

    private fun trackAnalyticsEvent(action: String?) {
        trackAnalyticsEvent(
            analyticsTag = getFullJourneyAndOffer(),
            action = action
        )
    }

    /**
     * With station codes "AB" and "CD", class "Second" and flex "Basis", this yields
     * "AB-CD-Second-Basis"; before any selection, the last two parts read "null".
     */
    private fun getFullJourneyAndOffer(): String {
        return "${offerHeaderInformation.departureStationCode}-${offerHeaderInformation.arrivalStationCode}" +
            "-${selectedComfortClass?.title}-${selectedFlexItem?.title}"
    }

    private fun trackAnalyticsEvent(analyticsTag: String, action: String?) {
        // Every event from this screen is counted under the "OfferDetail" category.
        trackerUtil.countEvent("OfferDetail", analyticsTag, action)
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(OfferDetailViewModel::class.java)
        /**
         * The number of failed loads at which the retry button turns into a back-to-search button.
         */
        private const val OFFER_ERROR_RETRY_COUNTER = 3
    }
}
