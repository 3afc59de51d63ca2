/*
 * Collects the string constants used as analytics event names, parameter keys and labels, plus
 * eight ready-made TrackerParam values for the booking option. Constants are grouped by feature
 * under short comments, and the private constructor stops the class from being instantiated.
 */
package nl.dortaren.travelplanner.tracker;

/**
 * Event names for analytics
 *
 */
public class AnalyticsEventNames {
	/**
	 * Values mix snake_case, camelCase and PascalCase. The literal string is what callers get, so
	 * renaming a constant is harmless, but editing its value changes what every caller passes on.
	 */
	public static final String OPEN_PUSH_NOTIFICATION = "open_push";

	// action perspective (book)
	public static final String ACTION_PERSPECTIVE_OPTION = "action_perspective_option";
	public static final String BOOKING_OPTION = "select_booking_option";
	public static final String PARAM_BOOKING_OPTION = "booking_option";
	public static final String BOOKING_FROM = "BookingFrom";
	/**
	 * BOOKING_FROM, BOOKING_DNR and BOOKING_TO use PascalCase values, unlike the snake_case
	 * booking constants above them.
	 */
	public static final String BOOKING_DNR = "BookingDNR";
	public static final String BOOKING_TO = "BookingTo";
	/**
	 * All eight TrackerParam constants take PARAM_BOOKING_OPTION as their first constructor
	 * argument, so they share that string and differ only in their second value.
	 */
	public static final TrackerParam PARAM_BOOKING_TICKETS = new TrackerParam(
			PARAM_BOOKING_OPTION, "tickets");
	public static final TrackerParam PARAM_BOOKING_JOURNEY_INFORMATION = new TrackerParam(
			PARAM_BOOKING_OPTION, "journeyInformation");
	public static final TrackerParam PARAM_BOOKING_ADD_TO_CALENDAR = new TrackerParam(
			PARAM_BOOKING_OPTION, "addToCalendar");
	public static final TrackerParam PARAM_BOOKING_READY_TO_GO = new TrackerParam(
			PARAM_BOOKING_OPTION, "readyToGoInformation");
	public static final TrackerParam PARAM_BOOKING_DELAY_COMPENSATION = new TrackerParam(
			PARAM_BOOKING_OPTION, "delayCompensation");
	public static final TrackerParam PARAM_BOOKING_CUSTOMER_FEEDBACK = new TrackerParam(
			PARAM_BOOKING_OPTION, "customerFeedback");
	public static final TrackerParam PARAM_BOOKING_ACTION_PERSPECTIVE = new TrackerParam(
			PARAM_BOOKING_OPTION, "actionPerspective");
	public static final TrackerParam PARAM_BOOKING_EXCHANGE = new TrackerParam(
			PARAM_BOOKING_OPTION, "exchange");

	// NL Travel Warning
    public static final String TRAVEL_WARNING = "travel_warning";
    /**
     * Constant names here do not mirror their values: PARAM_TYPE holds "push_type", and
     * PARAM_MESSAGE and PARAM_OPTION carry an "ap_" prefix that the names lack.
     */
    public static final String PARAM_NUMBER_OF_STARS = "number_of_stars";
    public static final String PARAM_TYPE = "push_type";
    public static final String PARAM_MESSAGE = "ap_parent_message";
    public static final String PARAM_OPTION = "ap_selected_option";
    public static final String EMAIL = "email";
    public static final String RELATION_ID = "relation_id";

	// travel info parameter
	public static final String DEPARTURE_STATION = "DepartureStation";
	public static final String ARRIVAL_STATION = "ArrivalStation";

	// save trip parameter
	public static final String SINGLE_TRIP = "Single";

	// check duplicate ticket parameter
	public static final String SHOW_TICKET = "ShowTicket";
	/**
	 * CLOSE_TICKET and OPEN_TICKET hold just "Close" and "Open", without the ticket wording of
	 * their names.
	 */
	public static final String CLOSE_TICKET = "Close";
	public static final String OPEN_TICKET = "Open";
	public static final String SELECT = "Select";

	// disclaimer action
	public static final String ACTION_READ_DISCLAIMER = "readDisclaimer";
	public static final String ACTION_ACCEPT_DISCLAIMER = "acceptDisclaimer";
	public static final String LABEL_ACCEPT = "accept";
	public static final String LABEL_DENY = "deny";
	/**
	 * ERROR and NEWSLETTER_SUBSCRIBE sit under the disclaimer heading but lack the ACTION_ and
	 * LABEL_ prefixes of the constants around them.
	 */
	public static final String ERROR = "Error";
	public static final String NEWSLETTER_SUBSCRIBE = "Subscribe";

	// privacy
	public static final String CATEGORY_PRIVACY = "privacy";
	public static final String ACTION_CHANGE_PRIVACY = "changePrivacy";

	// calamity
	public static final String CATEGORY_CALAMITY = "calamity";
	public static final String ACTION_CHANGE_CALAMITY = "changeCalamity";

	public static final String NOK = "NOK";

	/**
	 * The three constants that follow hold a consent key, a device id label and the lowercase key
	 * "app_-_deviceid", each in a different naming style.
	 */
	public static final String BLUE_CONIC_COOKIE_CONSENT = "cookieconsentstatus_app";

	public static final String BLUE_CONIC_DEVICE_ID = "DeviceId";

	public static final String BLUE_CONIC_DEVICE_ID_TO_CLEAR = "app_-_deviceid";

	// journey provenance
	public static final String JOURNEY_PROVENANCE_PRIMARY_BUTTON_ACTION = "journey_provenance_primaryButtonAction";
	public static final String JOURNEY_PROVENANCE_SECONDARY_BUTTON_ACTION = "journey_provenance_secondaryButtonAction";
	public static final String JOURNEY_PROVENANCE_WARNING_ACTION_BUTTON = "journey_provenance_warning_action_button";
	/**
	 * Unlike the three snake_case journey provenance values above, this value contains a space and
	 * capital letters.
	 */
	public static final String PARAM_JOURNEY_PROVENANCE_WARNING_ACTION_BUTTON = "Journey Provenance";


    /**
     * The two click constants are named TRAVEL_WARNING_*, but their values start with
     * display_message_bar, like the two display constants that follow.
     */
    public static final String TRAVEL_WARNING_INFO_CLICK = "display_message_bar_info_click";
    public static final String TRAVEL_WARNING_ERROR_CLICK = "display_message_bar_error_click";
    public static final String DISPLAY_MESSAGE_BAR_INFO = "display_message_bar_info";
    public static final String DISPLAY_MESSAGE_BAR_ERROR = "display_message_bar_error";

//	G&C
	public static final String GENERAL_FEEDBACK_CONTACT_PRESSED = "General_Feedback_Contact_Pressed";
	public static final String GENERAL_FEEDBACK_LIKE = "General_Feedback_Like";
	public static final String GENERAL_FEEDBACK_DISLIKE = "General_Feedback_Dislike";
	public static final String GENERAL_FEEDBACK_SKIPPED = "General_Feedback_Skipped";

	/**
	 * Private and empty, so the class serves only as a holder of static constants.
	 */
	private AnalyticsEventNames() {

	}
}
