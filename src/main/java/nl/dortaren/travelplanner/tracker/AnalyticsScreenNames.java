/*
 * Lists the screen names used for analytics as public static String constants, grouped by feature
 * under short headings. Values are mostly PascalCase words, with a few snake_case, suffixed or
 * coded exceptions, and the class declares nothing but these constants.
 */
package nl.dortaren.travelplanner.tracker;

/**
 * Static definitions for all available screen names in the application.
 *
 */
public class AnalyticsScreenNames{

    public static final String TRIP_DETAILS = "TripDetails";
    public static final String TRAIN_DETAILS = "TrainDetails";
    /**
     * ACTION_SELECT_DAYPART and ACTION_SELECT_MONTH carry an ACTION_ prefix that their values,
     * SelectDayPart and SelectMonth, do not.
     */
    public static final String ACTION_SELECT_DAYPART = "SelectDayPart";
    public static final String ACTION_SELECT_MONTH = "SelectMonth";
    public static final String VIA = "Via";
    public static final String TICKET = "Ticket";

    // Calendar screens
    public static final String DEPARTURE_TIMES = "DepartureTimes";
    public static final String CALENDAR = "Calendar";
	public static final String CONNECTIONS = "Connections";

	// fare calendar
	public static final String FARE_CALENDAR = "FareCalendar";
	/**
	 * Shares its FareCalendar prefix with CATEGORY_FARE at the end of the class, which holds
	 * exactly the FareCalendar string.
	 */
	public static final String FARE_CALENDAR_CONNECTIONS = "FareCalendarConnections";

    // High speed trains Screen
    public static final String HIGH_SPEED_TRAINS = "HighSpeedTrains";
    public static final String INTERNATIONAL_TRAINS = "InternationalTrains";

    public static final String READY_TO_GO = "ReadyToGo";
    /**
     * CUSTOMER_FEEDBACK and DELAY_COMPENSATION hold short coded values rather than text spelled
     * from their names, so keep them as written.
     */
    public static final String CUSTOMER_FEEDBACK = "EHIJR";
	public static final String DELAY_COMPENSATION = "GTBVForm";
	public static final String TARIFF_CONDITIONS = "TariffConditions";
	public static final String BOOKER = "Booker";
	public static final String DELETE_ACCOUNT = "DeleteAccount";

    // Disruption screens
    public static final String DISRUPTIONS = "Disruptions";
    /**
     * The item screen uses the singular Disruption, while the list screen above uses the plural.
     */
    public static final String DISRUPTION_ITEM = "DisruptionItem";

    // Planner screens
    public static final String JOURNEY_PLANNER = "JourneyPlanner";
    public static final String JOURNEY_PLANNER_OPTIONS = "JourneyPlannerOptions";
    public static final String STATION_PICKER = "StationPicker";

    // Settings Screen
    public static final String SETTINGS = "Settings";

    // Account Screen
    public static final String ACCOUNT = "Account";
    public static final String LOGIN = "Login";
    public static final String REGISTER_USER = "RegisterUser";
    public static final String FORGOT_PASSWORD = "ForgotPassword";
    /**
     * The value carries NS between Complement and Account, which the constant name leaves out.
     */
    public static final String COMPLEMENT_ACCOUNT = "ComplementNSAccount";

    // My Bookings Screen
    public static final String MY_BOOKINGS = "MyBookings";
    /**
     * MY_BOOKING_IMPORT and MY_BOOKINGS_IMPORTLOADER reverse the word order of their names in the
     * values ImportBooking and ImportBookingLoader.
     */
    public static final String MY_BOOKING_IMPORT = "ImportBooking";
	public static final String MY_BOOKINGS_IMPORTLOADER = "ImportBookingLoader";
    public static final String MY_BOOKINGS_DETAILS = "BookingDetails";
    public static final String MY_BOOKINGS_DETAILS_TICKETS = "BookingDetailsTickets";
	public static final String MY_BOOKINGS_DETAILS_TRIP = "BookingDetailsTrip";
	/**
	 * The value BookingsPast drops the Details part of the constant name.
	 */
	public static final String MY_BOOKINGS_DETAILS_IN_PAST = "BookingsPast";

    // Booker Screen
    public static final String PAYMENT_OPTIONS = "PaymentOptions";
    public static final String PROVISIONAL_ORDER = "ProvisionalOrder";
    public static final String PRICE_CALENDAR = "PriceCalendar";

    // Search Screen
    public static final String SAVED_TRIPS = "SavedTrips";

    // Offer Screens
    public static final String OFFER_OVERVIEW = "OfferOverview";
    public static final String OFFER_DETAIL = "OfferDetail";
    public static final String SPECIAL_OFFERS = "SpecialOffers";

    // payment screens
    public static final String PAYMENT = "Payment";
    public static final String PAYMENT_POLLER = "PaymentPoller";

    public static final String HOME = "Home";

    // importing a booking
    public static final String IMPORT_BOOKING_EMAIL = "BookingImportScreen_Email";
    /**
     * The import screens share the BookingImportScreen_ prefix and differ only in the suffix after
     * the underscore, so they sit together when values are sorted.
     */
    public static final String IMPORT_BOOKING_DNR = "BookingImportScreen_DNR";
    public static final String IMPORT_BOOKING_CONFIRMATION = "BookingImportScreen_Confirmation";
    public static final String IMPORT_BOOKING_ERROR = "BookingImportScreen_Error";
    public static final String IMPORT_BOOKING_LOADING = "BookingImportScreen_Loading";


    // Settings screens
    public static final String NEWS_AND_PROMOTIONS = "NewsAndPromotions";
    public static final String HELP_AND_FEEDBACK = "HelpAndFeedback";
    public static final String CUSTOMER_SERVICE = "CustomerService";
    public static final String LIVE_CHAT = "LiveChat";


    // Action perspective
    public static final String ACTION_PERSPECTIVE = "ActionPerspective";
    public static final String EXCHANGE = "Exchange";

    public static final String BICLYCLE_CARRIAGE_REQUIRED = "BicycleCarriageRequired";
    /**
     * Only these three feedback values carry an -Android suffix. No other value in the class has a
     * platform marker.
     */
    public static final String ACTION_PERSPECTIVE_FEEDBACK_REQUESTED = "APFeedbackRequested-Android";
    public static final String ACTION_PERSPECTIVE_FEEDBACK_CONFIRMED = "APFeedbackConfirmed-Android";
    public static final String ACTION_PERSPECTIVE_FEEDBACK_OPENED = "APFeedbackOpened-Android";

    // Trip Transfer
    public static final String TRIP_TRANSFER = "TripTransfer";
    public static final String TRIP_UNKNOWN_BOOKING_ALERT = "TripUnknownBookingAlert";

    /**
     * This value is snake_case, unlike the five JourneyProvenanceWarning- values after it, which
     * differ only in their final word.
     */
    public static final String JOURNEY_PROVENANCE_WARNING = "journey_provenance_warning";
    public static final String JOURNEY_PROVENANCE_WARNING_ORIGINAL = "JourneyProvenanceWarning-Original";
    public static final String JOURNEY_PROVENANCE_WARNING_RECONSTRUCTED = "JourneyProvenanceWarning-Reconstructed";
    public static final String JOURNEY_PROVENANCE_WARNING_MISSING = "JourneyProvenanceWarning-Missing";
    public static final String JOURNEY_PROVENANCE_WARNING_INVALID = "JourneyProvenanceWarning-Invalid";
	public static final String JOURNEY_PROVENANCE_WARNING_ERROR = "JourneyProvenanceWarning-Error";

	/**
	 * Holds the same FareCalendar string as FARE_CALENDAR, so both constants resolve to one value.
	 * The CATEGORY_ prefix is their only difference.
	 */
	public static final String CATEGORY_FARE = "FareCalendar";
}
