package nl.calvino.mobile.android.booker.offer.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableStateFlow
import nl.ns.nessie.components.message.inline.NesMessageInline
import nl.ns.nessie.components.message.inline.NesMessageInlineType
import nl.ns.nessie.fundamentals.NesLayout
import nl.calvino.mobile.android.booker.offer.detail.compose.NonBookableStateView
import nl.calvino.mobile.android.booker.offer.detail.domain.FlexItemModel
import nl.calvino.mobile.android.booker.offer.detail.domain.NonOnlineBookableState
import nl.calvino.mobile.android.booker.offer.detail.domain.OfferDetailUiState
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailModel
import nl.calvino.mobile.android.util.IntentUtil

/**
 * The offer's messages, one inline message each, once the offer is loaded. Other states show
 * nothing here.
 */
@Composable
fun OfferDetailScreen(uiState: OfferDetailUiState) {
    val messages = (uiState as? OfferDetailUiState.Loaded)?.offerDetailInfo?.messages.orEmpty()
    Column(verticalArrangement = Arrangement.spacedBy(NesLayout.spacing2)) {
        messages.forEach { message ->
            NesMessageInline(
                type = message.type ?: NesMessageInlineType.Informative,
                title = message.title,
                text = message.body,
                modifier = Modifier.padding(horizontal = NesLayout.spacing4),
            )
        }
    }
}

/**
 * Why the offer can't be booked in the app, with the way out it offers (calling the helpdesk or
 * the domestic website). onDismiss is called when the message's action has been taken.
 */
@Composable
fun OfferStatusMessage(
    information: NonOnlineBookableState,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    NonBookableStateView(
        information = information,
        onPhoneClick = {
            (information as? NonOnlineBookableState.Info)?.phoneNumber?.let {
                IntentUtil.openPhone(context, it)
            }
            onDismiss()
        },
    )
}

/**
 * The sticky price bar: the total price, which opens the price breakdown in a bottom sheet.
 * The breakdown holds no flex choice, so onConfirmButtonClicked is only passed on by callers
 * that have one.
 */
@Composable
fun PriceBottomSheetDetail(
    priceOverviewDetailModel: PriceOverviewDetailModel,
    onConfirmButtonClicked: (FlexItemModel) -> Unit,
) {
    val priceDetailOpenState = remember { MutableStateFlow(false) }
    Column {
        SelectableOfferDetailStickyButton(
            price = priceOverviewDetailModel.totalPrice,
            onClick = { priceDetailOpenState.value = true },
        )
        OfferDetailPriceBottomSheet(
            offerDetailPriceData = priceOverviewDetailModel,
            priceDetailOpenStateFlow = priceDetailOpenState,
            onPriceDetailClose = { priceDetailOpenState.value = false },
        )
    }
}

/**
 * The price breakdown shown inline on the offer page.
 */
@Composable
fun PriceDetailsContent(
    priceOverviewDetailModel: PriceOverviewDetailModel,
    onPriceUpdated: (FlexItemModel) -> Unit,
) {
    OfferDetailPriceBottomInnerView(
        modifier = Modifier.padding(horizontal = NesLayout.spacing4),
        data = priceOverviewDetailModel,
    )
}
