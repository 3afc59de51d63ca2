/*
 * Renders one selectable offer as a Compose item: a radio icon, then a column with title,
 * description, bullet list and a tariff-conditions link, with the price pinned to the top-right of
 * the same box. The whole box reports taps through onClick, and the link reports its own taps
 * through onTariffConditionsClick. The checked flag only changes visuals (which radio icon is
 * drawn and whether title and price use bold styles), so the caller owns the selection state and
 * must pass the updated flag back in. Two previews render the same data in both states.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.theme.NesTheme
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewBackgroundRoundedContainer

/**
 * Composable function to display a selectable offer item with a radio button icon, its text values and price.
 *
 * @param modifier Modifier applied to the item.
 * @param title The main title text.
 * @param description The description text for the section.
 * @param price The price text for the section.
 * @param bulletPoints List of points to be listed in the section.
 * @param checked Whether the radio button is selected or not.
 * @param onClick Callback function invoked when the item is clicked.
 * @param onTariffConditionsClick Callback function invoked when the tariff conditions text is clicked.
 */

@Composable
fun NsiOfferFlexItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    price: String,
    bulletPoints: List<String>,
    checked: Boolean = false,
    onClick: () -> Unit,
    onTariffConditionsClick: (Int) -> Unit,
) {
    // The caller's modifier is chained after fillMaxWidth and clickable, so any padding it adds
    // lies inside the tappable area and the item always fills the available width.
    Box(modifier = Modifier.fillMaxWidth().clickable(enabled = true, onClick = onClick).then(modifier)) {
        // A Box stacks its children, so this Row and the price Text below are positioned
        // independently: the Row at the top-left, the price at the top-right.
        Row(modifier = Modifier.align(Alignment.TopStart)) {
            // The fixed 24.dp band centres the radio icon vertically within the top of the item,
            // instead of against the full height of the text column.
            Box(
                modifier = Modifier.height(24.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Only the icon choice depends on checked here; no click handling lives on the
                // icon itself, so tapping it goes through the outer clickable.
                if (checked) {
                    NsiRadioButtonIconSelected()
                } else {
                    NsiRadioButtonIconUnselected()
                }
            }
            Spacer(modifier = Modifier.width(NesTheme.dimens.spacing_2))
            Column {
                // Switching between the bold and regular heading styles is the title's only visual
                // cue for selection.
                Text(
                    style = if (checked) NsiTypography.headingBold2xl else NsiTypography.heading2xl,
                    text = title,
                )
                Spacer(modifier = Modifier.height(NesTheme.dimens.spacing_2))
                Text(
                    style = NsiTypography.textBase,
                    text = description,
                )
                // This spacer is drawn even when bulletPoints is empty, so the link row still sits
                // one spacing step below the description.
                Spacer(modifier = Modifier.height(NesTheme.dimens.spacing_2))
                // Each bullet is followed by its own spacer, so with two bullets the link row ends
                // up one spacing step below the second bullet.
                bulletPoints.forEach { bulletPoint ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // RoundedCornerShape(50) means 50 percent corners, which turns the 6.dp
                        // square into a filled circle in the body text colour.
                        Box(
                            modifier =
                                Modifier
                                    .size(6.dp)
                                    .background(
                                        color = NesTheme.colors.textBody,
                                        shape = RoundedCornerShape(50),
                                    ),
                        )
                        Spacer(modifier = Modifier.width(NesTheme.dimens.spacing_2))
                        Text(
                            style = NsiTypography.textBase,
                            text = bulletPoint,
                        )
                    }
                    Spacer(modifier = Modifier.height(NesTheme.dimens.spacing_2))
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon's content description reuses the same string as the link text next
                    // to it.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_tarif_conditions),
                        contentDescription = stringResource(id = R.string.tariff_conditions),
                        tint = NesColor.lightBlue,
                    )
                    Spacer(modifier = Modifier.width(NesTheme.dimens.spacing_2))
                    // ClickableText calls onClick with the character offset of the tap within the
                    // text, and that Int is passed straight to onTariffConditionsClick.
                    ClickableText(
                        text = AnnotatedString(stringResource(R.string.tariff_conditions)),
                        style = with(NsiTypography) { textSm.withColor(NesColor.lightBlue) },
                        onClick = onTariffConditionsClick,
                    )
                }
            }
        }
        // Uses the bold small style when checked, matching the title's switch to bold.
        Text(
            style = if (checked) NsiTypography.textBoldSm else NsiTypography.textSm,
            text = price,
            modifier = Modifier.align(Alignment.TopEnd),
        )
    }
}

/**
 * Shows the selected state with sample data inside a padded preview container, with no-op
 * callbacks.
 */
@NsPreview
@Composable
fun NsiOfferFlexItemSelectedPreview() {
    PreviewBackgroundRoundedContainer(
        Modifier.padding(8.dp),
    ) {
        NsiOfferFlexItem(
            checked = true,
            title = "Dagretour",
            description = "Je neemt de ingestelde tijd van vertrek of aankomst",
            bulletPoints =
                listOf(
                    "Binnen de NS-trein vanaf 09:00 tot einde reisdag",
                    "Al vanaf 09:00 op 16 januari 2025",
                ),
            price = "€13.50",
            onClick = {},
            onTariffConditionsClick = {},
        )
    }
}

/**
 * Uses the same data as the selected preview with checked set to false, so the two previews differ
 * only in icon and bold styles.
 */
@NsPreview
@Composable
fun NsiOfferFlexItemUnselectedPreview() {
    PreviewBackgroundRoundedContainer(
        Modifier.padding(8.dp),
    ) {
        NsiOfferFlexItem(
            checked = false,
            title = "Dagretour",
            description = "Je neemt de ingestelde tijd van vertrek of aankomst",
            bulletPoints =
                listOf(
                    "Binnen de NS-trein vanaf 09:00 tot einde reisdag",
                    "Al vanaf 09:00 op 16 januari 2025",
                ),
            price = "€13.50",
            onClick = {},
            onTariffConditionsClick = {},
        )
    }
}
