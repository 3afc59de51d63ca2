/*
 * Draws a full-screen privacy preferences page from a PrivacyDisclaimerUiModel and sends every
 * user action to a PrivacyDisclaimerInteraction. The screen keeps no state of its own. Toggle
 * positions come from the model, and toggle clicks and the save click are forwarded unchanged as
 * method references. The caller must rebuild the screen with an updated model for a toggle to
 * change. A read-more row opens a web page, and a save button stays at the bottom below a weighted
 * content column.
 */
package nl.dortaren.travelplanner.blueconic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.list.NesListItem
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.bookerPlannerBase.NsiToggleGroupItem
import nl.dortaren.travelplanner.bookerPlannerBase.NsiToggleGroupView
import nl.dortaren.travelplanner.settings.SettingCategory
import nl.dortaren.travelplanner.settings.SettingItem
import nl.dortaren.travelplanner.settings.mapToNsiToggleItem
import nl.calvino.components.R
import nl.calvino.mobile.android.util.IntentUtil
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun PrivacyDisclaimerScreen(uiModel: PrivacyDisclaimerUiModel, interaction: PrivacyDisclaimerInteraction) {
    val uriHandler = LocalUriHandler.current
    // The click handler of the read-more row needs this Android context to resolve the URL string
    // and to open it.
    val context = LocalContext.current

    // Fills the whole screen with the default background colour and anchors the content at the
    // top-start corner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = NsiTheme.colors.bgDefault),
        contentAlignment = Alignment.TopStart,
    ) {
        // The outer column only pads vertically. Each child adds its own horizontal padding, so
        // the read-more row, which adds none, runs edge to edge.
        Column(
            modifier = Modifier.padding(vertical = NesTheme.dimens.spacing_4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The content takes the remaining height, so the button stays below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NesText(
                    modifier = Modifier.padding(horizontal = NesTheme.dimens.spacing_4),
                    text = stringResource(id = R.string.privacy_app_preferences),
                    nsiStyle = NsiTypography.headingBold2xl,
                )
                NesText(
                    modifier = Modifier.padding(horizontal = NesTheme.dimens.spacing_4),
                    text = stringResource(id = R.string.privacy_preferences_description),
                    nsiStyle = NsiTypography.textLg,
                )

                // The two padding calls add together, giving horizontal plus top spacing around
                // the group.
                NsiToggleGroupView(
                    modifier = Modifier
                        .padding(horizontal = NesTheme.dimens.spacing_4)
                        .padding(top = NesTheme.dimens.spacing_4),
                    toggleGroup = NsiToggleGroupItem(
                        groupTitle = SettingCategory.PRIVACY.categoryName,
                        listOfNotNull(//all items are opt-in
                                SettingItem.COOKIES.mapToNsiToggleItem(
                                    uiModel.isPersonalisationEnabled,
                                    true,
                                    interaction::onPersonalisationOptInToggleClicked
                                ),
                                SettingItem.CALAMITY.takeIf { uiModel.isCalamityMessageSupported }?.mapToNsiToggleItem(
                                    uiModel.isCalamityEnabled,
                                    true,
                                    interaction::onCalamityOptInToggleClicked
                                )
                        )
                    )
                )
                // Because clickable comes before padding in the chain, the vertical padding is
                // part of the tappable area.
                NesListItem(
                    text = stringResource(id = R.string.privacy_disclaimer_readMore),
                    endIcon = nl.ns.nessie.icons.R.drawable.ic_nes_16x16_chevron_right,
                    modifier = Modifier
                        .clickable {
                            // The URL is read from resources when the row is clicked, not when the
                            // screen is composed.
                            IntentUtil.openOnWeb(
                                context,
                                context.getString(R.string.privacy_disclaimer_url)
                            )
                        }
                        .padding(vertical = NesTheme.dimens.spacing_3)
                )
            }
            // The button sits outside the weighted column, so long content shrinks that column
            // instead of pushing the button off screen.
            NesButton(
                modifier = Modifier.padding(horizontal = NesTheme.dimens.spacing_4),
                text = stringResource(id = R.string.privacy_submitButton),
                type = NesButtonType.Brand,
                onClick = interaction::onSaveClicked,
            )
        }
    }
}

/**
 * Preview with calamity support on, so both toggles render, personalisation checked and calamity
 * unchecked.
 */
@Preview
@Composable
fun PrivacyDisclaimerScreenPreview() {
    PreviewContainer {
        PrivacyDisclaimerScreen(
            uiModel = PrivacyDisclaimerUiModel(
                isPersonalisationEnabled = true,
                isCalamityEnabled = false,
                isCalamityMessageSupported = true,
            ),
            interaction = object : PrivacyDisclaimerInteraction {
                override fun onPersonalisationOptInToggleClicked(isChecked: Boolean) {}
                override fun onCalamityOptInToggleClicked(isChecked: Boolean) {}
                override fun onSaveClicked() {}
            }
        )
    }
}
