/*
 * Shows a ticket delivered as a Base64-encoded PDF, one page at a time, with the screen brightened
 * for scanning. The string is written to a temporary file, and a PdfRenderer opened on that file
 * supplies the page count and feeds NsiPdfViewer. A remembered zero-based page index is the only
 * state, shared by the viewer, the page label and both buttons. Changing the index recomposes the
 * whole body, so the viewer then draws the new page.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.compose.ForceBrightness

// The barcode holds the ticket as a Base64-encoded PDF
@Composable
fun NsiDrawTicketHomePrint(
    modifier: Modifier = Modifier,
    barcode: String

) {
    ForceBrightness()  // make the screen brighter for scanning
    // Zero-based index into the renderer's pages; the label adds one for display.
    var currentPage by remember { mutableIntStateOf(0) }
    val tempFile = getBase64PdfAsTempFile(barcode)
    val pdfRenderer = getPdfRenderer(tempFile)

    Box(modifier = modifier, contentAlignment = Alignment.TopStart)
    {
        // When no renderer could be opened, the Box stays empty and no page controls appear.
        if (pdfRenderer != null) {
            NsiPdfViewer(pdfRenderer = pdfRenderer, pageIndex = currentPage)
        }
        // Equivalent to pageCount >= 2: with one page, 1 - 1 > 0 is false, so no browsing row is
        // shown.
        if (pdfRenderer != null && pdfRenderer.pageCount - 1 > 0) {
            // ticket has more than one page, so show page browsing
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(NesLayout.spacing4)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Disabled on the first page; the click handler repeats the check so the index
                // never goes below zero.
                NesButton(
                    text = stringResource(nl.calvino.components.R.string.previous_page),
                    modifier = Modifier,
                    compact = true,
                    type = NesButtonType.Primary,
                    enabled = currentPage > 0,
                    iconLeft = nl.ns.nessie.icons.R.drawable.ic_nes_16x16_arrow_left,
                    onClick = {
                        if (currentPage > 0) {
                            currentPage--
                        }
                    }
                )
                // For example, index 0 of a three-page ticket reads "1 / 3".
                NesText(
                    text = "${currentPage + 1} / ${pdfRenderer?.pageCount ?: 0}",
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                // The last valid index is pageCount - 1: with 3 pages the button stays enabled
                // while currentPage < 2, so the index stops at 2.
                NesButton(
                    text = stringResource(nl.calvino.components.R.string.next_page),
                    modifier = Modifier,
                    compact = true,
                    type = NesButtonType.Primary,
                    enabled = currentPage < (pdfRenderer?.pageCount?.minus(1) ?: 0),
                    iconRight = nl.ns.nessie.icons.R.drawable.ic_nes_16x16_arrow_right,
                    onClick = {
                        if (currentPage < (pdfRenderer?.pageCount?.minus(1) ?: 0)) {
                            // The state write triggers recomposition, which passes the new
                            // pageIndex to NsiPdfViewer and updates the label.
                            currentPage++
                        }
                    }
                )
            }
        }
    }
}
