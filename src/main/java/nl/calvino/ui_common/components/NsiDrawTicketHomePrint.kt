/*
 * Shows a home-print ticket PDF with the screen brightness forced up, and lets the user page
 * through it. The barcode string goes to getBase64PdfAsTempFile, and that result goes to
 * getPdfRenderer. One remembered page index drives the viewer, the pager text and buttons, and an
 * effect that announces the page for accessibility. Every read of the page count falls back to 0
 * when the renderer is null.
 */
package nl.calvino.ui_common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_common.R
import nl.dortaren.travelplanner.compose.ForceBrightness

@Composable
fun NsiDrawTicketHomePrint(
    modifier: Modifier = Modifier,
    barcode: String
) {
    ForceBrightness()

    // The index is zero-based and held with remember, so it survives recomposition; the buttons
    // are the only code that changes it.
    val page = remember { mutableIntStateOf(0) }
    // This may give null; the viewer is then skipped and every page count below reads as 0.
    val pdfRenderer = getPdfRenderer(getBase64PdfAsTempFile(barcode))
    val context = LocalContext.current
    val view = LocalView.current

    // Announce the current page to accessibility services whenever it changes
    LaunchedEffect(page.intValue) {
        // The effect runs on first composition too, which announces page 1. It returns early when
        // there is no renderer or no page, so no "page 1 of 0" message is spoken.
        if ((pdfRenderer?.pageCount ?: 0) <= 0) return@LaunchedEffect
        view.announceForAccessibility(
            context.getString(
                R.string.booking_ticket_detail_hometicket_count_announcement,
                page.intValue + 1,
                pdfRenderer?.pageCount ?: 0
            )
        )
    }

    Box(modifier = modifier) {
        if (pdfRenderer != null) {
            NsiPdfViewer(
                modifier = Modifier.clearAndSetSemantics {
                    contentDescription = context.getString(R.string.booking_ticket_detail_hometicket_content_description)
                },
                pdfRenderer = pdfRenderer,
                pageIndex = page.intValue
            )
        }
        // The pager shows only with at least two pages: with one page this is 0 > 0, which is
        // false, and the row is omitted.
        if ((pdfRenderer?.pageCount ?: 0) - 1 > 0) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(NesLayout.spacing4)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                NesButton(
                    modifier = Modifier,
                    text = stringResource(id = R.string.previous_page),
                    compact = true,
                    type = NesButtonType.primary,
                    onClick = {
                        if (page.intValue > 0) {
                            // Both this guard and the enabled flag keep the index at 0 or above.
                            page.intValue -= 1
                        }
                    },
                    icon = nl.ns.nessie.icons.R.drawable.ic_nes_16x16_arrow_left,
                    iconDescription = stringResource(id = R.string.previous_page_content_description),
                    enabled = page.intValue > 0
                )
                NesText(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .semantics {
                            // The index is shown one-based, so index 0 of 3 pages is spoken and
                            // displayed as "1 / 3".
                            contentDescription = context.getString(R.string.page_count_content_description, page.intValue + 1, pdfRenderer?.pageCount ?: 0)
                        },
                    text = "${page.intValue + 1} / ${pdfRenderer?.pageCount ?: 0}"
                )
                NesButton(
                    modifier = Modifier,
                    text = stringResource(id = R.string.next_page),
                    compact = true,
                    type = NesButtonType.primary,
                    onClick = {
                        if (page.intValue < (pdfRenderer?.pageCount ?: 0) - 1) {
                            // The upper bound is pageCount - 1, so with 3 pages the index stops at
                            // 2.
                            page.intValue += 1
                        }
                    },
                    trailingIcon = nl.ns.nessie.icons.R.drawable.ic_nes_16x16_arrow_right,
                    iconDescription = stringResource(id = R.string.next_page_content_description),
                    enabled = page.intValue < (pdfRenderer?.pageCount ?: 0) - 1
                )
            }
        }
    }
}
