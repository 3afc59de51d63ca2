/*
 * Builds the settings screen in Jetpack Compose. SettingScreen collects the view model's state and
 * passes it, with the view model's change handlers, to a stateless content composable. That
 * content sits inside a scaffold whose top bar has a back button. SettingsScreenContent draws a
 * notifications toggle group, a privacy toggle group, a tappable row that opens the privacy
 * disclaimer, and a version label at the bottom. Toggles only report changes through the callbacks
 * and never change state themselves, so the screen redraws only when the view model emits a new
 * SettingsViewState.
 */
package nl.dortaren.travelplanner.settings.compose

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.ns.nessie.components.list.NesListItem
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.bookerPlannerBase.NsiToggleGroupItem
import nl.dortaren.travelplanner.bookerPlannerBase.NsiToggleGroupView
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTopAppBar
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.calvino.mobile.android.actionperspective.ActionPerspectiveViewState
import nl.dortaren.travelplanner.settings.SettingCategory
import nl.dortaren.travelplanner.settings.SettingItem
import nl.dortaren.travelplanner.settings.SettingsViewModel
import nl.dortaren.travelplanner.settings.SettingsViewState
import nl.dortaren.travelplanner.settings.mapToNsiToggleItem
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R
import nl.calvino.ui_framework.common.PreviewBackgroundContainer
import org.koin.compose.koinInject

/**
 * Preferences defaults to the instance injected by Koin, so callers and tests can pass their own.
 * Back handling casts the composition context to Activity; if the context is not an Activity, the
 * safe cast gives null and the back press does nothing.
 */
@Composable
internal fun SettingScreen(
    viewModel: SettingsViewModel,
    preferences: Preferences = koinInject(),
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Delegating with by makes each read of settingsState follow the flow, so each new state
    // emitted while the lifecycle is active recomposes the screen.
    val settingsState by viewModel.settingsViewStateFlow.collectAsStateWithLifecycle()

    SettingsScaffold(
        onBackPress = {
            val activity = context as? Activity
            activity?.finish()
        },
        content = {
            SettingsScreenContent(
                settingsViewState = settingsState,
                isCalamitySupported = preferences.isFeatureSupported(Feature.CALAMITY_MESSAGE),
                onCalamityChanged = viewModel::onCalamityChanged,
                onActionPerspectiveChanged = viewModel::onActionPerspectiveChanged,
                onPrivacyChanged = viewModel::onPrivacyChanged,
                onLinkPress = {
                    TrackerUtil.countEvent("privacy", "readDisclaimer")
                    uriHandler.openUri(context.getString(R.string.privacy_disclaimer_url))
                },
            )
        },
    )
}

/**
 * Stateless and driven only by its parameters, which lets the preview render it with a fixed state
 * and no-op callbacks.
 */
@Composable
internal fun SettingsScreenContent(
    settingsViewState: SettingsViewState,
    isCalamitySupported: Boolean,
    onCalamityChanged: (Boolean) -> Unit,
    onActionPerspectiveChanged: (Boolean) -> Unit,
    onPrivacyChanged: (Boolean) -> Unit,
    onLinkPress: () -> Unit,
) {
    // The Box lets the version text be aligned to the bottom independently of the scrolling column
    // drawn in the same box.
    Box(modifier = Modifier.fillMaxSize()) {
        // Remembered so the scroll position survives recompositions caused by new view states.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(top = NesTheme.dimens.spacing_4),
        ) {
            // listOfNotNull drops the calamity entry when the feature is unsupported, so this
            // group shows either one toggle or two. The action perspective switch takes its
            // enabled flag from the state, while the calamity switch is always enabled.
            NsiToggleGroupView(
                modifier = Modifier.padding(horizontal = NesTheme.dimens.spacing_4),
                toggleGroup =
                    NsiToggleGroupItem(
                        groupTitle = SettingCategory.NOTIFICATIONS.categoryName,
                        toggleItems =
                            listOfNotNull(
                                SettingItem.ACTION_PERSPECTIVE.mapToNsiToggleItem(
                                    checked = settingsViewState.actionPerspective.actionPerspectiveIsEnabled,
                                    enabled = settingsViewState.actionPerspective.switchEnabled,
                                    onCheckedChange = onActionPerspectiveChanged,
                                ),
                                if (isCalamitySupported) {
                                    SettingItem.CALAMITY.mapToNsiToggleItem(
                                        checked = settingsViewState.calamityIsEnabled,
                                        enabled = true,
                                        onCheckedChange = onCalamityChanged,
                                    )
                                } else {
                                    // A null here is removed by listOfNotNull instead of becoming
                                    // an empty toggle row.
                                    null
                                },
                            ),
                    ),
            )
            // The privacy group has a single cookies toggle bound to privacyIsEnabled.
            NsiToggleGroupView(
                modifier = Modifier.padding(horizontal = NesTheme.dimens.spacing_4),
                toggleGroup =
                    NsiToggleGroupItem(
                        groupTitle = SettingCategory.PRIVACY.categoryName,
                        toggleItems =
                            listOf(
                                SettingItem.COOKIES.mapToNsiToggleItem(
                                    checked = settingsViewState.privacyIsEnabled,
                                    enabled = true,
                                    onCheckedChange = onPrivacyChanged,
                                ),
                            ),
                    ),
            )
            // clickable comes before padding in the chain, so the vertical padding is part of the
            // touch target.
            NesListItem(
                headlineText = stringResource(id = R.string.privacy_disclaimer_readMore),
                trailingIcon = nl.ns.nessie.icons.R.drawable.ic_nes_16x16_chevron_right,
                modifier =
                    Modifier
                        .clickable(onClick = onLinkPress)
                        .padding(vertical = NesTheme.dimens.spacing_3),
            )
        }

        // The version resource is formatted with a fixed literal argument, not a value read at
        // runtime.
        NesText(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(NesTheme.dimens.spacing_4)
                    .fillMaxWidth(),
            text = stringResource(id = R.string.settings_version, "7.3.2"),
        )
    }
}

/**
 * Only the bottom inner padding is applied, which keeps content clear of any bottom space the
 * Scaffold reports.
 */
@Composable
private fun SettingsScaffold(
    content: @Composable () -> Unit,
    onBackPress: () -> Unit,
) {
    Scaffold(
        topBar = {
            NsiTopAppBar(
                title = stringResource(id = R.string.sidemenu_settings),
                showBackButton = true,
                onBackPress = onBackPress,
            )
        },
    ) { innerPadding ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(bottom = innerPadding.calculateBottomPadding()),
        ) {
            content()
        }
    }
}

@Composable
private fun SettingScreenItemPreview() {
    PreviewBackgroundContainer {
        // Every flag is true, so the preview shows both notification toggles checked and enabled.
        val state =
            SettingsViewState(
                actionPerspective =
                    SettingsViewState.ActionPerspectiveSwitchState(
                        actionPerspectiveIsEnabled = true,
                        switchEnabled = true,
                    ),
                calamityIsEnabled = true,
                privacyIsEnabled = true,
            )
        SettingsScreenContent(
            settingsViewState = state,
            isCalamitySupported = true,
            onCalamityChanged = {},
            onActionPerspectiveChanged = {},
            onPrivacyChanged = {},
            onLinkPress = {},
        )
    }
}
