/*
 * Runs a train booking flow as a stack of fragments: price calendar, offer overview, offer detail,
 * order overview and payment method. Most open methods record their input in bookingState and then
 * push a fragment through prepareFragment, which adds it to the back stack. bookingState can be
 * written to a file in cacheDir. When the activity starts with the restore flag, that file is read
 * once, deleted and replayed by restoreFragmentStack to rebuild the stack. Header text falls back
 * to the two station names taken from the intent, and the loader and message view are shared by
 * every step.
 */
package nl.calvino.mobile.android.booker

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.io.File
import java.io.Serializable
import java.util.Calendar
import kotlin.jvm.JvmStatic
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.customview.AnimLoaderView
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.util.datetime.toLongDayString
import nl.calvino.components.booker.MessageView
import nl.calvino.components.booker.header.Header
import nl.calvino.components.booker.offer.detail.OfferHeaderInformation
import nl.calvino.components.booker.offer.overview.DayPart
import nl.calvino.extensions.toDate
import nl.calvino.logger.LogUtil
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerFragmentInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerLoaderInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerRouterInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.ErrorMessage
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.mobile.android.booker.offer.detail.OfferDetailFragment
import nl.calvino.mobile.android.booker.offer.overview.OfferOverviewFragment
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewInfo
import nl.calvino.mobile.android.booker.paymentSelection.PaymentMethodFragment
import nl.calvino.mobile.android.booker.pricecalendar.PriceCalendarFragment
import nl.calvino.mobile.android.booker.provisional.OrderOverviewFragment
import nl.calvino.mobile.android.booker.state.BookingState
import nl.calvino.mobile.android.booker.state.BookingStateStore
import nl.calvino.mobile.android.booker.travelers.format.TravelerFormatter
import nl.calvino.mobile.android.booker.travelers.repository.LocalTravelerRepository
import nl.calvino.networking.offers.utils.OfferInformation
import nl.calvino.networking.offers.utils.PriceCalendarDayInformation
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.PaymentInformation
import nl.calvino.networking.order.utils.firstItineraryOverview
import nl.calvino.utils.hide
import nl.calvino.utils.show
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Serves as loader, router and navigator for the booking fragments through the interfaces it
 * implements. Every route ends in prepareFragment, so each step sits on top of the previous one.
 */
class NativeBookerActivity :
    AbstractActivity(),
    BookerLoaderInterface,
    BookerRouterInterface,
    BookerNavigator {
    /**
     * This is the same manager that onBackPressed reads as supportFragmentManager, so back stack
     * counts agree between the two.
     */
    private val fragmentManager = supportFragmentManager
    /**
     * Set only through onExpandedOrderOverviewDisplayStateChanged. While it is true, back
     * collapses the order overview instead of popping a fragment.
     */
    private var expandedOrderOverviewDisplayed = false
    private lateinit var header: Header
    /**
     * These stay empty strings until onCreate copies them from the intent stations. The names are
     * the fallback text in setHeader.
     */
    private var originCode = ""
    private var destinationCode = ""
    private var originStationName = ""
    private var destinationStationName = ""
    /**
     * Looked up in onCreate; every use goes through a null check or safe call.
     */
    private var loaderView: AnimLoaderView? = null
    /**
     * Gathers the choices made in each step so saveState can persist them and restoreFragmentStack
     * can replay them.
     */
    private var bookingState = BookingState()
    private val localTravelerRepository: LocalTravelerRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_native_booker)

        setupToolbar()
        loaderView = findViewById(R.id.loader)
        // API 33 and above use the typed overload, and older versions use a safe cast. In both
        // cases a missing or wrong-typed extra gives null.
        val originStation: Station? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(INTENT_ORIGIN, Station::class.java)
            } else {
                intent.getSerializableExtra(INTENT_ORIGIN) as? Station
            }
        val destinationStation: Station? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(INTENT_DESTINATION, Station::class.java)
            } else {
                intent.getSerializableExtra(INTENT_DESTINATION) as? Station
            }

        // A station whose id is null counts as missing, and the activity finishes before the
        // header or any fragment is set up.
        if (destinationStation?.id == null || originStation?.id == null) {
            // Without both stations there is nothing to book, so leave the activity.
            return finish()
        }

        originCode = originStation.id
        destinationCode = destinationStation.id
        originStationName = originStation.name
        destinationStationName = destinationStation.name

        header = findViewById(R.id.travelOfferHeader)
        createHeader()

        // The safe call and the comparison with true make a missing intent or extra mean a fresh
        // start.
        val isRestoreBookingFlow = intent?.getBooleanExtra(RESTORE_BOOKING_FLOW, false) == true
        if (isRestoreBookingFlow) {
            LogUtil.i(TAG, "trying to restore booking flow")
            // loadState deletes the stored file after reading it, so one saved state is replayed
            // at most once.
            loadState()
            if (bookingState.isComplete()) {
                // The stack is rebuilt first, and then the payment-failed message is shown over
                // it. Its button only hides the message, leaving the user on the last restored
                // step.
                restoreFragmentStack()
                showError(
                    title = getString(nl.calvino.components.R.string.payment_failed_title),
                    message = getString(nl.calvino.components.R.string.payment_failed_message),
                    buttonText = getString(nl.calvino.components.R.string.payment_failed_button)
                ) {}
            } else {
                LogUtil.i(TAG, "booking state not complete, giving up")
                // TODO: formalize
                showError(
                    title = "Fout",
                    message = "Kan de boeking flow niet herstellen",
                    buttonText = getString(nl.calvino.components.R.string.ok_button)
                ) {
                    // When restore fails, confirming the message starts over at the price calendar
                    // with an empty back stack.
                    openPriceCalendar()
                }
            }
        } else {
            // A fresh start discards any saved state so that a later restore cannot replay an
            // older booking.
            deleteState()
            openPriceCalendar()
        }
    }

    /**
     * Reads the stored state and deletes the file right away. Incomplete state is replaced with an
     * empty BookingState rather than kept.
     */
    private fun loadState() {
        val stateStore = createStateStore()
        val state = stateStore.load()
        stateStore.delete()
        bookingState = if (!state.isComplete()) {
            BookingState()
        } else {
            state
        }
    }

    /**
     * Overwrites the file with the current bookingState; nothing in this class calls it.
     */
    fun saveState() {
        val stateStore = createStateStore()
        stateStore.save(bookingState)
    }

    private fun deleteState() {
        val stateStore = createStateStore()
        stateStore.delete()
    }

    /**
     * Load, save and delete all use this one file name under cacheDir.
     */
    private fun createStateStore() =
        BookingStateStore(File(cacheDir, BOOKING_STATE_FILE))

    /**
     * Pushes the steps in flow order, and each step only when its data exists. Back then walks
     * through them as if the user had gone forward. The open methods write the same values back
     * into bookingState as they run.
     */
    private fun restoreFragmentStack() {
        val orderInformation = bookingState.orderInformation
        if (orderInformation != null) {
            // The calendar is reopened only when an order exists, at the month of that order's
            // departure.
            openPriceCalendar(orderInformation)
        }
        val priceCalendarDayInformation = bookingState.priceCalendarDayInformation
        if (priceCalendarDayInformation != null) {
            openOfferOverview(priceCalendarDayInformation)
        }
        val offerInformation = bookingState.offerInformation
        if (offerInformation != null) {
            val inBound = bookingState.inBound
            if (inBound != null) {
                val dayPart = bookingState.dayPart
                if (dayPart != null) {
                    // This returns without opening anything if no price calendar day is stored.
                    openOfferDetail(offerInformation, inBound, dayPart)
                }
            }
        }
        val orderInformation2 = bookingState.orderInformation
        if (orderInformation2 != null) {
            val orderUpdatePath = bookingState.orderUpdatePath
            if (orderUpdatePath != null) {
                val inBound = bookingState.inBound
                if (inBound != null) {
                    // Here orderInformation is the object already held in bookingState, so the
                    // identity check in fillMissingContactInfo skips the copy.
                    openOrderOverview(orderInformation2, orderUpdatePath, inBound)
                }
            }
        }
        val orderInformation3 = bookingState.orderInformation
        if (orderInformation3 != null) {
            val paymentMethods = bookingState.paymentMethods
            if (paymentMethods != null) {
                openPaymentMethod(orderInformation3, paymentMethods)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back stops a running loader first, so the loader never outlives the step it covered.
        if (loaderView != null && loaderView!!.isRunning) {
            loaderView?.stopLoader()
        }
        // With a single entry, only the first step is showing, and back closes the activity
        // instead of leaving an empty container. Otherwise the fragment at index count minus 2 is
        // taken as the one about to show; with three entries that is index 1.
        if (supportFragmentManager.backStackEntryCount > 1) {
            val fragment: Fragment =
                supportFragmentManager.fragments[supportFragmentManager.backStackEntryCount - 2]
            val bookerFragmentInterface = fragment as? BookerFragmentInterface
            // The header is reset only when a fragment will really be popped.
            if (!expandedOrderOverviewDisplayed) bookerFragmentInterface?.setTravelOfferHeader()
            // While the expanded order overview is shown, back collapses it through the tagged
            // fragment and keeps the back stack as it is.
            if (expandedOrderOverviewDisplayed) {
                val currentFragment =
                    supportFragmentManager.findFragmentByTag(ORDER_OVERVIEW_FRAGMENT_TAG)
                if (currentFragment is OrderOverviewFragment) {
                    currentFragment.hideExpandedOrderOverviewAndShowSmallOrderOverview()
                }
            } else {
                @Suppress("DEPRECATION")
                super.onBackPressed()
            }
        } else {
            finish()
        }
    }

    private fun createHeader() {
        setHeader(originStationName, destinationStationName)
    }

    /**
     * Popping the first entry inclusively removes every entry above it as well.
     */
    private fun clearBackStack() {
        if (fragmentManager.backStackEntryCount > 0) {
            val first = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun openPriceCalendar() {
        clearBackStack()
        // Clears the stack and passes -1 as the selected month, unlike the restore path, which
        // passes a real month.
        openPriceCalendar(-1)
    }

    private fun openPriceCalendar(selectedMonth: Int) {
        // Only the number of stored travelers is passed to the calendar.
        localTravelerRepository.travelers.let {
            val fragment =
                PriceCalendarFragment.newInstance(
                    originCode,
                    destinationCode,
                    selectedMonth,
                    it.size
                )
            prepareFragment(fragment)
        }
    }

    /**
     * Takes the month from the first itinerary's departure time, or the current month when there
     * is none. Calendar.MONTH is zero-based, so a March departure gives 2.
     */
    private fun openPriceCalendar(orderInProgress: OrderInformation) {
        val calendar =
            Calendar.getInstance()
        val departureTime =
            orderInProgress.baseOrder
                ?.let {
                    it.firstItineraryOverview()
                        ?.departureTime
                }
        LogUtil.i(TAG, "opening price calendar with departureTime: $departureTime")
        departureTime?.let { calendar.time = it.toDate() }
        openPriceCalendar(calendar[Calendar.MONTH])
    }

    override fun openOfferOverview(priceCalendarDayInformation: PriceCalendarDayInformation) {
        LogUtil.i(TAG, "openOfferOverview: $priceCalendarDayInformation")
        // Stored first because openOfferDetail reads its date and refuses to open without it.
        bookingState.priceCalendarDayInformation = priceCalendarDayInformation
        // The feature toggle chooses between formatted traveler strings and the raw age types.
        val travelerFeatureSupported =
            get<Preferences>().isFeatureSupported(Feature.ENABLE_TRAVELER_DISCOUNT_CARDS)
        val travelerAgeTypesOrNames =
            if (travelerFeatureSupported) {
                TravelerFormatter(TravelerFormatter.Style.OFFER_SERVICE).formatToList(
                    localTravelerRepository.travelers
                )
            } else {
                localTravelerRepository.travelers.map { it.ageType }
            }
        val offerOverviewInfo =
            OfferOverviewInfo(
                originCode,
                destinationCode,
                priceCalendarDayInformation.date,
                priceCalendarDayInformation.indication,
                priceCalendarDayInformation.price ?: "",
                travelerAgeTypesOrNames
            )
        val fragment = OfferOverviewFragment.newInstance(offerOverviewInfo)
        prepareFragment(fragment)
        // The title becomes the day's long date text, and the departure and arrival text fall back
        // to the station names.
        setHeader(
            toolbarTitle = priceCalendarDayInformation.date.toLongDayString
        )
    }

    override fun openOfferDetail(
        offerInformation: OfferInformation,
        inBound: Boolean,
        dayPart: DayPart
    ) {
        // Without a chosen day, nothing is opened and bookingState stays unchanged.
        val localDate = bookingState.priceCalendarDayInformation?.date ?: return
        bookingState.offerInformation = offerInformation
        bookingState.inBound = inBound
        bookingState.dayPart = dayPart
        val offerHeaderInformation = OfferHeaderInformation(
            originStationName,
            offerInformation.departureHourString,
            destinationStationName,
            offerInformation.arrivalHourString,
            originCode,
            destinationCode,
            offerInformation.details,
            localDate
        )
        // The fragment receives offerDetailState from bookingState together with the stored
        // travelers.
        val fragment =
            OfferDetailFragment.newInstance(
                bookingState.offerDetailState,
                offerHeaderInformation,
                localTravelerRepository.travelers
            )
        prepareFragment(fragment)
    }

    override fun openOrderOverview(
        orderInformation: OrderInformation,
        orderUpdatePath: String,
        inBound: Boolean
    ) {
        // This must run before bookingState.orderInformation is overwritten, because it reads the
        // previous order from there.
        fillMissingContactInfo(orderInformation)

        bookingState.orderInformation = orderInformation
        bookingState.orderUpdatePath = orderUpdatePath

        // The tag lets onBackPressed find this fragment to collapse its expanded view.
        prepareFragment(
            fragment = OrderOverviewFragment.newInstance(
                orderInformation,
                orderUpdatePath
            ),
            ORDER_OVERVIEW_FRAGMENT_TAG
        )
    }

    /**
     * When a new order object arrives with an empty order contact, contact details are carried
     * over from the previous order. Traveler contacts are copied by index only when the traveler
     * counts match. With 2 and 2 travelers each one is copied; with 2 and 3 only the order-level
     * contact is. The passed object is changed in place.
     */
    private fun fillMissingContactInfo(orderInformation: OrderInformation) {
        val priorOrderInformation = bookingState.orderInformation
        val priorOrderContact = priorOrderInformation?.contactInformation?.orderContact
        if (orderInformation !== priorOrderInformation &&
            orderInformation.contactInformation.orderContact.isEmpty() &&
            priorOrderContact != null
        ) {
            orderInformation.contactInformation = priorOrderInformation.contactInformation
            if (orderInformation.travelers.size == priorOrderInformation.travelers.size) {
                orderInformation.travelers.forEachIndexed { index, orderTravelerInformation ->
                    orderTravelerInformation.orderContact =
                        priorOrderInformation.travelers[index].orderContact
                }
            }
        }
    }

    override fun openPaymentMethod(
        orderInformation: OrderInformation,
        paymentMethods: List<PaymentInformation>
    ) {
        bookingState.orderInformation = orderInformation
        // A mutable copy of the list is stored.
        bookingState.paymentMethods = paymentMethods.toMutableList()

        prepareFragment(
            PaymentMethodFragment.newInstance(orderInformation, paymentMethods)
        )
    }

    /**
     * Fragments are added rather than replaced, so earlier steps stay in the container beneath the
     * new one. The back stack entry is named after the fragment class.
     */
    override fun prepareFragment(
        fragment: androidx.fragment.app.Fragment,
        tag: String?
    ) {
        val ft = fragmentManager.beginTransaction()
        if (tag != null) {
            ft.add(R.id.fragment_container, fragment, tag)
        } else {
            ft.add(R.id.fragment_container, fragment)
        }
        ft.addToBackStack(fragment.javaClass.simpleName)
        ft.commit()
    }

    /**
     * Starting only when the loader is idle keeps repeated calls from restarting it.
     */
    override fun startLoadingAnimation() {
        loaderView?.let {
            if (!it.isRunning) {
                it.startLoader()
            }
        }
    }

    override fun stopLoadingAnimation() {
        loaderView?.stopLoader()
    }

    /**
     * Both the button and a tap on the body hide the message, but only the button runs
     * buttonFunction.
     */
    override fun showError(
        title: String,
        message: String,
        buttonText: String?,
        buttonFunction: () -> Unit
    ) {
        val messageView = findViewById<MessageView>(R.id.messageView)
        messageView.init(title, message, buttonText, {
            messageView.hide()
            buttonFunction()
        })
        messageView.setOnBodyClickListener {
            messageView.hide()
        }
        messageView.show()
    }

    /**
     * Resolves string resources, and a null button resource stays a null button text.
     */
    override fun showError(
        errorInfo: ErrorMessageInfo,
        buttonFunction: () -> Unit
    ) {
        showError(
            getString(errorInfo.title),
            getString(errorInfo.message),
            errorInfo.firstButtonText?.let { getString(it) },
            buttonFunction
        )
    }

    /**
     * Shows the message with a callback that does nothing.
     */
    override fun showError(errorMessage: ErrorMessage) {
        showError(errorMessage) {}
    }

    override fun showError(errorMessage: ErrorMessage, buttonFunction: () -> Unit) {
        showError(
            title = errorMessage.title,
            message = errorMessage.message,
            buttonText = errorMessage.firstButtonText,
            buttonFunction = buttonFunction
        )
    }

    override fun showTripSummary(show: Boolean) {
        header.showTripSummary(show)
    }

    /**
     * A null departure or arrival text falls back to the station name, while toolbarTitle is
     * passed through as given, null included.
     */
    override fun setHeader(
        departureText: String?,
        arrivalText: String?,
        toolbarTitle: String?
    ) {
        header.setText(
            departureText ?: originStationName,
            arrivalText ?: destinationStationName,
            toolbarTitle
        )
    }

    /**
     * ToOfferDetail always opens as inbound. ToBack pops synchronously without the header reset or
     * loader stop that onBackPressed does, and any other state is ignored.
     */
    override fun navigate(navigationState: BookerNavigationState) {
        if (navigationState is BookerNavigationState.ToOfferOverview) {
            openOfferOverview(navigationState.priceCalendarDayInformation)
        } else if (navigationState is BookerNavigationState.ToOfferDetail) {
            openOfferDetail(navigationState.offer, true, navigationState.dayPart)
        } else if (navigationState == BookerNavigationState.ToBack) {
            fragmentManager.popBackStackImmediate()
        }
    }

    override fun onExpandedOrderOverviewDisplayStateChanged(isDisplayed: Boolean) {
        expandedOrderOverviewDisplayed = isDisplayed
    }

    companion object {
        /**
         * Name of the state file under cacheDir.
         */
        private const val BOOKING_STATE_FILE = "booking-state.dat"

        private const val TAG = "NativeBookerActivity"

        /**
         * onCreate treats an absent extra as false.
         */
        internal const val RESTORE_BOOKING_FLOW = "RESTORE_BOOKING_FLOW"
        const val INTENT_ORIGIN = "intent::origin"
        const val INTENT_DESTINATION = "intent::destination"

        private const val ORDER_OVERVIEW_FRAGMENT_TAG = "OrderOverviewFragment"

        /**
         * Returns null when either location is missing. Otherwise it asks onCreate to restore a
         * saved booking flow, and each location is cast to Serializable for the extras.
         */
        @JvmStatic
        fun getStartIntent(context: Context, travelRequest: TravelRequest): Intent? {
            if (travelRequest.fromLocation == null || travelRequest.toLocation == null) {
                return null
            }

            return Intent(context, NativeBookerActivity::class.java).apply {
                putExtra(RESTORE_BOOKING_FLOW, true)
                putExtra(INTENT_ORIGIN, travelRequest.fromLocation as Serializable)
                putExtra(INTENT_DESTINATION, travelRequest.toLocation as Serializable)
            }
        }

        /**
         * Always returns an intent, and it has restore set to false, so onCreate deletes any saved
         * state and opens the price calendar.
         */
        @JvmStatic
        fun getStartIntent(context: Context, fromStation: Station, toStation: Station): Intent? {
            return Intent(context, NativeBookerActivity::class.java).apply {
                putExtra(RESTORE_BOOKING_FLOW, false)
                putExtra(INTENT_ORIGIN, fromStation as Serializable)
                putExtra(INTENT_DESTINATION, toStation as Serializable)
            }
        }
    }
}
