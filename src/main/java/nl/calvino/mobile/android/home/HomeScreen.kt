/*
 * Shows the home screen from the view model's two state flows and, on Android 13 and newer, asks
 * for permission to post notifications. Two remembered flags track the permission flow: one is set
 * after the first direct system request, the other when the user turns down the in-app dialog.
 * Together with the permission status, they decide whether to launch the system request, show the
 * rationale dialog, or show nothing.
 */
package nl.calvino.mobile.android.home

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.launch
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.dialog.NesAlertDialog
import nl.calvino.components.R

@Composable
fun HomepageScreen(
    viewModel: HomeViewModel,
) {
    HomepageScreenContent(
        viewModel = viewModel,
        homeUiStateFlow = viewModel.homeUiStateStateFlow,
        searchInfoStateFlow = viewModel.searchInfoStateFlow
    )
    RequestPermissionsForNotificationIfNeeded()
}

@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
private fun RequestPermissionsForNotificationIfNeeded() {
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices get
    // no request and no dialog.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationPermissionState = rememberPermissionState(
            android.Manifest.permission.POST_NOTIFICATIONS
        )
        val scope = rememberCoroutineScope()
        // remember keeps these flags across recompositions but not after the composable leaves
        // composition, so the flow then starts over.
        var hasDisplayedPermissionDialog by remember { mutableStateOf(false) }
        // Once this is true, the outer check fails and nothing more is requested or shown.
        var hasDeniedCustomPermissionDialog by remember { mutableStateOf(false) }

        // Request once directly; afterwards only ask again through the rationale dialog.
        if (!notificationPermissionState.status.isGranted && !hasDeniedCustomPermissionDialog) {
            if (!hasDisplayedPermissionDialog) {
                // Keyed on Unit, the effect runs once while this branch stays composed. Setting
                // the flag moves later recompositions to the rationale branch.
                LaunchedEffect(Unit) {
                    scope.launch { notificationPermissionState.launchPermissionRequest() }
                    hasDisplayedPermissionDialog = true
                }
            } else if (notificationPermissionState.status.shouldShowRationale) {
                // Shown only when the system reports an earlier denial that may still be asked
                // about. Dismissing it or pressing the negative button sets the denial flag, which
                // removes the dialog.
                NesAlertDialog(
                    onDismissRequest = { hasDeniedCustomPermissionDialog = true },
                    confirmButton = {
                        NesButton(
                            text = stringResource(R.string.permission_dialog_push_positive_button),
                            onClick = {
                                hasDisplayedPermissionDialog = true
                                notificationPermissionState.launchPermissionRequest()
                            }
                        )
                    },
                    dismissButton = {
                        NesButton(
                            text = stringResource(R.string.permission_dialog_push_negative_button),
                            onClick = { hasDeniedCustomPermissionDialog = true }
                        )
                    },
                    title = stringResource(R.string.permission_dialog_push_title),
                    text = stringResource(R.string.permission_dialog_push_message)
                )
            }
        }
    }
}
