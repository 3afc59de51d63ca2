/*
 * Shows a provisional order. The hosting activity must implement the booker loader and router
 * interfaces. On view creation the fragment hands its ticket views to the animation base class and
 * subscribes to the view model's UI state. Each loading, loaded or error state is then drawn
 * through those activity interfaces. A loaded state fills the small and expanded tickets and the
 * traveler list. Edits made in the list come back through updateOrder, pass through OrderUpdater
 * and go to the view model, whose next state redraws the screen.
 */
package nl.calvino.mobile.android.booker.provisional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.booker.overview.ExpandedOrderOverviewTicket
import nl.calvino.components.booker.overview.SmallOrderOverviewTicket
import nl.calvino.mobile.android.booker.animation.OrderOverviewAnimationFragment
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerFragmentInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerLoaderInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerRouterInterface
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.OrderTravelerInformation
import nl.calvino.networking.order.utils.isBaby
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderOverviewFragment : OrderOverviewAnimationFragment(), BookerFragmentInterface {
    /**
     * Built lazily on first access, which happens in initObservers during onViewCreated. Its
     * parameters come from the arguments set by newInstance, and requireArguments throws if the
     * fragment was created without them.
     */
    private val viewModel: OrderOverviewViewModel by viewModel {
        parametersOf(
            requireArguments().getSerializable(EXTRA_ORDER_INFORMATION),
            requireArguments().getString(EXTRA_ORDER_UPDATE_PATH)
        )
    }
    private lateinit var orderOverViewRecyclerView: RecyclerView
    /**
     * Nullable so the first loaded state creates the adapter and later loaded states reuse it
     * instead of building a new one.
     */
    private var orderOverviewAdapter: OrderOverviewAdapter? = null
    private lateinit var ticketSmall: SmallOrderOverviewTicket
    private lateinit var ticketBig: ExpandedOrderOverviewTicket
    private lateinit var transparentBackGround: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_booker_orderoverview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before initObservers because the render methods use the lateinit ticket and list
        // views, which would throw if read before they are assigned.
        initView(view)
        initObservers()

        TrackerUtil.countScreenName(requireActivity(), "ProvisionalOrder")
        setTravelOfferHeader()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so expiration is checked again each time the
        // fragment returns to the foreground.
        viewModel.checkOrderExpiration()
    }

    private fun initView(view: View) {
        ticketSmall = view.findViewById(R.id.ticketSmall)
        ticketBig = view.findViewById(R.id.ticketBig)

        transparentBackGround = view.findViewById(R.id.transparentBackGround)
        orderOverViewRecyclerView = view.findViewById(R.id.orderOverViewRecyclerView)

        googleScreenName = "ProvisionalOrder"

        // These base-class fields are set before the click listener below can fire, so the
        // animation it starts already has its views.
        smallOrderOverviewTicket = ticketSmall
        expandedOrderOverviewTicket = ticketBig
        transparentBackGroundView = transparentBackGround

        smallOrderOverviewTicket.setOnDetailClickListener {
            moveSmallOrderOverviewDown()
            TrackerUtil.countEvent("ProvisionalOrder", "Open", "ShowTicket")
        }
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and are not
        // delivered to views that no longer exist.
        viewModel.getUiStateObservable().observe(viewLifecycleOwner) { orderOverviewUiState ->
            when (orderOverviewUiState) {
                is OrderOverviewUiState.Loading -> renderLoadingState()
                is OrderOverviewUiState.Loaded -> renderLoadedState(orderOverviewUiState.orderOverviewInfo)
                is OrderOverviewUiState.Error -> renderErrorState(
                    orderOverviewUiState.errorMessageInfo,
                    orderOverviewUiState.retryable
                )
            }
        }
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * BookerLoaderInterface.
     */
    private fun renderLoadingState() {
        (activity as BookerLoaderInterface).startLoadingAnimation()
    }

    private fun renderLoadedState(orderOverviewInfo: OrderOverviewUiState.OrderOverviewInfo) {
        (activity as BookerLoaderInterface).stopLoadingAnimation()
        orderInformationObserver(orderOverviewInfo.orderInformation)
        // The payment method screen opens only when payment information is present; the toolbar
        // header is set from the order date either way.
        if (orderOverviewInfo.paymentInformation.isNotEmpty()) {
            (activity as BookerRouterInterface).openPaymentMethod(
                orderOverviewInfo.orderInformation,
                orderOverviewInfo.paymentInformation
            )
        }
        (activity as BookerRouterInterface).setHeader(toolbarTitle = orderOverviewInfo.orderInformation.orderDate)
    }

    private fun renderErrorState(errorMessageInfo: ErrorMessageInfo, retryable: Boolean) {
        (activity as BookerLoaderInterface).stopLoadingAnimation()
        (activity as BookerLoaderInterface).showError(errorMessageInfo) {
            // The error dialog's action either asks the view model to try again or closes the
            // whole activity when the error is not retryable.
            if (retryable) viewModel.retry() else requireActivity().finish()
        }
        TrackerUtil.countErrorEvent("ProvisionalOrder", null)
    }

    override fun setTravelOfferHeader() {
        (activity as BookerRouterInterface).showTripSummary(false)
    }

    private fun orderInformationObserver(orderInformation: OrderInformation) {
        ticketSmall.setPrice(orderInformation.totalPrice)
        ticketBig.setOrderInformation(orderInformation)

        // Falls through to createAdapter when there is no adapter yet or the list has none attached
        orderOverviewAdapter?.let { orderOverviewAdapter ->
            orderOverviewAdapter.contactInformation = orderInformation.contactInformation
            // On this update path babies are left out of the list, so an order with an adult, a
            // child and a baby shows two travelers.
            orderOverviewAdapter.travelersList =
                orderInformation.travelers.filter { !it.isBaby() }.toMutableList()
            orderOverviewAdapter.notifyDataSetChanged()
            orderOverViewRecyclerView.adapter?.notifyDataSetChanged()
        } ?: createAdapter(orderInformation)
    }

    private fun createAdapter(orderInformation: OrderInformation) {
        val context = requireContext()
        // updateOrder is passed as the adapter's callback, so edits made in a list row come back
        // to this fragment.
        orderOverviewAdapter = OrderOverviewAdapter(context, orderInformation, this::updateOrder)
        val linearLayoutManager = LinearLayoutManager(this.context)
        orderOverViewRecyclerView.layoutManager = linearLayoutManager
        orderOverViewRecyclerView.adapter = orderOverviewAdapter
        orderOverviewAdapter?.notifyDataSetChanged()
    }

    fun updateOrder(contactInformation: OrderTravelerInformation, orderInformation: OrderInformation) {
        val updatedOrder = OrderUpdater.addTravelersToOrder(contactInformation, orderInformation)
        // A null result from OrderUpdater sends nothing to the view model, and the screen keeps
        // its current state.
        if (updatedOrder != null) {
            viewModel.updateOrder(updatedOrder)
        }
    }

    override fun hideSmallOrderOverviewAndShowExpandedOrderOverview() {
        // The activity is told about the new display state before the base class runs its show or
        // hide animation.
        updateExpandedOrderOverviewVisibilityState(true)
        super.hideSmallOrderOverviewAndShowExpandedOrderOverview()
    }

    override fun hideExpandedOrderOverviewAndShowSmallOrderOverview() {
        updateExpandedOrderOverviewVisibilityState(false)
        super.hideExpandedOrderOverviewAndShowSmallOrderOverview()
    }

    private fun updateExpandedOrderOverviewVisibilityState(isDisplayed: Boolean) {
        (
                activity as BookerRouterInterface
                ).onExpandedOrderOverviewDisplayStateChanged(isDisplayed)
    }

    companion object {
        private const val EXTRA_ORDER_INFORMATION = "orderInformation"
        private const val EXTRA_ORDER_UPDATE_PATH = "orderUpdatePath"

        /**
         * Builds the fragment with the two arguments that the view model's lazy initializer reads
         * back by the same keys.
         */
        fun newInstance(orderInformation: OrderInformation, orderUpdatePath: String): OrderOverviewFragment =
            OrderOverviewFragment().apply {
                arguments = bundleOf(
                    EXTRA_ORDER_INFORMATION to orderInformation,
                    EXTRA_ORDER_UPDATE_PATH to orderUpdatePath
                )
            }
    }
}
