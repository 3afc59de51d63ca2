/*
 * Shows a calamity message bar on the home screen, chosen by calamity type. CALAMITY bars appear
 * only when the feature flag is true and open a detail screen on click. INFO and ALERT bars always
 * appear and open the calamity's url on the web. Any other type renders nothing, and so does a
 * composition where no activity is found.
 */
package nl.calvino.mobile.android.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import nl.dortaren.travelplanner.bookerPlannerBase.NsiCalamityMessageBar
import nl.dortaren.travelplanner.compose.findActivity
import nl.calvino.external.Calamity
import nl.calvino.external.CalamityType
import nl.calvino.mobile.android.calamity.openCalamityDetailActivity
import nl.calvino.mobile.android.util.IntentUtil

@Composable
internal fun HomepageCalamityMessageBar(
    modifier: Modifier = Modifier,
    calamity: Calamity,
    isCalamityFeatureSupported: Boolean
) {
    val context = findActivity(LocalContext.current) ?: return

    when (calamity.type) {
        // Calamity messages are only shown when the calamity feature is supported
        CalamityType.CALAMITY -> {
            if (isCalamityFeatureSupported) {
                NsiCalamityMessageBar(
                    message = calamity.message,
                    calamityType = calamity.type,
                    modifier = modifier,
                    onClick = { calamity.openCalamityDetailActivity(context) }
                )
            }
        }
        // Unlike CALAMITY, these types ignore isCalamityFeatureSupported.
        CalamityType.INFO, CalamityType.ALERT -> {
            NsiCalamityMessageBar(
                message = calamity.message,
                calamityType = calamity.type,
                modifier = modifier,
                onClick = {
                    onAlertMessageButtonClick(context, calamity)
                }
            )
        }
        else -> {}
    }
}

private fun onAlertMessageButtonClick(context: Context, calamity: Calamity) {
    // A null url makes the click do nothing, though the bar is still shown.
    calamity.url?.let {
        IntentUtil.openOnWeb(context, it)
    }
}

