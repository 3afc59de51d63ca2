/*
 * Shows the helpdesk contact block as a composable. It builds a HelpdeskViewModel from the
 * configuration, renders its BookingInfo state, and turns its navigation events into a dialer or
 * browser intent. The view model is kept in remember, keyed on dnr, so it is rebuilt when the dnr
 * changes but not on recomposition. It lives only as long as this composition. The event observer
 * is tied to that view model and the current lifecycle owner, and is removed when either changes
 * or the composable leaves.
 */
package nl.calvino.mobile.android.helpdesk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.divider.NesDivider
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.calvino.components.R
import nl.calvino.mobile.configuration.model.CustomerService
import nl.calvino.mobile.android.util.IntentUtil
import org.koin.compose.koinInject

/**
 * The helpdesk contact content of HelpdeskFragment as a composable, for bottom sheets: the
 * booking number to keep at hand (when a dnr is given), the opening hours, the phone number and
 * the WhatsApp button.
 */
@Composable
fun HelpdeskFragmentCompose(
    modifier: Modifier = Modifier,
    dnr: String?,
) {
    // Used both to read the strings and to start the intents.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Resolved from Koin.
    val configurationRepository: ConfigurationRepository = koinInject()

    // Same fallback as HelpdeskFragment when the configuration holds no customer service data.
    val viewModel = remember(dnr) {
        HelpdeskViewModel(
            dnrId = dnr,
            dnrText = context.getString(R.string.helpdesk_keep_booking_info_at_hand_description),
            customerServiceData = configurationRepository.customerServiceData
                ?: CustomerService(
                    context.getString(R.string.helpdesk_alternative_phone_number),
                    context.getString(R.string.helpdesk_open_hours_info),
                    context.getString(R.string.helpdesk_whatsapp_button_description)
                )
        )
    }

    // Keyed on both, so a new view model or lifecycle owner first disposes the old observer, then
    // registers a new one.
    DisposableEffect(viewModel, lifecycleOwner) {
        // A null phone number or link starts no intent.
        val observer = Observer<HelpdeskFragmentNavigationState> {
            when (it) {
                is HelpdeskFragmentNavigationState.PhoneCall -> it.phoneNumber?.let { phoneNumber ->
                    IntentUtil.openPhone(context, phoneNumber)
                }
                is HelpdeskFragmentNavigationState.Whatsapp -> it.whatsappUriString?.let { uri ->
                    IntentUtil.openOnWeb(context, uri)
                }
            }
        }
        // Observing with the lifecycle owner means events reach the observer only while it is at
        // least started.
        viewModel.helpdeskFragmentNavigationStateObservable.observe(lifecycleOwner, observer)
        onDispose { viewModel.helpdeskFragmentNavigationStateObservable.removeObserver(observer) }
    }

    // The view model sets its state when it is built, so this is a BookingInfo from the first
    // frame; the null branch only completes the when.
    val state = viewModel.helpdeskFragmentStateObservable.observeAsState().value

    Column(
        modifier = modifier.padding(horizontal = NesLayout.spacing4),
        verticalArrangement = Arrangement.spacedBy(NesLayout.spacing3),
    ) {
        when (state) {
            is HelpdeskFragmentState.BookingInfo -> {
                // The divider goes with the booking number, so no lone separator remains.
                state.dnrIdText?.let {
                    NesText(text = it)
                    NesDivider()
                }
                viewModel.getOpeningHours()?.let {
                    // toString() keeps only the text of the HTML, so styling and links in the
                    // opening hours are lost.
                    NesText(text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
                }
                // The button text is the number itself, an empty string when the configuration has
                // none.
                NesButton(
                    text = state.phoneNumber,
                    type = NesButtonType.Secondary,
                    fullWidth = true,
                    onClick = viewModel::onPhoneClick,
                )
                NesButton(
                    text = stringResource(R.string.helpdesk_whatsapp_button_description),
                    type = NesButtonType.Secondary,
                    fullWidth = true,
                    onClick = viewModel::onWhatsappClick,
                )
            }
            null -> {}
        }
    }
}
