/*
 * Holds one shared composable lambda for Coil's Loading state that shows
 * NsiFullSizeIndefiniteProgress and ignores both its SubcomposeAsyncImageScope receiver and the
 * state argument. As an object value it is built once, so every caller that needs a loading slot
 * gets the same instance.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object `ComposableSingletons$NsiDrawSeatMapKt` {

  //<editor-fold desc="internal final val lambda_1: @Composable SubcomposeAsyncImageScope.(State.Loading) -> Unit">
  internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    composableLambdaInstance(
      key = -814736252,
      tracked = false
    ) @Composable { _: SubcomposeAsyncImageScope, _: AsyncImagePainter.State.Loading ->
      NsiFullSizeIndefiniteProgress()
    } as @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit
  //</editor-fold>
}
