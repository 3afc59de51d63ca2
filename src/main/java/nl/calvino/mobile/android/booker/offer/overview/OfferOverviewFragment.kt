/*
 * Shows the travel offers for one date as a list, split into day-part tabs, and reports the user's
 * choices to OfferOverviewViewModel. The OfferOverviewInfo argument set by newInstance builds the
 * view model through Koin and also feeds the toolbar title. Each UI state hides the error view,
 * syncs the selected tab, then shows loading, no offers, an error or a newly built OffersAdapter.
 * Paging, tab changes and offer picks go to the view model, whose navigation events go to the host
 * activity. That activity is cast to BookerLoaderInterface, BookerNavigator and
 * BookerRouterInterface, so it must implement all three.
 */
package nl.calvino.mobile.android.booker.offer.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.dortaren.travelplanner.util.datetime.toLongDayString
import nl.calvino.components.R as ComponentsR
import nl.calvino.components.booker.BookerErrorView
import nl.calvino.components.booker.offer.overview.DayPart
import nl.calvino.components.booker.offer.overview.TravelOffersDayPartsView
import nl.calvino.mobile.android.booker.BookerNavigator
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerFragmentInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerLoaderInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerRouterInterface
import nl.calvino.mobile.android.booker.offer.overview.adapter.OffersAdapter
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewInfo
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewLoadedStateInfo
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewLoadedStateInfoScrollTo
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewPhase
import nl.calvino.networking.offers.utils.OfferInformation
import nl.calvino.utils.hide
import nl.calvino.utils.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OfferOverviewFragment : Fragment(), BookerFragmentInterface {

    /**
     * Built lazily on first access, which happens in prepareViewModel; if the argument is missing
     * it throws IllegalArgumentException, so create the fragment through newInstance.
     */
    private val viewModel: OfferOverviewViewModel by viewModel {
        parametersOf(
            requireArguments().getParcelable<OfferOverviewInfo>(
                EXTRA_OFFER_OVERVIEW_INFO
            ) ?: throw IllegalArgumentException("Couldn't extract OfferOverviewInfo parcelable by key EXTRA_OFFER_OVERVIEW_INFO")
        )
    }

    /**
     * These views are assigned only in prepareView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connections: RecyclerView
    private lateinit var travelOffersDayPartsView: TravelOffersDayPartsView
    private lateinit var errorView: BookerErrorView
    private lateinit var loading: FrameLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_booker_offer_overview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TrackerUtil.countScreenName(requireActivity(), "OfferOverview")
        // prepareView must run before prepareViewModel, because the state observer touches the
        // lateinit views.
        prepareView(view)
        prepareViewModel()
        setTravelOfferHeader()
    }

    private fun prepareViewModel() {
        // The host loading animation and the loading overlay stay up only while the phase is
        // Loading; any other phase stops them before that phase is drawn.
        viewModel.uiStateObservable.observe(viewLifecycleOwner) { state ->
            when (state.phase) {
                is OfferOverviewPhase.Loading -> {
                } // Do nothing.
                else -> {
                    (activity as BookerLoaderInterface).stopLoadingAnimation()
                    loading.hide()
                }
            }

            // Cleared on every state, so it stays visible only when the phase is NoOffers or
            // Error.
            errorView.hide()
            setSelectedTab(state.dayPart)

            when (val phase = state.phase) {
                is OfferOverviewPhase.Loading -> startLoading()
                is OfferOverviewPhase.NoOffers -> showNoOffersAvailable()
                is OfferOverviewPhase.Error -> showError(phase.canRetry)
                is OfferOverviewPhase.Loaded -> showOffers(
                    phase.offerOverviewLoadedStateInfo,
                    state.dayPart
                )
            }
        }
        // Each navigation event goes to the host activity; the cast throws ClassCastException if
        // the activity is not a BookerNavigator.
        viewModel.navigationObservable.observe(viewLifecycleOwner) { state ->
            (requireActivity() as BookerNavigator).navigate(state)
        }
    }

    private fun startLoading() {
        (activity as BookerLoaderInterface).startLoadingAnimation()
        // Shows this fragment's own overlay while the activity runs its animation; both are undone
        // in the observer once the phase leaves Loading.
        loading.show()
    }

    private fun showOffers(
        offerOverviewLoadedStateInfo: OfferOverviewLoadedStateInfo,
        dayPart: DayPart = DayPart.AFTERNOON
    ) {
        prepareOfferOverview(offerOverviewLoadedStateInfo, dayPart)
        // BOTTOM scrolls to the last index, for example position 4 when there are five offers; TOP
        // scrolls to position 0; any other value keeps the current position.
        if (offerOverviewLoadedStateInfo.scrollTo == OfferOverviewLoadedStateInfoScrollTo.BOTTOM) {
            connections.smoothScrollToPosition(offerOverviewLoadedStateInfo.offers.offerInformationList.size - 1)
        }
        if (offerOverviewLoadedStateInfo.scrollTo == OfferOverviewLoadedStateInfoScrollTo.TOP) {
            connections.smoothScrollToPosition(0)
        }
    }

    /**
     * Hides the list and offers only a way back to the price calendar, with no retry.
     */
    private fun showNoOffersAvailable() {
        connections.hide()
        errorView.show()
        errorView.setErrorTitle(getString(ComponentsR.string.error_no_data_offers_title))
        errorView.setErrorMessage(getString(ComponentsR.string.error_no_data_offers_message))
        errorView.showErrorButton(getString(ComponentsR.string.error_no_data_offers_button)) {
            viewModel.onBackToPriceCalendarClicked()
        }
    }

    private fun showError(canRetry: Boolean) {
        connections.hide()
        errorView.show()
        errorView.setErrorTitle(getString(ComponentsR.string.error_offers_title))
        errorView.setErrorMessage(getString(ComponentsR.string.error_offers_message))
        // canRetry picks the button: retry loads again through the view model, otherwise the user
        // goes back to the price calendar as with NoOffers.
        if (canRetry) {
            errorView.showErrorButton(getString(ComponentsR.string.try_again)) {
                viewModel.onRetryClicked()
            }
        } else {
            errorView.showErrorButton(getString(ComponentsR.string.error_no_data_offers_button)) {
                viewModel.onBackToPriceCalendarClicked()
            }
        }
    }

    private fun prepareView(view: View) {
        val manager = LinearLayoutManager(requireContext())
        connections = view.findViewById(R.id.connections)
        // The list's size can change between states, so RecyclerView is not told it has a fixed
        // size.
        connections.setHasFixedSize(false)
        connections.layoutManager = manager
        travelOffersDayPartsView = view.findViewById(R.id.dayparts)
        errorView = view.findViewById(R.id.errorView)
        loading = view.findViewById(R.id.loadingView)
    }

    private fun setSelectedTab(dayPart: DayPart) {
        // The listener is removed while the tab is selected from state, so that selection does not
        // call onTabChange and feed the same day part back to the view model.
        travelOffersDayPartsView.removeTabListener()
        travelOffersDayPartsView.select(dayPart)
        travelOffersDayPartsView.setOnSelectListener(::onTabChange)
    }

    private fun prepareOfferOverview(
        offerOverviewLoadedStateInfo: OfferOverviewLoadedStateInfo,
        dayPart: DayPart = DayPart.AFTERNOON
    ) {
        val offers = offerOverviewLoadedStateInfo.offers
        val ctx = requireContext()
        // A new adapter is built for every Loaded state; its callbacks are this fragment's
        // methods, which pass paging, day-part moves and offer picks to the view model.
        OffersAdapter(
            offers,
            dayPart,
            ctx,
            offerOverviewLoadedStateInfo.priceIndicationType,
            offerOverviewLoadedStateInfo.price,
            ::getNextTravelOffers,
            ::getPrevTravelOffers,
            ::getNextDayPartTravelOffers,
            ::getPrevDayPartTravelOffers,
            ::onTravelOfferSelected
        ).apply {
            connections.adapter = this
            this.notifyDataSetChanged()
            // Shows the list again after a day-part change or an error hid it.
            connections.show()
        }
    }

    private fun getNextTravelOffers() {
        viewModel.loadNextOffers()
    }

    private fun getPrevTravelOffers() {
        viewModel.loadPrevOffers()
    }

    private fun getNextDayPartTravelOffers() {
        // The list stays hidden until the next Loaded state rebuilds the adapter and shows it.
        connections.hide()
        viewModel.selectNextDayPart()
    }

    private fun getPrevDayPartTravelOffers() {
        connections.hide()
        viewModel.selectPrevDayPart()
    }

    private fun onTabChange(dayPart: DayPart) {
        connections.hide()
        viewModel.selectDayPart(dayPart)
    }

    private fun onTravelOfferSelected(offerInformation: OfferInformation) {
        viewModel.onOfferSelected(offerInformation)
    }

    /**
     * Reads the argument again without throwing: a missing OfferOverviewInfo only skips the title,
     * but the trip summary is still shown, and a host that is not a BookerRouterInterface throws
     * ClassCastException.
     */
    override fun setTravelOfferHeader() {
        val context = activity
        val offerOverviewInfo =
            requireArguments().getParcelable<OfferOverviewInfo>(
                EXTRA_OFFER_OVERVIEW_INFO
            )
        offerOverviewInfo?.let {
            (context as BookerRouterInterface).setHeader(
                toolbarTitle = it.date.toLongDayString
            )
        }
        (context as BookerRouterInterface).showTripSummary(true)
    }

    companion object {
        const val EXTRA_OFFER_OVERVIEW_INFO = "EXTRA_OFFER_OVERVIEW_INFO"

        /**
         * Stores the info under the key that both the view model factory and setTravelOfferHeader
         * read.
         */
        fun newInstance(offerOverviewInfo: OfferOverviewInfo) = OfferOverviewFragment().apply {
            arguments = bundleOf(EXTRA_OFFER_OVERVIEW_INFO to offerOverviewInfo)
        }
    }
}
