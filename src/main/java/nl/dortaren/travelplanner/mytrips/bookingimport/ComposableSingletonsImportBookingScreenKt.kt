/*
 * Holds composable lambdas for a sample screen: lambda_3 shows ImportBookingScaffold with
 * lambda_2's placeholder text and logs a warning when close is tapped.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import android.util.Log
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import nl.ns.nessie.typography.NesText

object `ComposableSingletons$ImportBookingScreenKt` {
    // Empty scaffold content
    internal var lambda_1: @Composable ColumnScope.() -> Unit = {}

    internal var lambda_2: @Composable ColumnScope.() -> Unit = {
        NesText(text = "my scaffold text")
    }

    /**
     * Reads lambda_2 each time it runs, so reassigning lambda_2 changes what the scaffold shows.
     */
    internal var lambda_3: @Composable () -> Unit = {
        ImportBookingScaffold(lambda_2, { Log.w("ImportBookingScreenPreview", "On close tapped") })
    }
}
