/*
 * Shows the outcome of a booking from the arguments packed by newInstance: dnr, e-mail address,
 * order state and booking key. Once the view exists, it fills the texts, chooses a success or
 * failed variant from the state, and wires the buttons. Navigation goes back through the hosting
 * activity, which must implement BookerSuccessRouter.
 */
package nl.calvino.mobile.android.booker.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import nl.dortaren.travelplanner.R
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.mobile.android.booker.success.domain.BookerSuccess
import nl.calvino.utils.hide

class BookerSuccessFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_booker_success, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        setupFunctions(view)
    }

    private fun initView(view: View) {
        with(view) {
            // requireArguments throws if the fragment has no arguments; a missing key only sets a
            // null text.
            findViewById<TextViewExtended>(R.id.dnrId).text =
                requireArguments().getString(DNR_ID_EXTRA)
            findViewById<TextViewExtended>(R.id.tickets_email_address).text =
                requireArguments().getString(EMAIL_EXTRA)

            // A missing state falls back to "BOOKED", which takes the normal booking branch.
            val bookingOrderState = requireArguments().getString(ORDER_STATE) ?: "BOOKED"
            updateScreenByState(this, bookingOrderState)
        }
    }

    private fun updateScreenByState(view: View, orderState: String) {
        // Only the exact string "BOOKING_FAILED" selects the failed layout; every other value,
        // unknown ones included, gets the booking view.
        when (orderState) {
            "BOOKING_FAILED" -> {
                bookingFailedView(view)
            }

            else -> setBookingView(view)
        }
    }

    private fun setBookingView(view: View) {
        // A missing key becomes an empty string, and that empty key is still passed to booking
        // detail on click.
        val bookingKey = requireArguments().getString(BOOKING_KEY_EXTRA) ?: ""
        view.findViewById<ButtonExtended>(R.id.go_to_booking)
            .setOnClickListener {
                goToBooking(bookingKey)
            }
    }

    private fun bookingFailedView(view: View) {
        // In the failed branch the booking button is hidden and given no click handler, and both
        // texts are replaced.
        view.findViewById<ButtonExtended>(R.id.go_to_booking).hide()
        view.findViewById<TextViewExtended>(R.id.operation_status_text)
            .text = getString(nl.calvino.components.R.string.payment_operation_success)
        view.findViewById<TextViewExtended>(R.id.tickets_send_to_email_text)
            .text = getString(nl.calvino.components.R.string.confirmation_message_tickets_failed)
    }

    private fun setupFunctions(view: View) {
        // The home button is wired in both states, so it is the exit that is always available.
        view.findViewById<ButtonExtended>(R.id.back_to_home).setOnClickListener {
            goToHome()
        }
    }

    /**
     * The cast fails if the fragment is detached or hosted by an activity that is not a
     * BookerSuccessRouter.
     */
    private fun goToBooking(bookingKey: String) {
        (activity as BookerSuccessRouter).openBookingDetail(bookingKey)
    }

    private fun goToHome() {
        (activity as BookerSuccessRouter).openBookerSearchScreen()
    }

    companion object {
        private const val DNR_ID_EXTRA = "DNR_ID_EXTRA"
        private const val EMAIL_EXTRA = "EMAIL_EXTRA"
        private const val ORDER_STATE = "ORDER_STATE"
        private const val BOOKING_KEY_EXTRA = "BOOKING_KEY_EXTRA"

        /**
         * The fields are stored as arguments under the private keys read back in initView and
         * setBookingView, so they survive fragment recreation.
         */
        fun newInstance(bookerSuccess: BookerSuccess) =
            BookerSuccessFragment().apply {
                arguments = bundleOf(
                    DNR_ID_EXTRA to bookerSuccess.dnr,
                    EMAIL_EXTRA to bookerSuccess.email,
                    ORDER_STATE to bookerSuccess.orderState,
                    BOOKING_KEY_EXTRA to bookerSuccess.bookingKey
                )
            }
    }
}
