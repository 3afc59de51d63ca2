/*
 * Shows a price calendar screen with two linked ViewPagers: a narrow month header strip and a full
 * calendar pager, both built from the same month list in PriceCalendarInformation. Origin,
 * destination and selected month from the arguments are passed to a Koin-built view model, and the
 * fragment renders each UI state that view model publishes. A Loaded state builds both adapters
 * only when its data differs from the last rendered data; otherwise both pagers just move to the
 * state's month index. The hosting activity must implement the booker loader, navigator and router
 * interfaces, because the fragment casts to each of them.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import nl.dortaren.travelplanner.databinding.FragmentBookerPricecalendarBinding
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.utils.ScreenDensityUtil
import nl.calvino.components.R
import nl.calvino.mobile.android.booker.BookerNavigator
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerFragmentInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerLoaderInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerRouterInterface
import nl.calvino.networking.offers.utils.PriceCalendarInformation
import nl.calvino.utils.AnimUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.max

class PriceCalendarFragment : Fragment(),
    BookerFragmentInterface {

    private lateinit var binding: FragmentBookerPricecalendarBinding
    private lateinit var calendarPagerAdapter: PriceCalendarPagerAdapter
    private lateinit var monthAdapter: PriceCalendarMonthPagerAdapter

    /**
     * The parameters must stay in this order for the view model's constructor. requireArguments
     * throws if the fragment was created without newInstance.
     */
    private val viewModel: PriceCalendarViewModel by viewModel {
        with(requireArguments()) {
            parametersOf(
                getString(ARG_ORIGIN_CODE),
                getString(ARG_DESTINATION_CODE),
                getInt(ARG_SELECTED_MONTH)
            )
        }
    }
    /**
     * Holds the last data passed to preparePriceCalendar. It is compared with equals to choose
     * between a full rebuild and a scroll.
     */
    private var currentInfo: PriceCalendarInformation? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookerPricecalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TrackerUtil.countScreenName(requireActivity(), "PriceCalendar")
        initViews()
        prepareViewModel()
        setTravelOfferHeader()
        // This runs after the observers and header are set up, so the view model starts only once
        // the screen can react to its states.
        viewModel.onStart()
    }

    private fun initViews() {
        binding.monthViewPager.apply {
            // With clipToPadding off, the side padding shows neighbouring month pages beside the
            // centred one.
            clipToPadding = false
            initHeaderViewPager(this)
        }
        binding.errorTryAgain.setOnClickListener {
            viewModel.onRetry()
        }
    }

    private fun initHeaderViewPager(monthViewPager: ViewPager) {
        // The padding centres a 156dp page. For example, a 1080px screen at density 3 has a 468px
        // page, so (1080 - 468) / 2 = 306px of padding goes on each side.
        val sideWidth =
            (AnimUtil.getScreenWidth(requireContext()) - ScreenDensityUtil.convertToPixels(156f)) / 2
        val margin = ScreenDensityUtil.convertToPixels(24f)
        monthViewPager.setPadding(sideWidth, 0, sideWidth, 0)
        monthViewPager.pageMargin = margin
    }

    private fun prepareViewModel() {
        viewModel.uiStateObservable.observe(viewLifecycleOwner, { uiState ->
            (activity as BookerLoaderInterface).stopLoadingAnimation()
            binding.bookerErrorView.isVisible = false
            binding.calendarViewPager.isInvisible = true

            when (val phase = uiState.phase) {
                is PriceCalendarPhase.Loaded -> showPriceCalendar(
                    phase.data,
                    uiState.monthIndex,
                    phase.showErrorRetryable
                )
                PriceCalendarPhase.Loading -> startLoading()
                else -> {}
            }
        })
        // The !! throws if a null navigation event is emitted.
        viewModel.navigationObservable.observe(viewLifecycleOwner, { navigation ->
            (activity as BookerNavigator).navigate(navigation!!)
        })
    }

    private fun startLoading() {
        (activity as BookerLoaderInterface).startLoadingAnimation()
    }

    private fun showPriceCalendar(
        priceCalendarInfo: PriceCalendarInformation,
        monthIndex: Int,
        canRetry: Boolean
    ) {
        binding.calendarViewPager.visibility = View.VISIBLE

        // We create the view mechanism to render the price calendar once, so we protect
        // against rendering it multiple times.
        if (priceCalendarInfo != currentInfo) {
            // This uses the view model's selected calendar month, not the state's monthIndex;
            // findMonthIndex converts it to a page index.
            preparePriceCalendar(priceCalendarInfo, viewModel.selectedMonth)
            currentInfo = priceCalendarInfo
        } else {
            // If we get a new state, the current month probably has changed, so we update the
            // selected month without re-rendering the full calendar.
            binding.monthViewPager.setCurrentItem(monthIndex, true)
            // monthAdapter exists here because the first Loaded state always differs from a null
            // currentInfo, which triggers preparePriceCalendar.
            monthAdapter.select(monthIndex)
            binding.calendarViewPager.setCurrentItem(monthIndex, true)
        }

        // A retryable error is shown on top of an already loaded calendar.
        binding.bookerErrorView.isVisible = canRetry
    }

    private fun preparePriceCalendar(
        priceCalendarInformation: PriceCalendarInformation,
        selectedMonth: Int
    ) {
        binding.calendarViewPager.visibility = View.VISIBLE
        monthAdapter = PriceCalendarMonthPagerAdapter(
            requireContext(),
            priceCalendarInformation.priceCalendarMonthInformation,
            viewModel = viewModel
        )
        binding.monthViewPager.adapter = monthAdapter
        // The page limit equals the page count, so every month header page stays alive.
        binding.monthViewPager.offscreenPageLimit = monthAdapter.numberOfViews
        calendarPagerAdapter = PriceCalendarPagerAdapter(
            requireContext(),
            priceCalendarInformation.priceCalendarMonthInformation,
            onPriceCalendarCellClick = viewModel::onPriceCalendarClick
        )
        calendarPagerAdapter.notifyDataSetChanged()
        binding.calendarViewPager.adapter = calendarPagerAdapter
        binding.calendarViewPager.offscreenPageLimit = 2
        // Listeners are cleared before adding so that rebuilding with new data does not stack
        // duplicate listeners. Both pagers report page changes to the view model through the same
        // kind of listener.
        binding.monthViewPager.clearOnPageChangeListeners()
        binding.monthViewPager.addOnPageChangeListener(
            MonthChangeListener(
                viewModel,
                monthAdapter
            )
        )
        binding.calendarViewPager.clearOnPageChangeListeners()
        binding.calendarViewPager.addOnPageChangeListener(
            MonthChangeListener(
                viewModel,
                monthAdapter
            )
        )

        // A negative selected month skips positioning, which leaves both pagers on their current
        // page.
        if (selectedMonth >= 0) {
            val itemIndex = findMonthIndex(priceCalendarInformation, selectedMonth)
            binding.monthViewPager.setCurrentItem(itemIndex)
            binding.calendarViewPager.setCurrentItem(itemIndex)
        }
    }

    private fun findMonthIndex(
        priceCalendarInformation: PriceCalendarInformation,
        selectedMonth: Int
    ): Int {
        val months = priceCalendarInformation.priceCalendarMonthInformation
        return if (months.isEmpty()) {
            0
        } else {
            // selectedMonth is treated as zero-based (January = 0), while monthValue is one-based.
            // For example, if the first month is November (11) and the selection is 1, then 1 - 10
            // = -9; adding 12 gives 3, the fourth page. The result is not checked against the list
            // size.
            max(
                0,
                (selectedMonth - (months[0].date.monthValue - 1)).let { if (it < 0) it + 12 else it }
            )
        }
    }

    override fun setTravelOfferHeader() {
        // A value of 1 selects the single-traveler title. Any other value, including 0 from a
        // missing key, selects the multiple-traveler title.
        val headerId =
            when (requireArguments().getInt(TRAVELER_SIZE)) {
                1 -> R.string.price_calendar_title_single_traveler
                else -> R.string.price_calendar_title_multiple_traveler
            }
        (activity as BookerRouterInterface).setHeader(
            toolbarTitle = requireActivity().getString(headerId)
        )
    }

    companion object {
        private const val ARG_ORIGIN_CODE = "origin"
        private const val ARG_DESTINATION_CODE = "destination"
        private const val ARG_SELECTED_MONTH = "selectedMonth"
        private const val TRAVELER_SIZE = "travelerSize"

        /**
         * These keys must match the ones read by the view model setup and by setTravelOfferHeader.
         */
        fun newInstance(
            origin: String, destination: String,
            selectedMonth: Int,
            travelerSize: Int
        ): PriceCalendarFragment {

            val fragment = PriceCalendarFragment()
            fragment.arguments = bundleOf(
                ARG_ORIGIN_CODE to origin,
                ARG_DESTINATION_CODE to destination,
                ARG_SELECTED_MONTH to selectedMonth,
                TRAVELER_SIZE to travelerSize
            )
            return fragment
        }
    }
}
