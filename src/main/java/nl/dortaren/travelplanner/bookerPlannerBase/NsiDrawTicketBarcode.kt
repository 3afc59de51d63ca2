/*
 * Decodes a Base64 string into a bitmap and shows it scaled to fit, with brightness forced, only
 * when decoding yields an image; otherwise nothing is drawn.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import nl.dortaren.travelplanner.compose.ForceBrightness

@Composable
fun NsiDrawTicketBarcode(
    modifier: Modifier = Modifier,
    barcode: String
) {
    // Keyed on barcode, so decoding reruns only when the string changes, not on every
    // recomposition.
    val imageBitmap = remember(barcode) {
        val byteArray = Base64.decode(barcode, Base64.DEFAULT)
        // decodeByteArray returns null for bytes that aren't a recognised image, which leaves
        // imageBitmap null.
        val decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        decodedBitmap?.asImageBitmap()
    }

    imageBitmap?.let {
        ForceBrightness()

        Image(
            bitmap = it,
            contentDescription = "",
            modifier = modifier,
            contentScale = ContentScale.Fit,
            filterQuality = FilterQuality.High
        )
    }
}
