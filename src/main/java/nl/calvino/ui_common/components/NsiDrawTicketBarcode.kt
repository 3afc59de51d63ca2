/*
 * Decodes a Base64 string into a ticket barcode bitmap and draws it scaled to fit, forcing screen
 * brightness while it is shown. The decoded bitmap is cached per barcode string, so recompositions
 * with the same string skip decoding. If the bytes are not a readable image, nothing is drawn and
 * brightness is not forced.
 */
package nl.calvino.ui_common.components

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import nl.calvino.ui_common.R
import nl.dortaren.travelplanner.compose.ForceBrightness

@Composable
fun NsiDrawTicketBarcode(modifier: Modifier = Modifier, barcode: String) {
    val ticketContentDescription =
        stringResource(id = R.string.booking_ticket_detail_ticket_content_description)
    val image = remember(barcode) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, not return null.
        val imageBytes = Base64.decode(barcode, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a supported image format, which
        // leaves image null.
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)?.asImageBitmap()
    }
    image?.let {
        ForceBrightness()
        // ContentScale.Fit resizes the bitmap to fit its bounds while keeping its aspect ratio,
        // and FilterQuality.High is applied to that resizing.
        Image(
            bitmap = it,
            contentDescription = null, // The content description is set through the semantics below
            modifier = modifier
                .clearAndSetSemantics {
                    contentDescription = ticketContentDescription
                },
            contentScale = ContentScale.Fit,
            filterQuality = FilterQuality.High,
        )
    }
}
