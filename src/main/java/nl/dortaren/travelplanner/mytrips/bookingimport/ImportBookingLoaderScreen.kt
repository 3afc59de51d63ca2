/*
 * Shows the progress of a booking import. The public composable maps the navigation state to a
 * three-value LoaderScreenState kept in remembered state, and AnimatedContent animates between
 * renderings of the private overload for each value. The private overload lays out a logo, a
 * title, a body, a background image and a retry button. ImportBookingLoaderLogo picks a loader, a
 * warning icon or a checkmark for the state. Navigation states other than Loading, Error and
 * Success leave the last shown state on screen.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.image.NesImage
import nl.ns.nessie.components.loader.NesLoader
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.dortaren.travelplanner.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun ImportBookingLoaderScreen(
    importBookingNavigationState: ImportBookingNavigationState,
    onRetry: () -> Unit,
) {
    // Starts at LOADING so the first frame shows the loader before the effect has run. Because it
    // is remembered, the value survives recomposition between navigation changes.
    var state by remember { mutableStateOf(LoaderScreenState.LOADING) }
    // Keyed on the navigation state, so the effect restarts each time that state changes. The else
    // branch returns without assigning, so any other navigation state keeps whatever screen was
    // last shown, for example SUCCESS.
    LaunchedEffect(importBookingNavigationState) {
        state = when (importBookingNavigationState) {
            ImportBookingNavigationState.Loading -> LoaderScreenState.LOADING
            is ImportBookingNavigationState.Error -> LoaderScreenState.ERROR
            ImportBookingNavigationState.Success -> LoaderScreenState.SUCCESS
            else -> return@LaunchedEffect
        }
    }
    // The content lambda renders targetState rather than state, so the outgoing content keeps its
    // old value while the transition runs.
    AnimatedContent(
        targetState = state,
        label = "AnimationImportBookingLoaderScreen",
    ) { targetState ->
        ImportBookingLoaderScreen(
            state = targetState,
            onRetry = onRetry,
        )
    }
}

@Composable
private fun ImportBookingLoaderScreen(
    state: LoaderScreenState,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Together with the weighted spacer near the bottom, this splits the leftover height
        // equally above and below the content, which centres the logo, text and image vertically.
        Spacer(modifier = Modifier.weight(1f))
        ImportBookingLoaderLogo(
            modifier = Modifier.padding(NesTheme.dimens.spacing_4),
            state = state,
        )

        NesText(
            text = stringResource(state.title),
            textAlign = TextAlign.Center,
            typography = NesTypography.headingBold2xl,
        )
        NesText(
            text = stringResource(state.body),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(40.dp))

        // The background image is the same for all three states; only the logo, title and body
        // change with state.
        NesImage(
            painterResource(R.drawable.ic_import_booking_loading_background),
            null,
            contentDescription = stringResource(nl.calvino.components.R.string.import_ticket_screen_title),
        )
        Spacer(modifier = Modifier.weight(1f))
        // The button always stays in the layout but is fully transparent outside ERROR, so nothing
        // shifts when an error appears. The onClick guard below stops the invisible button from
        // triggering a retry.
        val retryModifier = Modifier
            .padding(NsiTheme.dimens.spacing_4)
            .alpha(if (state == LoaderScreenState.ERROR) 1f else 0f)
        NesButton(
            text = stringResource(nl.calvino.components.R.string.import_ticket_retry_button),
            modifier = retryModifier,
            onClick = { if (state == LoaderScreenState.ERROR) onRetry() },
            type = NesButtonType.Brand,
        )
    }
}

@Composable
internal fun ImportBookingLoaderLogo(
    modifier: Modifier = Modifier,
    state: LoaderScreenState,
) {
    // A local helper gives the ERROR and SUCCESS icons one shared 40dp frame. The 20dp corner
    // radius is half of 40dp, so the border draws a circle.
    @Composable
    fun AddRoundedFrame(
        modifier: Modifier,
        content: @Composable BoxScope.() -> Unit,
    ) {
        Box(
            modifier = modifier
                .size(40.dp)
                .border(
                    width = 2.dp,
                    color = NsiTheme.colors.borderDefault,
                    shape = RoundedCornerShape(20.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }

    when (state) {
        LoaderScreenState.LOADING -> {
            // The loader gets the same 40dp size as the framed icons, so the logo keeps its
            // footprint when the state changes.
            NesLoader(
                modifier = modifier
                    .size(40.dp),
            )
        }

        LoaderScreenState.ERROR -> {
            AddRoundedFrame(modifier = modifier, content = { NesImage(painterResource(R.drawable.ic_warning), null, contentDescription = stringResource(nl.calvino.components.R.string.import_ticket_screen_title)) })
        }

        LoaderScreenState.SUCCESS -> {
            AddRoundedFrame(modifier = modifier, content = { NesImage(painterResource(R.drawable.ic_checkmark), null, contentDescription = stringResource(nl.calvino.components.R.string.import_ticket_screen_title)) })
        }
    }
}

@Composable
fun PreviewImportBookingAllLogos() {
    PreviewContainer {
        // All three logo variants are stacked in one column so their sizes and frames can be
        // compared side by side.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            ImportBookingLoaderLogo(modifier = Modifier, state = LoaderScreenState.LOADING)
            ImportBookingLoaderLogo(modifier = Modifier.padding(16.dp), state = LoaderScreenState.ERROR)
            ImportBookingLoaderLogo(modifier = Modifier.padding(16.dp), state = LoaderScreenState.SUCCESS)
        }
    }
}

@Composable
fun PreviewImportBookingLoaderLoadingScreen() {
    PreviewContainer {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Calls the private overload directly with a fixed state, which skips both the
            // navigation mapping and the animation.
            ImportBookingLoaderScreen(LoaderScreenState.LOADING, onRetry = {})
        }
    }
}
