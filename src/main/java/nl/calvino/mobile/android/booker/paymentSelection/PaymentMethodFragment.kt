/*
 * Shows the payment step of a booking flow. The order and payment options passed in the arguments
 * go to a Koin-built view model, and its UI state LiveData drives loading, loaded and error
 * rendering. The loaded state fills the option list, price, ticket and contact views. An option
 * with sub items opens an overlay list, and the chosen sub item is fed back into the main adapter.
 * The pay button checks the conditions agreement and that a selected option has a URL, then asks
 * the view model for a payment URL. When a loaded state carries a single payment URL, the host
 * activity saves its state and the URL opens on the web.
 */
package nl.calvino.mobile.android.booker.paymentSelection

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R as ComponentsR
import nl.calvino.components.booker.overview.ExpandedOrderOverviewTicket
import nl.calvino.components.booker.overview.SmallOrderOverviewTicket
import nl.calvino.components.booker.payment.PaymentMethodFooter
import nl.calvino.components.booker.payment.PaymentPriceOverview
import nl.calvino.components.booker.payment.PaymentTravelerOverview
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.components.recyclerview.ScrollControlLinearLayoutManager
import nl.calvino.mobile.android.booker.NativeBookerActivity
import nl.calvino.mobile.android.booker.animation.OrderOverviewAnimationFragment
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerFragmentInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerLoaderInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerRouterInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.ButtonFunctionType
import nl.calvino.mobile.android.booker.bookerInterfaces.ErrorMessage
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.mobile.android.util.IntentUtil
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.PaymentInformation

/**
 * Uses the inherited smallOrderOverviewTicket, expandedOrderOverviewTicket,
 * transparentBackGroundView, googleScreenName and animationDurationLong, assigning the views
 * itself in setupViews.
 */
class PaymentMethodFragment : OrderOverviewAnimationFragment(), BookerFragmentInterface {

    /**
     * Overlay holding paymentSelectorList; it is faded in for sub options and faded out and set to
     * GONE when dismissed.
     */
    private lateinit var paymentSelector: ConstraintLayout
    private lateinit var paymentSelectorList: RecyclerView
    private lateinit var contactView: PaymentTravelerOverview
    private lateinit var cancelButton: ButtonExtended
    private lateinit var paymentFooter: PaymentMethodFooter
    private lateinit var paymentPriceOverview: PaymentPriceOverview
    /**
     * Assigned only in setPaymentOptions, so any handler that reads it before the first Loaded
     * state would hit an uninitialized lateinit.
     */
    private lateinit var paymentAdapter: PaymentMethodAdapter
    private lateinit var paymentView: RecyclerView

    /**
     * Built lazily on first access with the two bundle values in this order; requireArguments
     * throws if the fragment was not created with arguments, as newInstance does.
     */
    private val viewModel by viewModel<PaymentMethodViewModel> {
        parametersOf(
            requireArguments().getSerializable(EXTRA_ORDER_INFORMATION),
            requireArguments().getSerializable(EXTRA_PAYMENT_METHOD_INFORMATION)
        )
    }

    companion object {
        private const val EXTRA_ORDER_INFORMATION = "orderInformation"
        private const val EXTRA_PAYMENT_METHOD_INFORMATION = "paymentMethods"

        /**
         * Stores both values under the keys that the viewModel parameters read back.
         */
        fun newInstance(orderInformation: OrderInformation, paymentMethods: List<PaymentInformation>) =
            PaymentMethodFragment().apply {
                arguments = bundleOf(
                    EXTRA_ORDER_INFORMATION to orderInformation,
                    EXTRA_PAYMENT_METHOD_INFORMATION to paymentMethods
                )
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_booker_payment_method, container, false)
    }

    /**
     * setupViews must come first, since the listeners and observer touch the lateinit views it
     * assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TrackerUtil.countScreenName(requireActivity(), "PaymentOptions")
        setupViews(view)
        setupFunctions()
        setupObservers()
    }

    private fun setupViews(view: View) {
        // Kept equal to the name counted with TrackerUtil in onViewCreated.
        googleScreenName = "PaymentOptions"

        smallOrderOverviewTicket = view.findViewById(R.id.ticketSmall)
        expandedOrderOverviewTicket = view.findViewById(R.id.ticketBig)
        transparentBackGroundView = view.findViewById(R.id.transparentBackGround)
        paymentPriceOverview = view.findViewById(R.id.paymentPriceOverview)
        paymentSelector = view.findViewById(R.id.paymentSelector)
        paymentFooter = view.findViewById(R.id.paymentFooter)
        cancelButton = view.findViewById(R.id.cancelButton)
        contactView = view.findViewById(R.id.contactView)
        paymentView = view.findViewById(R.id.paymentView)
        // Each RecyclerView gets its own layout manager, because one LayoutManager cannot be
        // attached to two RecyclerViews.
        paymentView.layoutManager = ScrollControlLinearLayoutManager(requireContext(), false)
        paymentView.setHasFixedSize(false)

        val linearLayoutManager = ScrollControlLinearLayoutManager(requireContext(), false)

        paymentSelectorList = view.findViewById(R.id.paymentSelectorList)
        paymentSelectorList.layoutManager = linearLayoutManager
        paymentSelectorList.setHasFixedSize(false)

        // The divider takes the list's own orientation, so it draws between rows of the vertical
        // list.
        val dividerItemDecoration = DividerItemDecoration(
            paymentSelectorList.context,
            linearLayoutManager.orientation
        )
        paymentSelectorList.addItemDecoration(dividerItemDecoration)
    }

    private fun setupFunctions() {
        // A tap on the overlay background, like the cancel button, dismisses it with null, which
        // also clears any sub selection in the adapter.
        paymentSelector.setOnClickListener { onSubPaymentClick(null) }
        paymentFooter.setOnButtonClick { setOnPaymentButtonListener() }
        cancelButton.setOnClickListener { onSubPaymentClick(null) }
        // Editing contact details returns to the previous back stack entry rather than opening a
        // new screen.
        contactView.setEditButton {
            activity?.supportFragmentManager?.popBackStack()
        }
        smallOrderOverviewTicket.setOnDetailClickListener {
            moveSmallOrderOverviewDown()
            TrackerUtil.countEvent("PaymentOptions", "Open", "ShowTicket")
        }
    }

    private fun setupObservers() {
        viewModel.uiStateObservable.observe(viewLifecycleOwner, { uiState ->
            when (uiState) {
                is PaymentMethodUiState.Loading -> renderLoadingState()
                is PaymentMethodUiState.Loaded -> renderLoadedState(uiState.paymentMethodInfo)
                is PaymentMethodUiState.Error -> renderErrorState(uiState.errorMessageInfo)
            }
        })
    }

    private fun renderLoadingState() {
        // The host activity must implement BookerLoaderInterface, or this cast throws
        // ClassCastException.
        val loaderInterface = activity as BookerLoaderInterface
        loaderInterface.startLoadingAnimation()
    }

    private fun renderLoadedState(paymentMethodInfo: PaymentMethodUiState.PaymentMethodInfo) {
        val loaderInterface = activity as BookerLoaderInterface
        loaderInterface.stopLoadingAnimation()
        setPaymentOptions(paymentMethodInfo.paymentMethods)
        smallOrderOverviewTicket.setPrice(paymentMethodInfo.orderInformation.totalPrice)
        expandedOrderOverviewTicket.setOrderInformation(paymentMethodInfo.orderInformation)

        contactView.setInformation(
            paymentMethodInfo.orderInformation.contactInformation,
            paymentMethodInfo.orderInformation.travelers
        )

        paymentFooter.setPrice(paymentMethodInfo.orderInformation.totalPrice)
        paymentPriceOverview.setInformation(
            paymentMethodInfo.orderInformation.travelers.size,
            paymentMethodInfo.orderInformation.totalPrice
        )

        // Present only when the view model resolved one payment URL; state is saved before the app
        // hands the URL to the web.
        paymentMethodInfo.singlePaymentInformation?.url?.let { url ->
            (activity as NativeBookerActivity).saveState()
            openPaymentActivity(url)
        }
    }

    private fun renderErrorState(info: ErrorMessageInfo) {
        val loaderInterface = activity as BookerLoaderInterface
        loaderInterface.stopLoadingAnimation()
        (activity as BookerLoaderInterface).showError(
            ErrorMessage(
                getString(info.title),
                getString(info.message),
                info.firstButtonText?.let { getString(it) },
                info.errorType,
                info.buttonFunctionType
            ),
            getButtonClickHandler(info.buttonFunctionType)
        )
        TrackerUtil.countErrorEvent("PaymentOptions", info.errorType.toString())
    }

    /**
     * DONE finishes the activity, TRY_AGAIN reruns the validation and URL request, and both
     * BACK_TO_SEARCH and NONE open the price calendar.
     */
    private fun getButtonClickHandler(buttonFunctionType: ButtonFunctionType): () -> Unit = when (buttonFunctionType) {
        ButtonFunctionType.DONE -> (activity as Activity)::finish
        ButtonFunctionType.TRY_AGAIN -> this::setOnPaymentButtonListener
        ButtonFunctionType.BACK_TO_SEARCH,
        ButtonFunctionType.NONE -> (activity as BookerRouterInterface)::openPriceCalendar
    }

    /**
     * Falls back to empty strings when the fragment has no context, so the error can still be
     * built while detached.
     */
    private fun showViewError(idResource: Int) {
        val loaderInterface = activity as BookerLoaderInterface
        loaderInterface.showError(ErrorMessage(
            context?.getString(ComponentsR.string.payment_warning_title) ?: "",
            context?.getString(idResource) ?: "",
            context?.getString(ComponentsR.string.ok_button)
        ))
    }

    private fun setPaymentOptions(paymentOptions: List<PaymentInformation>) {
        paymentAdapter = PaymentMethodAdapter(paymentOptions, requireContext(),
            { onPaymentMethodWithSubItemsClick(it) })
        paymentView.adapter = paymentAdapter
        // A new adapter replaces the old one on every Loaded state, so an earlier choice is lost
        // and the first option is preselected again.
        paymentAdapter.setSelectedItem(0)
    }

    private fun setOnPaymentButtonListener() {
        // A chosen sub option wins over its top-level option; only when no sub option is set is
        // the top-level selection used.
        var selectedPayment: PaymentInformation? = paymentAdapter.selectedSubPaymentOffer
        if (selectedPayment == null) {
            selectedPayment = paymentAdapter.selectedPaymentOffer
        }

        // The agreement is checked first, so when both checks fail only the agreement warning
        // appears; a selected option without a URL counts as no selection.
        if (!paymentPriceOverview.getConditionsAgreement()) showViewError(ComponentsR.string.payment_warning_agreement)
        else if (selectedPayment?.url == null) showViewError(ComponentsR.string.payment_warning_no_option_selected)
        else {
            val newsLetterSignUp = paymentPriceOverview.getNewsLetterSignUp()
            TrackerUtil.countEvent("PaymentOptions", newsLetterSignUp.toString(), "Subscribe")
            viewModel.getPaymentUrl(selectedPayment, newsLetterSignUp)
        }
    }

    private fun onSubPaymentClick(subPaymentOffer: PaymentInformation?) {
        // Starts from full opacity, clears any earlier animator listener, and sets GONE only after
        // the fade so the hidden overlay stops catching taps.
        paymentSelector.apply {
            alpha = 1f
            animate().alpha(0f).setDuration(animationDurationLong)
                .setListener(null)
                .withEndAction { visibility = View.GONE }
        }
        if (subPaymentOffer != null) {
            paymentAdapter.setSelectedSubItem(subPaymentOffer)
            val selectedPaymentMethod = paymentAdapter.selectedPaymentOffer
            // Tracked label joins both names, e.g. method "A" with sub option "B" gives "A-B"; a
            // null method name gives "null-B".
            val paymentMethodWithSubItem = "${selectedPaymentMethod?.name}-${subPaymentOffer.name}"
            TrackerUtil.countEvent("PaymentOptions", paymentMethodWithSubItem, "Select")
        } else paymentAdapter.setSelectedSubItem(null)
    }

    private fun onPaymentMethodWithSubItemsClick(list: List<PaymentInformation>) {
        // Set transparent before becoming visible so the overlay fades in from zero instead of
        // flashing at full opacity.
        paymentSelector.alpha = 0F
        paymentSelector.visibility = View.VISIBLE
        paymentSelector.animate().alpha(1f).setDuration(animationDurationLong)
        // A fresh sub adapter per open; each row tap goes through onSubPaymentClick, which both
        // hides the overlay and records the choice.
        val adapter = PaymentSubMethodAdapter(
            list,
            { paymentInformation: PaymentInformation ->
                onSubPaymentClick(paymentInformation)
            })
        paymentSelectorList.adapter = adapter
    }

    private fun openPaymentActivity(url: String) {
        IntentUtil.openOnWeb(requireContext(), url)
    }

    /**
     * Hides the trip summary header while this step is shown.
     */
    override fun setTravelOfferHeader() {
        (activity as BookerRouterInterface).showTripSummary(false)
    }
}
