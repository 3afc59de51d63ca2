/*
 * Holds two shared composable lambdas. The first builds sample from and to stations and shows
 * their names through NsiFromToView. The second draws NsiDrawRouteMarkers with no arguments.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import nl.dortaren.travelplanner.domain.Station

internal object `ComposableSingletons$NsiFromToViewKt` {

  //<editor-fold desc="internal final val lambda_1: @Composable () -> Unit">
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
    key = -1337059662,
    tracked = false
  ) @Composable {
    // Both stations share id, uic, country and coordinates, and differ only in name. Nothing
    // remembers them, so they are rebuilt each time the lambda runs.
    val stationFrom = Station("id","uic","stationNameFrom","NL",1.0, 1.0)
    val stationTo = Station("id","uic","stationNameTo","NL",1.0, 1.0)
    // Only the two names reach NsiFromToViewData, so the other station fields never affect the
    // view.
    val fromTo = NsiFromToViewData(
      fromName = stationFrom.name,
      toName = stationTo.name
    )
    NsiFromToView(
      fromTo = fromTo
    )
  } as @Composable () -> Unit
  //</editor-fold>

  //<editor-fold desc="internal final val lambda_2: @Composable () -> Unit">
  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
    key = -77365316,
    tracked = false
  ) @Composable {
    NsiDrawRouteMarkers()
  } as @Composable () -> Unit
  //</editor-fold>
}
