/*
 * Shows a journey price breakdown in a modal bottom sheet, plus a sticky bar that shows a price
 * string. The sheet's visibility follows a Boolean StateFlow: when the flow turns true the sheet
 * is shown, and when it turns false the sheet is hidden. The close icon, the button, the back
 * press and a Hidden state change all call onPriceDetailClose. None of these set the flow
 * themselves, so the sheet only disappears through a user dismissal or a change in the flow's
 * value.
 */
package nl.calvino.mobile.android.booker.offer.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.sheet.NesBottomSheet
import nl.ns.nessie.components.sheet.NesBottomSheetHeader
import nl.ns.nessie.components.sheet.NesModalBottomSheetLayout
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesColorsLight
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailModel
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * With the default flow, nothing in this function writes a value to it, so the sheet stays hidden.
 */
@Composable
fun OfferDetailPriceBottomSheet(
    offerDetailPriceData: PriceOverviewDetailModel,
    priceDetailOpenStateFlow: StateFlow<Boolean> = MutableStateFlow<Boolean>(false),
    onPriceDetailClose: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { newState ->
            if (newState == ModalBottomSheetValue.Hidden) {
                onPriceDetailClose()
            }
            return@rememberModalBottomSheetState true
        },
        skipHalfExpanded = true
    )

    val priceDetailOpenState = priceDetailOpenStateFlow.collectAsStateWithLifecycle()
    // The effect is keyed on the Boolean, so it restarts only when the value flips. For example,
    // false to true launches show(). The first composition with false runs hide() on a sheet that
    // is already hidden.
    LaunchedEffect(key1 = priceDetailOpenState.value) {
        if (priceDetailOpenState.value) {
            coroutineScope.launch { bottomSheetState.show() }
        } else {
            coroutineScope.launch { bottomSheetState.hide() }
        }
    }

    // When this composable leaves the composition or the sheet state instance changes, it asks for
    // a hide.
    DisposableEffect(bottomSheetState) {
        onDispose {
            coroutineScope.launch {
                bottomSheetState.hide()
            }
        }
    }

    NesModalBottomSheetLayout(
        sheetContent = {
            OfferDetailPriceContent(
                offerDetailPriceData = offerDetailPriceData,
                onPriceDetailClose = onPriceDetailClose
            )
        },
        sheetState = bottomSheetState
    ) {
        // The handler is enabled only while the sheet is visible, so back presses reach other
        // handlers when the sheet is hidden. It calls the close callback instead of hide(), which
        // leaves the actual hiding to the flow.
        BackHandler(enabled = bottomSheetState.isVisible) {
            coroutineScope.launch {
                onPriceDetailClose()
            }
        }
    }
}

@Composable
internal fun OfferDetailPriceContent(
    offerDetailPriceData: PriceOverviewDetailModel,
    onPriceDetailClose: () -> Unit = {},
) {
    // The close icon in the header and the button below both call the same onPriceDetailClose
    // callback.
    NesBottomSheet(
        title = {
            NesBottomSheetHeader(
                modifier = Modifier.padding(horizontal = NesLayout.spacing3),
                title = stringResource(nl.calvino.components.R.string.your_journey),
                onCloseIconClick = {
                    onPriceDetailClose()
                },
            )
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The bottom padding keeps the breakdown apart from the close button.
            OfferDetailPriceBottomInnerView(
                modifier = Modifier.padding(bottom = NesLayout.spacing3),
                data = offerDetailPriceData
            )
            NesButton(
                onClick = onPriceDetailClose,
                buttonLabel = "Sluiten",
                nesType = NesButtonType.Primary,
            )
        }
    }
}

@Composable
fun SelectableOfferDetailStickyButton(
    price: String,
    onClick: () -> Unit = {},
) {
    // The Box stacks its children at TopStart, so the 1dp divider is drawn over the top edge of
    // the row.
    Box(contentAlignment = Alignment.TopStart) {
        // The whole row is one click target. fillMaxHeight makes it take the height that the
        // parent gives it.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .background(NesColorsLight.buttonPrimaryBg)
                .clickable(
                    onClick = onClick,
                )
                .padding(horizontal = NesLayout.spacing4),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the label take all the free width, which pushes the price and the
            // chevron to the end of the row.
            NesText(
                modifier = Modifier
                    .weight(1f),
                text = stringResource(nl.calvino.components.R.string.your_journey_overview),
                color = NesColor.white
            )
            Spacer(Modifier)
            NesText(
                text = price,
                color = NesColor.white
            )
            Icon(
                painter = painterResource(id = nl.ns.nessie.icons.R.drawable.ic_nes_16x16_chevron_up),
                contentDescription = "Arrow Up",
                tint = NesColor.white
            )
        }
        // The divider is declared after the row, so it draws on top of the row's background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = NesColorsLight.borderDefault)
        )
    }
}

@Composable
@Preview
fun SelectableOfferDetailStickyButtonPreview() {
    PreviewContainer {
        SelectableOfferDetailStickyButton(
            price = "€ 17,40"
        )
    }
}

@Composable
@Preview
fun OfferDetailPriceContentPreview() {
    PreviewContainer {
        // The preview renders the sheet content with the PRICES_TAB_RESULT sample data and a close
        // callback that does nothing.
        OfferDetailPriceContent(
            offerDetailPriceData = PRICES_TAB_RESULT,
            onPriceDetailClose = {},
        )
    }
}
