/*
 * Provides one shared composable lambda that draws NsiFromToTextBased with the fixed labels Origin
 * and Destination and 16 dp of padding below.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$NsiFromToTextBasedKt` {

  //<editor-fold desc="internal final val lambda_1: @Composable () -> Unit">
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
    key = 2072102486,
    tracked = false
  ) @Composable {
    // The padding applies only to the bottom edge, so the other three sides get no extra space
    // from this modifier.
    NsiFromToTextBased(
      modifier = Modifier.padding(
        bottom = 16.dp
      ),
      fromText = "Origin",
      toText = "Destination"
    )
  } as @Composable () -> Unit
  //</editor-fold>
}
