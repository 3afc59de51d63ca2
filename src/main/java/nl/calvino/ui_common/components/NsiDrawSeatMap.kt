/*
 * Shows a seat map image fetched over the network, with its address built by joining the
 * configured API base URL and the given path. The ApiConfiguration is looked up from the current
 * Koin scope, and the image request sends the app's User-Agent header and loads on the IO
 * dispatcher. A full-size spinner fills the slot until the image arrives.
 */
package nl.calvino.ui_common.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.utils.NetworkUtil
import nl.calvino.ui_common.R
import org.koin.compose.currentKoinScope

@Composable
fun NsiDrawSeatMap(seatMap: String) {
    val scope = currentKoinScope()
    // Keyed on the scope, so the lookup runs again only when the Koin scope changes, not on every
    // recomposition.
    val apiConfiguration = remember(scope) { scope.get<ApiConfiguration>() }
    // For example, base "api/" with path "/map.png" gives "api/map.png", and base "api" with
    // "/map.png" gives the same; base "api" with "map.png" gives "apimap.png".
    val baseUrl = apiConfiguration.baseUrl
    // Avoid a double slash when joining the base URL and the seat map path
    val imageUrl = baseUrl + if (baseUrl.endsWith("/")) seatMap.removePrefix("/") else seatMap
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .setHeader("User-Agent", NetworkUtil.userAgent)
        .dispatcher(Dispatchers.IO)
        .build()
    // The loading slot is subcomposed while the request runs, and no error slot is given.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = stringResource(id = R.string.booking_ticket_detail_seatmap_content_description),
        modifier = Modifier.fillMaxWidth(),
        loading = {
            NsiFullSizeIndefiniteProgress()
        },
        alignment = Alignment.Center,

    )
}
