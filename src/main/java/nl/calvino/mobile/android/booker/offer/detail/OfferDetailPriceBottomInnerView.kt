/*
 * Renders the price breakdown at the bottom of an offer detail screen with Jetpack Compose.
 * OfferDetailPriceBottomInnerView reads a PriceOverviewDetailModel from top to bottom: a header
 * with the date and item description, the from/to journey, one OfferDetailPriceRow per entry of
 * priceDataList, a subtotal, a dashed divider, the payment total and a traveler count.
 * OfferDetailPriceRow draws one entry's title and price plus any discounts, styled by whether each
 * discount is attached. The two preview functions pass fixed dummy values into these composables.
 */
package nl.calvino.mobile.android.booker.offer.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.divider.NesDivider
import nl.ns.nessie.components.divider.NesDividerType
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.dortaren.travelplanner.bookerPlannerBase.NsiDividerDashed
import nl.dortaren.travelplanner.bookerPlannerBase.NsiFromToView
import nl.dortaren.travelplanner.bookerPlannerBase.NsiFromToViewData
import nl.calvino.components.R
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailAttachedDiscount
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailModel
import nl.calvino.mobile.android.booker.offer.detail.domain.PriceOverviewDetailSingleModel
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * The total-tickets row and the payment-total row both show the same data.totalPrice string, and
 * only their labels and typography differ. The traveler count at the end is the size of
 * priceDataList, so each price entry counts as one traveler.
 */
@Composable
internal fun OfferDetailPriceBottomInnerView(
    modifier: Modifier = Modifier,
    data: PriceOverviewDetailModel
) = Column(modifier) {
    Row(
        modifier = Modifier
            .padding(bottom = NesLayout.spacing2)
    ) {
        NesText(
            text = data.dateString,
            style = NsiTypography.textSm,
            color = NesTheme.colors.textBody
        )
        // The weighted spacer takes all the free width, which pushes the item description to the
        // right edge however long the date text is.
        Spacer(modifier = Modifier.weight(1f))
        NesText(
            text = data.itemDescription,
            style = NsiTypography.textSm,
            color = NesTheme.colors.textBody
        )
    }
    NsiFromToView(
        NsiFromToViewData(
            data.originName, data.destinationName,
            data.departureTime, data.arrivalTime
        )
    )
    Column(
        modifier = Modifier
            .padding(vertical = NesLayout.spacing2)
    ) {
        // Rows are drawn in list order with no key. An empty list leaves only the padded column,
        // and the traveler count below then shows zero.
        data.priceDataList.forEach { priceDataDetailRow ->
            OfferDetailPriceRow(priceDataDetailRow = priceDataDetailRow)
        }
    }
    NesDivider(type = NesDividerType.Default)
    Row(
        modifier = Modifier
            .padding(vertical = NesLayout.spacing2),
    ) {
        // weight(1f) lets the label fill the remaining width so the price text sits flush right.
        // The payment row and each price row use the same pattern.
        NesText(
            modifier = Modifier
                .weight(1f),
            text = stringResource(id = R.string.offer_detail_total_tickets),
            style = NsiTypography.textBase,
            color = NesTheme.colors.textBody
        )
        NesText(
            text = data.totalPrice,
            style = NsiTypography.textBase,
            color = NesTheme.colors.textBody
        )
    }
    NsiDividerDashed()
    Row(
        modifier = Modifier
            .padding(top = NesLayout.spacing6)
    ) {
        NesText(
            modifier = Modifier
                .weight(1f),
            text = stringResource(id = R.string.payment_total),
            style = NesTypography.headingBoldLg,
        )
        NesText(
            text = data.totalPrice,
            style = NesTypography.headingBoldLg
        )
    }
    // The size is passed twice: once to choose the plural form and once as the format argument.
    // For example, three entries choose the "other" form in English and insert 3.
    NesText(
        modifier = Modifier.padding(top = 10.dp, bottom = 22.dp),
        text = pluralStringResource(
            R.plurals.booker_traveler_count,
            data.priceDataList.size,
            data.priceDataList.size
        ),
        style = NsiTypography.textBase
    )
}

/**
 * Draws one price entry with the title on the left and newPrice on the right, followed by one line
 * for each discount.
 */
@Composable
fun OfferDetailPriceRow(priceDataDetailRow: PriceOverviewDetailSingleModel) {
    Column(
        modifier = Modifier
            .padding(bottom = NesLayout.spacing2)
    ) {
        Row {
            NesText(
                modifier = Modifier
                    .weight(1f),
                text = priceDataDetailRow.title,
                style = NsiTypography.textBase,
                color = NesTheme.colors.textDefault
            )
            NesText(
                text = priceDataDetailRow.newPrice,
                style = NsiTypography.textBase,
                color = NesTheme.colors.textDefault
            )
        }
        // A null discounts list and an empty one both leave only the title row.
        priceDataDetailRow.discounts?.forEach { discount ->
            Row {
                // isAttached sets three things together: the color of the discount text, the
                // right-hand label (valid or invalid in train) and that label's color. Attached
                // discounts use the body and success colors, while detached ones are greyed out
                // with the ghost color in both texts.
                NesText(
                    modifier = Modifier
                        .weight(1f),
                    text = discount.discountText,
                    style = NsiTypography.textSm,
                    color = if (discount.isAttached) {
                        NesTheme.colors.textBody
                    } else {
                        NesTheme.colors.textGhost
                    }
                )
                NesText(
                    text = stringResource(
                        id = if (discount.isAttached) {
                            R.string.discount_valid_in_train
                        } else {
                            R.string.discount_invalid_in_train
                        }
                    ),
                    style = NsiTypography.textSm,
                    color = if (discount.isAttached) {
                        NesTheme.colors.textSuccess
                    } else {
                        NesTheme.colors.textGhost
                    }
                )
            }
        }
    }
}


/**
 * Shows one row with an attached and a detached discount, so both stylings appear one above the
 * other.
 */
@PreviewNV
@Composable
fun OfferDetailPriceRowPreview() {
    PreviewContainer {
        Column {
            OfferDetailPriceRow(
                PriceOverviewDetailSingleModel(
                    title = DUMMY_TEXT_WITH_WIDTH,
                    newPrice = DUMMY_TEXT,
                    discounts = listOf(
                        PriceOverviewDetailAttachedDiscount(
                            discountText = DUMMY_TEXT,
                            isAttached = true
                        ),
                        PriceOverviewDetailAttachedDiscount(
                            discountText = DUMMY_TEXT,
                            isAttached = false
                        )
                    )
                )
            )
        }
    }
}

/**
 * Uses the same dummy entry three times, so the traveler count in the preview reads 3.
 */
@PreviewNV
@Composable
fun OfferDetailPriceBottomViewPreview() {
    PreviewContainer {
        OfferDetailPriceBottomInnerView(
            data = PriceOverviewDetailModel(
                dateString = DUMMY_DATE,
                itemDescription = DUMMY_TEXT_WITH_WIDTH,
                originName = DUMMY_STATION_ORIGIN,
                destinationName = DUMMY_STATION_DESTINATION,
                departureTime = DUMMY_DEPARTURE_TIME,
                arrivalTime = DUMMY_ARRIVAL_TIME,
                totalPrice = DUMMY_TEXT,
                priceDataList = listOf(
                    dummyPriceDetailSingleModel,
                    dummyPriceDetailSingleModel,
                    dummyPriceDetailSingleModel
                )
            )
        )
    }
}
