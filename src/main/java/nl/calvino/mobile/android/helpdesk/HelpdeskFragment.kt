/*
 * Shows the helpdesk screen: opening hours as HTML in a WebView, an optional booking-number
 * notice, the call-centre phone number and a WhatsApp button. onViewCreated builds a
 * HelpdeskViewModel from the dnrId argument and customer-service data, falling back to string
 * resources when the configuration has none. The view model's state observable drives rendering,
 * and its navigation observable starts phone and WhatsApp intents; clicks only call into the view
 * model. initObservers must run after viewModel is assigned, because reading the lateinit field
 * earlier would throw.
 */
package nl.calvino.mobile.android.helpdesk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import java.nio.charset.StandardCharsets

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.calvino.components.textview.MultipleFontTextViewExtended
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.mobile.configuration.model.CustomerService

import org.koin.android.ext.android.getKoinScope

internal class HelpdeskFragment : Fragment(R.layout.fragment_helpdesk) {

    /**
     * Read from the arguments on each access, so it survives recreation as newInstance set it;
     * null when absent.
     */
    private val dnrId: String?
        get() = arguments?.getString(DNR_ID)

    private lateinit var viewModel: HelpdeskViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The configured data is used when present; the three resource strings are used only when
        // the repository gives null.
        val customerServiceData = getKoinScope().get<ConfigurationRepository>().customerServiceData
            ?: CustomerService(
                getString(nl.calvino.components.R.string.helpdesk_alternative_phone_number),
                getString(nl.calvino.components.R.string.helpdesk_open_hours_info),
                getString(nl.calvino.components.R.string.helpdesk_whatsapp_button_description)
            )

        viewModel = HelpdeskViewModel(
            dnrId = dnrId,
            dnrText = getString(nl.calvino.components.R.string.helpdesk_keep_booking_info_at_hand_description),
            customerServiceData = customerServiceData
        )

        // Nothing is loaded when getOpeningHours returns null.
        viewModel.getOpeningHours()?.let {
            view.findViewById<WebView>(R.id.opening_hours_intro)
                .loadDataWithBaseURL(
                    null,
                    it,
                    HTML_MIME_TYPE,
                    StandardCharsets.UTF_8.name(),
                    null
                )
        }

        view.findViewById<TextViewExtended>(R.id.phone_number_call_centre)
            .apply { setOnClickListener { viewModel.onPhoneClick() } }

        view.findViewById<LinearLayout>(R.id.whatsapp_button)
            .apply { setOnClickListener { viewModel.onWhatsappClick() } }

        initObservers()
    }

    private fun initObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on each onViewCreated.
        viewModel.helpdeskFragmentStateObservable.observe(viewLifecycleOwner) { state ->
            when (state) {
                is HelpdeskFragmentState.BookingInfo -> render(
                    dnrIdText = state.dnrIdText,
                    phoneNumber = state.phoneNumber
                )
            }
        }

        viewModel.helpdeskFragmentNavigationStateObservable.observe(viewLifecycleOwner) {
            when (it) {
                is HelpdeskFragmentNavigationState.PhoneCall -> launchPhoneCall(it.phoneNumber)
                is HelpdeskFragmentNavigationState.Whatsapp -> launchWhatsapp(it.whatsappUriString)
            }
        }
    }

    /**
     * A null dnrIdText hides both the booking-number text and its divider; a non-null one shows
     * both.
     */
    private fun render(dnrIdText: String?, phoneNumber: String) {
        requireView().findViewById<MultipleFontTextViewExtended>(R.id.keep_booking_number).apply {
            val divider = requireView().findViewById<View>(R.id.divider)
            if (dnrIdText != null) {
                text(dnrIdText)
                visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
            } else {
                visibility = View.GONE
                divider.visibility = View.GONE
            }
        }

        requireView().findViewById<TextViewExtended>(R.id.phone_number_call_centre).apply {
            text = phoneNumber
        }
    }

    /**
     * A null URI does nothing; otherwise the system picks the handler for the parsed URI.
     */
    private fun launchWhatsapp(whatsappUriString: String?) {
        whatsappUriString?.let {
            val helpdeskWhatsAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse(whatsappUriString))
            startActivity(helpdeskWhatsAppIntent)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so no
     * call permission is used; a null number does nothing.
     */
    private fun launchPhoneCall(callCentrePhoneNumber: String?) {
        callCentrePhoneNumber?.let {
            val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callCentrePhoneNumber"))
            startActivity(phoneIntent)
        }
    }

    companion object {
        private const val HTML_MIME_TYPE = "text/html; charset=utf-8"
        /**
         * This is the same string as the activity's extra key, so putString in newInstance
         * replaces the copied extra with the given dnrId, which has the same value when the
         * activity calls it.
         */
        private const val DNR_ID = "dnrId"
        /**
         * The activity's whole extras bundle becomes the fragment arguments, with dnrId put in
         * them, so a fragment that the fragment manager makes anew still has it.
         */
        fun newInstance(dnrId: String?, args: Bundle?): HelpdeskFragment =
            HelpdeskFragment()
                .apply { arguments = Bundle().apply { args?.let { putAll(it) }; putString(DNR_ID, dnrId) } }
    }
}
