/*
 * Pattern strings shared by the SimpleDateFormat and DateTimeFormatter builders in DateTimeFormat.
 */
package nl.calvino.configuration

/**
 * Twelve-hour clock with an AM/PM marker, unlike the 24-hour HH in the booking pattern below.
 */
const val DEFAULT_DATE_PARSER_FORMAT = "MMM dd, yyyy hh:mm:ss a"
const val BOOKING_SERVICE_DATE_FORMAT = "MMM dd, yyyy HH:mm:ss"
const val ORDER_DATE_FORMAT = "E dd MMM yyyy"
const val FULL_DAY_NAME_DATE_FORMAT = "EEEE d MMMM yyyy"
const val FULL_DAY_MONTH_FORMAT = "dd MMMM"
const val SHORT_DAY_FORMAT = "d"
const val LONG_DAY_FORMAT = "EEE dd MMMM yyyy"
const val SHORT_DATE_TIME_FORMAT = "MMMM-dd hh:mm"
const val HOUR_FORMAT = "HH:mm"

const val DAY_FORMAT = "dd-MMM-yyyy"
const val DAY_API_FORMAT = "yyyy-MM-dd"

const val HTTP_DATE_FORMAT = "E, dd MMM yyyy HH:mm:ss zzz"
