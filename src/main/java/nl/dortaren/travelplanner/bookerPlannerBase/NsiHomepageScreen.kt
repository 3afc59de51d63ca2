/*
 * Lays out a home screen in Compose: a full-width background image, with a column drawn over it
 * that holds an optional logo, a scrolling top slot and a fixed bottom slot. The public overload
 * reads only the hasLogo flag from HomeUiState and passes it, with both slots, to the private
 * overload that does the layout.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.ns.nessie.theme.NesTheme
import nl.dortaren.travelplanner.R
import nl.calvino.components.R as ComponentsR
import nl.calvino.mobile.android.home.HomeUiState
import nl.calvino.ui_framework.common.PreviewBackgroundContainer

/**
 * By default the top slot shows the title drawable in a row padded 12dp from the top, then a 1dp
 * spacer, and the bottom slot is empty.
 */
@Composable
fun NsiHompepageScreenContent(
	state: HomeUiState = HomeUiState.DefaultHomeUiState(),
	topContent: @Composable () -> Unit = {
		Row(modifier = Modifier
			.fillMaxWidth()
			.padding(top = 12.dp)) {
			Image(painterResource(R.drawable.homepage_title), null)
		}
		Spacer(modifier = Modifier.height(1.dp))
	},
	bottomContent: @Composable () -> Unit = {},
) {
	// The named showLogo argument selects the private overload, and backgroundImage keeps its
	// default.
	NsiHompepageScreenContent(
		showLogo = state.hasLogo,
		topContent = topContent,
		bottomContent = bottomContent
	)
}

@Composable
private fun NsiHompepageScreenContent(
	@DrawableRes backgroundImage: Int = R.drawable.bg_homescreen,
	showLogo: Boolean,
	topContent: @Composable () -> Unit,
	bottomContent: @Composable () -> Unit,
) {
	val imagePainter = painterResource(backgroundImage)
	// Remembering the scroll state keeps the scroll position across recompositions.
	val scrollState = rememberScrollState()

	// Box draws its children in order, so the column sits on top of the image, whose height
	// follows its aspect ratio at full width.
	Box(contentAlignment = Alignment.TopStart) {
		// Background image
		Image(
			painter = imagePainter,
			contentDescription = stringResource(ComponentsR.string.homepage_image_description),
			modifier = Modifier.fillMaxWidth(),
			contentScale = ContentScale.FillWidth
		)
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(top = NesTheme.dimens.spacing_14),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			if (showLogo) {
				// The logo takes a third of the column's width.
				Image(
					painterResource(R.drawable.logo_home_pixmap_3),
					stringResource(ComponentsR.string.homepage_logo_description),
					modifier = Modifier
						.padding(bottom = NesTheme.dimens.spacing_8)
						.fillMaxWidth(0.33f)
				)
			}
			// weight(1f) gives this column the height left after the logo, spacer and bottom box,
			// which bounds verticalScroll and keeps the bottom content pinned while the top
			// content scrolls.
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.weight(1f)
					.verticalScroll(scrollState),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				topContent()
			}

			Spacer(modifier = Modifier.height(4.dp))

			Box(contentAlignment = Alignment.TopStart) {
				bottomContent()
			}
		}
	}
}

@Preview
@Composable
fun NsiHomepageScreenPreview() {
	PreviewBackgroundContainer {
		NsiHompepageScreenContent()
	}
}
