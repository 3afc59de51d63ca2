/*
 * Keeps one shared composable lambda that draws NsiDrawDividerDashed inside PreviewTestTemplate.
 * It is built once as an object value, with a fixed key and tracked set to false.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$NsiDividerDashedKt` {

  //<editor-fold desc="internal final val lambda_1: @Composable Function2<Composer, Int, Unit>">
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
    key = -230392274,
    tracked = false
  ) @Composable {
    PreviewTestTemplate {
      NsiDrawDividerDashed()
    }
  } as @Composable () -> Unit
  //</editor-fold>
}
