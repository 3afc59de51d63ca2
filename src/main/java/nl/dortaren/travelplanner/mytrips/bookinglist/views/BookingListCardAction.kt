/*
 * Lists the actions a booking card can offer, each pairing a string resource label with an
 * optional drawable icon and a destructive flag.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.ns.nessie.icons.R

/**
 * The icon defaults to null and isDestructive to false, so entries that leave them out have no
 * icon and count as non-destructive.
 */
enum class BookingListCardAction(
    @StringRes val text: Int,
    @DrawableRes val icon: Int? = null,
    val isDestructive: Boolean = false,
) {
    TICKET_DETAILS(
        text = nl.calvino.components.R.string.mytrips_view_tickets,
        icon = R.drawable.ic_nes_32x32_voucher,
    ),

    TRIP_DETAILS(
        text = nl.calvino.components.R.string.mytrips_travelDetails,
        icon = R.drawable.ic_nes_32x32_clock,
    ),

    EXCHANGE(
        text = nl.calvino.components.R.string.mytrips_exchange,
        icon = R.drawable.ic_nes_32x32_booking,
    ),

    ADD_TO_CALENDAR(
        text = nl.calvino.components.R.string.mytrips_agenda,
        icon = R.drawable.ic_nes_32x32_calendar,
    ),

    FAQ(
        text = nl.calvino.components.R.string.question_answer,
        icon = R.drawable.ic_nes_32x32_chat,
    ),

    DELAY_COMPENSATION(
        text = nl.calvino.components.R.string.delay_compensation_menu_title,
        icon = R.drawable.ic_nes_32x32_euro,
    ),

    FEEDBACK(
        text = nl.calvino.components.R.string.mytrips_customerFeedback,
        icon = R.drawable.ic_nes_32x32_suitcase_questionmark,
    ),

    /**
     * Passing isDestructive = false here matches the default, so no entry in this enum is
     * destructive.
     */
    TRAVEL_GUIDE(
        text = nl.calvino.components.R.string.helpdesk_menu,
        icon = R.drawable.ic_nes_32x32_customer_support,
        isDestructive = false,
    ),

    /**
     * The only entry without an icon argument, so its icon is null, and callers that read icon
     * must handle that case.
     */
    ADDITIONAL_INFO_REQUIRED(text = nl.calvino.components.R.string.mytrips_action_required_advcanced_passenger_info),
}
