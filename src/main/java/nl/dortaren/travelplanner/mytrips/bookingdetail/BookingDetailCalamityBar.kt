/*
 * Renders one calamity notice on the booking detail screen and picks the component from the
 * calamity's type. Only the CALAMITY type becomes a clickable bar, and every other type becomes a
 * non-expandable inline message; both use the same horizontal padding.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.ns.nessie.components.message.inline.NesMessageInlineType
import nl.ns.nessie.fundamentals.NesLayout
import nl.dortaren.travelplanner.bookerPlannerBase.NsiCalamityMessageBar
import nl.dortaren.travelplanner.bookerPlannerBase.NsiMessageInline
import nl.calvino.external.Calamity
import nl.calvino.external.CalamityType

@Composable
internal fun BookingDetailCalamityBar(calamity: Calamity, onOpenCalamityDetail: (Calamity) -> Unit) {
    when (calamity.type) {
        CalamityType.CALAMITY -> {
            // The click hands the whole calamity back to the caller rather than a bare click
            // event.
            NsiCalamityMessageBar(
                modifier = Modifier.padding(horizontal = NesLayout.spacing4),
                message = calamity.message,
                calamityType = calamity.type,
                onClick = { onOpenCalamityDetail(calamity) },
            )
        }

        else -> {
            // This branch gets no click handler. ALERT maps to the warning style and every other
            // type to informative, and a null title shows as an empty label.
            NsiMessageInline(
                modifier = Modifier.padding(horizontal = NesLayout.spacing4),
                type = when (calamity.type) {
                    CalamityType.ALERT -> NesMessageInlineType.warning
                    else -> NesMessageInlineType.informative
                },
                label = calamity.title.orEmpty(),
                subtext = calamity.message,
                isExpandable = false,
            )
        }
    }
}
