/*
 * Shows a notice that an offer cannot be booked online, with a button only when the state supplies
 * an action. The when expression turns each state subtype into an action and label pair. An Info
 * state offers a phone call when canCall is set, and BookableByNsDomestic opens a website whose
 * URL comes from string resources. The Box then picks the button or button-less highlight box from
 * whether an action exists.
 */
package nl.calvino.mobile.android.booker.offer.detail.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.highlightbox.NesHighlightBox
import nl.ns.nessie.components.highlightbox.NesHighlightBoxType
import nl.calvino.components.R
import nl.calvino.mobile.android.booker.offer.detail.domain.NonOnlineBookableState

@Composable
fun NonBookableStateView(
    information: NonOnlineBookableState,
    onPhoneClick: () -> Unit,
) {
    val message = information.message
    val handler = LocalUriHandler.current
    val context = LocalContext.current

    // A when used as a value must be exhaustive, so a new NonOnlineBookableState subtype needs its
    // own branch here before this compiles.
    val (buttonAction, buttonText) = when (information) {
        is NonOnlineBookableState.Info -> {
            val buttonAction = if (information.canCall) {
                onPhoneClick
            } else {
                null
            }
            // If canCall is true but phoneNumber is null, the action is still set while the label
            // is null, so the box shows a call button with an empty label.
            val buttonText = if (information.canCall) {
                information.phoneNumber?.let {
                    context.getString(
                        R.string.travel_offer_detail_helpdesk_message,
                        it
                    )
                }
            } else {
                null
            }
            buttonAction to buttonText
        }

        is NonOnlineBookableState.BookableByNsDomestic -> {
            // The URL is looked up and opened only when the button is clicked, not during
            // composition.
            val buttonAction = {
                handler.openUri(
                    context.getString(R.string.url_ns_binnenland)
                )
            }
            val buttonText = context.getString(
                R.string.book_on_ns_binnenland_website_visit_ns_link
            )
            buttonAction to buttonText
        }
    }

    Box(
        modifier = Modifier
            .padding(16.dp)
    ) {
        // Only a null action selects the variant without a button; a label without an action is
        // dropped.
        buttonAction?.let { action ->
            NesHighlightBox(
                message = message,
                buttonText = buttonText ?: "",
                buttonAction = action,
                icon = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_info,
                type = NesHighlightBoxType.Info,
            )
        } ?: run {
            NesHighlightBox(
                message = message,
                icon = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_info,
                type = NesHighlightBoxType.Info,
            )
        }
    }
}
