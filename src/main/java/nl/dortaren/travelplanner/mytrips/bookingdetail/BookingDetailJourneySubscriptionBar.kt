/*
 * Shows the disruption-notification switch row on a booking detail screen, in one of two forms. If
 * notification permission is denied, it shows a disabled, unchecked switch whose arrow opens the
 * app's system notification settings. Otherwise the row appears only for a Success subscription
 * state. A locally remembered switch value forwards toggles to the caller, and the arrow passes
 * the current subscription settings to the editor callback. Below Android 13 a permission state
 * fixed at granted is used, so the denied form cannot appear there.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import nl.ns.nessie.components.divider.NesDivider
import nl.ns.nessie.components.divider.NesDividerType
import nl.dortaren.travelplanner.bookerPlannerBase.NsiBookingAlertSwitch
import nl.calvino.components.R
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionEditorData
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionUIState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun BookingDetailJourneySubscriptionBar(
    modifier: Modifier = Modifier,
    onShowJourneySubscriptionEditor: (journeySubscriptionSettings: JourneySubscriptionEditorData) -> Unit,
    onJourneySubscriptionChange: (active: Boolean) -> Unit,
    journeySubscriptionState: JourneySubscriptionUIState
) {
    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
    // versions get a state that always reports granted.
    val permissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberPermissionState(
            permission = Manifest.permission.POST_NOTIFICATIONS
        )
    } else {
        grantedPermission()
    }
    // Denial can only happen from Android 13, where the O check always holds; that check keeps the
    // API 26 settings action used by the arrow within its supported range.
    if (!permissionState.status.isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val context = LocalContext.current
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NesDivider(NesDividerType.Default)
            // The switch is fixed off and cannot be toggled, so its change handler does nothing
            // and only the arrow reacts.
            NsiBookingAlertSwitch(
                checked = false,
                text = stringResource(
                    id = R.string.booking_detail_disruption_notification_disabled
                ),
                onCheckedChange = {},
                disabled = true,
                onArrowClick = { context.navigateToPermissionScreen() }
            )
        }
    } else {
        val subscriptionSettings = journeySubscriptionState
        // Loading, Error and NotAvailable render nothing; the `is Success` check also smart-casts
        // so subscriptionIsActive and journeySubscription can be read below.
        if (subscriptionSettings != JourneySubscriptionUIState.Loading &&
            subscriptionSettings != JourneySubscriptionUIState.Error &&
            subscriptionSettings != JourneySubscriptionUIState.NotAvailable &&
            subscriptionSettings is JourneySubscriptionUIState.Success
        ) {
            // Keyed on the state object, so each new Success from the caller resets the switch.
            // For example, active true, toggled off locally, then a new Success with false
            // recreates the state as false.
            val switchState = remember(subscriptionSettings) {
                mutableStateOf(subscriptionSettings.subscriptionIsActive)
            }
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NesDivider(NesDividerType.Default)
                NsiBookingAlertSwitch(
                    checked = switchState.value,
                    text = stringResource(R.string.booking_detail_disruption_nofification_switch_text),
                    onCheckedChange = remember(switchState, onJourneySubscriptionChange) {
                        {
                            // The local value is set first so the switch moves at once, before the
                            // caller reacts. The callback then receives that same new value.
                            switchState.value = it
                            onJourneySubscriptionChange(switchState.value)
                        }
                    },
                    onArrowClick = {
                        with(subscriptionSettings.journeySubscription) {
                            // Copies the current subscription's flags and notification lead times
                            // unchanged into the editor data.
                            onShowJourneySubscriptionEditor(
                                JourneySubscriptionEditorData(
                                    isReadyToGo = readyToGoEnabled,
                                    isMonitoring = monitoringEnabled,
                                    departureTime = departureNotificationLeadTime,
                                    transferTime = transferNotificationLeadTime,
                                    arrivalTime = arrivalNotificationLeadTime,
                                    actionPerspectiveEnabled = actionPerspectiveEnabled
                                )
                            )
                        }
                    }
                )
            }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
private fun grantedPermission() = object : PermissionState {
    override val permission: String = ""
    override val status: PermissionStatus = PermissionStatus.Granted

    override fun launchPermissionRequest() {
    }
}

/**
 * The settings page is chosen by this app's packageName, and NEW_TASK lets it start from a
 * non-Activity Context such as LocalContext.
 */
private fun Context.navigateToPermissionScreen() {
    // navigate to notification settings
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    startActivity(intent)
}
