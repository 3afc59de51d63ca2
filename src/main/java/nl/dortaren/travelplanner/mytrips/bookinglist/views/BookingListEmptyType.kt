/*
 * Enum that maps each empty-list variant to three string resource ids. BookingListEmptyStateView
 * passes the whole value on to the message view and uses buttonText for its button label.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import nl.calvino.components.R

/**
 * Each field holds an Android string resource id, not text, so it must be resolved with
 * stringResource or a Context before display.
 */
enum class BookingListEmptyType(
    val title: Int,
    val message: Int,
    val buttonText: Int,
) {
    REMOTE_ITEMS(
        title = R.string.mytrips_emptystate_booking_title,
        message = R.string.mytrips_emptystate_booking_message,
        buttonText = R.string.mytrips_emptystate_booking_button,
    ),
    SAVED_ITEMS(
        title = R.string.mytrips_emptystate_savedtrip_title,
        message = R.string.mytrips_emptystate_savedtrip_message,
        buttonText = R.string.mytrips_emptystate_savedtrip_button,
    )
}
