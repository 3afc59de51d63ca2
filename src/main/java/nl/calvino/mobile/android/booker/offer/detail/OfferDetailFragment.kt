/*
 * Shows the detail screen for one travel offer, driven by OfferDetailViewModel, which is built
 * from the three serialized arguments that newInstance puts in the bundle. onViewCreated hides and
 * clears the class cards, subscribes to the view model's UI-state and navigation LiveData, wires
 * the click listeners and then calls getOffer to start loading. Loading, Loaded and Error states
 * are sent to the host activity's loader interface and to the views here. Navigation states open
 * the order overview, the phone dialer or the browser. The host activity is cast to
 * BookerRouterInterface and BookerLoaderInterface, so it must implement both or the casts throw
 * ClassCastException.
 */
package nl.calvino.mobile.android.booker.offer.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import nl.ns.nessie.theme.NesTheme
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.databinding.FragmentBookerOfferDetailBinding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.booker.offer.detail.OfferDetailComfortClass
import nl.calvino.components.booker.offer.detail.OfferDetailPrice
import nl.calvino.components.booker.offer.detail.OfferHeaderInformation
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.components.recyclerview.ScrollControlLinearLayoutManager
import nl.calvino.mobile.offer.model.TravelOfferTraveler
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerFragmentInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerLoaderInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerRouterInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.ButtonFunctionType
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.mobile.android.booker.offer.detail.adapter.FlexAdapter
import nl.calvino.mobile.android.booker.offer.detail.domain.FlexItemModel
import nl.calvino.mobile.android.booker.offer.detail.domain.NonOnlineBookableState
import nl.calvino.mobile.android.booker.offer.detail.domain.OfferBodyInformation
import nl.calvino.mobile.android.booker.offer.detail.domain.OfferDetailNavigationState
import nl.calvino.mobile.android.booker.offer.detail.domain.OfferDetailState
import nl.calvino.mobile.android.booker.offer.detail.domain.OfferDetailUiState
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailModel
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewModel
import nl.calvino.mobile.android.shared.viewcomponent.journeysummary.domain.JourneySummaryInfo
import nl.calvino.mobile.android.util.IntentUtil
import nl.calvino.networking.offers.utils.OfferDetailComfortClassInformation
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.utils.hide
import nl.calvino.utils.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OfferDetailFragment : Fragment(), BookerFragmentInterface {

    private var _binding: FragmentBookerOfferDetailBinding? = null
    /**
     * Non-null access only works between onCreateView and onDestroyView; touching binding outside
     * that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Last body rendered by setOfferDetails, kept so that an equal body arriving in a later Loaded
     * state is not rendered again.
     */
    private var offerDetail: OfferBodyInformation? = null

    /**
     * The three values are read from the bundle that newInstance fills. requireArguments throws if
     * the fragment was created without arguments, and getSerializable yields null for a missing
     * key.
     */
    private val viewModel: OfferDetailViewModel by viewModel {
        parametersOf(
            requireArguments().getSerializable(
                EXTRA_OFFER_DETAIL_STATE
            ),
            requireArguments().getSerializable(EXTRA_OFFER_HEADER_INFORMATION),
            requireArguments().getSerializable(EXTRA_TRAVELERS),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBookerOfferDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Clearing the cached body makes setOfferDetails render again on a recreated view instead
        // of skipping it as unchanged.
        offerDetail = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Observers are registered before refreshData, so the states that getOffer produces reach
        // the renderers; on a recreated view LiveData also replays its latest value.
        initObservers()
        setupFunctions()

        setTravelOfferHeader()

        refreshData()

        TrackerUtil.countScreenName(requireActivity(), "OfferDetail")
    }

    private fun setupViews() {

        binding.firstClassOffer.hide()
        binding.secondClassOffer.hide()
        binding.offerStatusMessage.hide()

        binding.flexList.setHasFixedSize(false)
        // The flex list gets a fresh adapter on every Loaded state that carries flex items, so its
        // size is not fixed.
        binding.flexList.layoutManager = ScrollControlLinearLayoutManager(requireContext(), false)

        // Make sure no old data is rendered
        binding.firstClassOffer.setValues(null)
        binding.secondClassOffer.setValues(null)

        // Override the bottom margin of the sticky price details
        val stickyParams = binding.priceDetailsSticky.layoutParams as ViewGroup.MarginLayoutParams
        // MarginLayoutParams values are in pixels, so this pulls the sticky panel 40 pixels past
        // the bottom edge.
        stickyParams.bottomMargin = -40
        binding.priceDetailsSticky.layoutParams = stickyParams

        // This Compose view reads the same UI-state LiveData as initObservers and draws
        // OfferDetailScreen only once a non-null state exists.
        binding.offerDetailMessage.setContent {
            viewModel.uiStateObservable.observeAsState().value?.let {
                NesTheme {
                    OfferDetailScreen(it)
                }
            }
        }
    }

    private fun setupFunctions() {
        // The first class card starts unselected; selectCurrentClass sets both cards from state
        // once data is loaded.
        binding.firstClassOffer.onSelectedChangeListener(false)
        binding.firstClassOffer.setOnClickListener {
            // Clicks only inform the view model; the card highlight changes when the next Loaded
            // state passes through selectCurrentClass.
            viewModel.onFirstClassSelected()
        }
        binding.secondClassOffer.setOnClickListener {
            viewModel.onSecondClassSelected()
        }
    }

    override fun setTravelOfferHeader() {
        (activity as BookerRouterInterface).showTripSummary(true)
    }

    private fun launchBrowser(url: String) {
        IntentUtil.openOnWeb(requireContext(), url)
    }

    /**
     * A null phone number is ignored, so no dialer opens.
     */
    private fun launchPhoneCall(phoneNumber: String?) {
        phoneNumber?.let { IntentUtil.openPhone(requireContext(), it) }
    }

    private fun createFlexAdapter(flexOptions: List<FlexItemModel>) {
        // The adapter's selection callback goes through updateEndPrice to
        // viewModel.flexItemSelected, which recalculates the price.
        binding.flexList.adapter =
            FlexAdapter(requireActivity(), flexOptions, this::updateEndPrice)
    }

    private fun initObservers() {
        viewModel.uiStateObservable.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is OfferDetailUiState.Loading -> renderLoadingState()
                is OfferDetailUiState.Loaded -> renderInfo(uiState.offerDetailInfo)
                is OfferDetailUiState.Error -> renderErrorState(uiState.errorMessageInfo)
            }
        }

        viewModel.offerDetailNavigationStateObservable.observe(viewLifecycleOwner) { navigationState ->
            when (navigationState) {
                is OfferDetailNavigationState.OnNext    -> launchOrderOverview(navigationState.orderInformation, navigationState.orderUpdatePath, navigationState.inBound)
                is OfferDetailNavigationState.PhoneCall -> launchPhoneCall(navigationState.phoneNumber)
                is OfferDetailNavigationState.ContinueOnWeb -> launchBrowser(navigationState.url)
            }
        }
    }

    private fun renderLoadingState() {
        (activity as BookerLoaderInterface).startLoadingAnimation()
    }

    private fun renderInfo(offerDetailInfo: OfferDetailUiState.OfferDetailInfo) {
        (activity as BookerLoaderInterface).stopLoadingAnimation()

        // Each part of the loaded info is nullable. A null part leaves its views as they were,
        // except the journey summary and connection views, which are hidden on null. For example,
        // a Loaded state with priceOverview null keeps the previously shown price.
        offerDetailInfo.offerDetailInformation?.let {
            setOfferDetails(offerDetail = it)
        }

        offerDetailInfo.flexItems?.let {
            createFlexAdapter(flexOptions = it)
        }
        selectCurrentClass(offerDetailInfo.currentClass)

        when (val journeySummaryInfo = offerDetailInfo.journeySummaryInfo) {
            null -> binding.journeySummaryView.hide()
            else -> renderJourneySummary(journeySummaryInfo)
        }

        when (val connectionOverviewInfo = offerDetailInfo.connectionOverviewInfo) {
            null -> binding.connectionView.hide()
            else -> renderConnectionOverview(connectionOverviewInfo.legs)
        }

        offerDetailInfo.priceOverview?.let { updatePriceOverview(it) }

        offerDetailInfo.priceOfferDetail?.let { updatePriceBottomSheetDetail(it) }
    }

    private fun renderConnectionOverview(legs: List<BookingDetailLegInformation>) {
        binding.connectionView.apply {
            update(legs)
            show()
        }
    }

    private fun selectCurrentClass(currentClass: OfferDetailUiState.OfferDetailInfo.TravelClass) {
        // Each card is marked selected only when currentClass equals its own class.
        binding.firstClassOffer.onSelectedChangeListener(currentClass == OfferDetailUiState.OfferDetailInfo.TravelClass.First)
        binding.secondClassOffer.onSelectedChangeListener(currentClass == OfferDetailUiState.OfferDetailInfo.TravelClass.Second)
    }

    private fun renderErrorState(info: ErrorMessageInfo) {
        (activity as BookerLoaderInterface).stopLoadingAnimation()

        val functionToUse = when (info.buttonFunctionType) {
            // TRY_AGAIN retries the load through getOffer; any other button type closes the
            // activity.
            ButtonFunctionType.TRY_AGAIN -> this::refreshData
            else -> this::goBackToHome
        }
        (activity as BookerLoaderInterface).showError(info, functionToUse)
    }

    private fun goBackToHome() {
        // The error or dismiss callback can fire after the fragment is detached, where
        // requireActivity would throw.
        if (isAdded) {
            requireActivity().finish()
        }
    }

    private fun launchOrderOverview(
        orderInformation: OrderInformation,
        orderUpdatePath: String,
        inBound: Boolean
    ) {
        (activity as BookerRouterInterface).openOrderOverview(
            orderInformation,
            orderUpdatePath,
            inBound
        )
    }

    private fun setOfferDetails(offerDetail: OfferBodyInformation) {
        // Compares with equals, so a repeated Loaded state carrying an equal body does not reset
        // the class cards, the button text or the listener.
        if (offerDetail == this.offerDetail) {
            // Already set no need to set them again
            return
        }

        this.offerDetail = offerDetail

        // A non-bookable state takes precedence and replaces the product details with a status
        // message. The run branch executes only when nonOnlineBookableState is null, because
        // renderNonBookableState returns Unit.
        offerDetail.nonOnlineBookableState?.let {
            renderNonBookableState(it)
        } ?: run {
            binding.productDetailsWrapper.show()

            // Each class card is shown only when its information is present, so an offer with only
            // second class hides the first class card.
            renderComfortState(offerDetail.secondClass, binding.secondClassOffer)
            renderComfortState(offerDetail.firstClass, binding.firstClassOffer)

            // The button label depends on isAppBooking: the app-booking text or the text for
            // continuing in the browser.
            binding.offerDetailContinue.findViewById<ButtonExtended>(nl.calvino.components.R.id.planSingle)
                .setText(
                    getString(
                        if (offerDetail.isAppBooking) {
                            nl.calvino.components.R.string.continue_single
                        } else {
                            nl.calvino.components.R.string.continue_single_browser
                        }
                    )
                )

            binding.offerDetailContinue.setOnPlanSingleListener {
                // The created order comes back as an OnNext navigation state, which opens the
                // order overview.
                viewModel.createOrder()
            }
        }

        // Shown in both branches, so the container appears for bookable and non-bookable offers
        // alike.
        binding.containerView.show()
    }

    private fun renderNonBookableState(information: NonOnlineBookableState) {
        // Dismissing the status message closes the activity through goBackToHome.
        binding.offerStatusMessage.setContent {
            OfferStatusMessage(
                information = information,
                onDismiss = this::goBackToHome
            )
        }

        binding.offerStatusMessage.show()
        binding.productDetailsWrapper.hide()
        binding.priceDetailsSticky.hide()
    }

    private fun renderComfortState(
        state: OfferDetailComfortClassInformation?,
        view: OfferDetailComfortClass
    ) {
        if (state != null) {
            // Values are set before the view is shown, so stale content from the null reset in
            // setupViews is never visible.
            view.setValues(state)
            view.show()
        } else {
            view.hide()
        }
    }

    private fun renderJourneySummary(journeySummaryInfo: JourneySummaryInfo) {
        binding.journeySummaryView.apply {
            update(journeySummaryInfo)
            offerDetailSmall()
            show()
        }
    }

    private fun refreshData() {
        // Used for the first load and as the retry action for TRY_AGAIN errors.
        viewModel.getOffer()
    }

    private fun updateEndPrice(selectedFlexItem: FlexItemModel) {
        viewModel.flexItemSelected(selectedFlexItem)
    }

    private fun updatePriceOverview(model: PriceOverviewModel) {
        // Copies title, price and traveller count into the component's own model.
        binding.priceDetails.update(OfferDetailPrice.Model(model.title, model.price, model.numberOfTravellers))
    }

    private fun updatePriceBottomSheetDetail(offerDetailPriceData: PriceOverviewDetailModel) {
        // The sticky bottom sheet and the inline price view get the same detail data, and both
        // route a chosen flex item through updateEndPrice to the view model.
        binding.priceDetailsSticky.setNsiContent {
            PriceBottomSheetDetail(
                priceOverviewDetailModel = offerDetailPriceData,
                onConfirmButtonClicked = { updateEndPrice(it) }
            )
        }

        binding.priceDetailsSticky.isVisible = true

        binding.priceDetailsComposeView.setNsiContent {
            PriceDetailsContent(
                priceOverviewDetailModel = offerDetailPriceData,
                onPriceUpdated = {
                        updateEndPrice(
                            selectedFlexItem = it
                        )
                }
            )
        }
    }

    companion object {
        /**
         * These keys are shared by newInstance, which writes the bundle, and the viewModel
         * delegate, which reads it.
         */
        private const val EXTRA_OFFER_DETAIL_STATE = "offerDetailState"
        private const val EXTRA_OFFER_HEADER_INFORMATION = "offerHeaderInformation"
        private const val EXTRA_TRAVELERS = "travelers"

        /**
         * Use this factory method to create a new instance of
         * OfferDetailFragment
         *
         * @param offerDetailState OfferDetailState
         * @param offerHeaderInformation OfferHeaderInformation
         * @param travelers List<TravelOfferTraveler>
         *
         * @return A new instance of fragment OfferDetailFragment.
         */
        fun newInstance(
            offerDetailState: OfferDetailState,
            offerHeaderInformation: OfferHeaderInformation,
            travelers: List<TravelOfferTraveler>
        ): OfferDetailFragment {
            return OfferDetailFragment().apply {
                // bundleOf stores each value by its runtime type; the travelers list must be
                // Serializable at runtime, otherwise bundleOf throws IllegalArgumentException.
                arguments = bundleOf(
                    EXTRA_OFFER_DETAIL_STATE to offerDetailState,
                    EXTRA_OFFER_HEADER_INFORMATION to offerHeaderInformation,
                    EXTRA_TRAVELERS to travelers,
                )
            }
        }
    }
}
