/*
 * Stores one shared composable lambda that renders NsiFromToLined with an NsiFromToInfo, built
 * once with a fixed key.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$NsiFromToLinedKt` {

  //<editor-fold desc="internal final val lambda_1: @Composable () -> Unit">
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
    key = 1083891040,
    tracked = false
  ) @Composable {
    // NsiFromToInfo is constructed with no arguments, so what is drawn depends only on its
    // defaults.
    NsiFromToLined(
      fromTo = NsiFromToInfo()
    )
  } as @Composable () -> Unit
  //</editor-fold>
}
