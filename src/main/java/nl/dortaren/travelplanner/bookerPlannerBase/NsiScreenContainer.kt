/*
 * Wraps a screen's content in a Material Scaffold with a white background and body-coloured text,
 * plus optional blue top and bottom bars, and provides three previews of it. The caller passes the
 * bar contents as nullable composable slots. When a slot is null, nothing is emitted for that bar,
 * so the Scaffold gets an empty bar. The content slot is laid out in a full-size Column padded by
 * the bottom bar's inset. The previews show the container with no bars, with a two-button bottom
 * bar, and with icon bars at both top and bottom.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.theme.NesTheme
import nl.calvino.ui_framework.common.PreviewBackgroundContainer

/**
 * The caller's modifier is chained with then after fillMaxSize and the bottom padding. Any padding
 * the caller adds therefore sits inside the bottom inset rather than replacing it.
 */
@Composable
fun NsiScreenContainer(
    modifier: Modifier = Modifier,
    top: (@Composable () -> Unit)? = null,
    bottom: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Scaffold measures the bars and passes their sizes to the content lambda as paddingValues,
    // which the Column reads below.
    Scaffold(
        topBar = {
            top?.let {
                // The bar is only built when top is non-null. Its contentColor gives the slot's
                // text and icons the light text colour against the blue background.
                TopAppBar(
                    backgroundColor = NesColor.blue,
                    contentColor = NesTheme.colors.textLight,
                ) {
                    // The slot is invoked inside TopAppBar's row, so items the caller emits
                    // directly are placed side by side.
                    top()
                }
            }
        },
        bottomBar = {
            bottom?.let {
                // This mirrors the top bar: with bottom null the bar is skipped and the bottom
                // padding taken from paddingValues is zero.
                BottomAppBar(
                    backgroundColor = NesColor.blue,
                    contentColor = NesTheme.colors.textLight,
                ) {
                    bottom()
                }
            }
        },
        backgroundColor = NesColor.white,
        contentColor = NesTheme.colors.textBody
    ) { paddingValues ->
        // Only the bottom inset of the scaffold is applied to the content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = paddingValues.calculateBottomPadding())
                .then(modifier)
        ) {
            // Items emitted by content stack vertically, starting at the top-left of the area left
            // above the bottom bar.
            content()
        }
    }
}

@Preview(showBackground = true, name = "NsiScreenContainer Preview")
@Composable
fun NsiScreenContainerPreview() {
    PreviewBackgroundContainer {
        // Both bar slots default to null, so only the content is shown.
        NsiScreenContainer {
            Column(
                Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "NsiScreenContainer", style = NesTheme.typography.subHeading2)
            }
        }
    }
}

@Preview(showBackground = true, name = "Preview with bottom menu")
@Composable
fun NsiScreenContainerBottomMenuPreview() {
    PreviewBackgroundContainer {
        NsiScreenContainer(
            bottom = {
                Row {
                // Both buttons use weight(1f), so they split the bar's row width equally.
                Button(modifier = Modifier.weight(1f), onClick = { }) {
                    Text(text = "Back")
                }
                Button(modifier = Modifier.weight(1f), onClick = { }) {
                    Text(text = "Continue")
                }
                }
            }
        ) {
            Column(
                Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "NsiScreenContainer",
                    style = NesTheme.typography.subHeading2
                )
            }
        }
    }
}

@Preview(showBackground = true, name = "Home screen with bottom menu")
@Composable
fun NsiScreenContainerHomeScreenPreview() {
    PreviewBackgroundContainer {
        NsiScreenContainer(
            top = {
                Row {
                // Top row order is menu icon, title, account icon. A null contentDescription means
                // accessibility services ignore these icons.
                Icon(
                    imageVector = Icons.Filled.Menu, contentDescription = null
                )
                Column(
                    Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "Home Screen", style = NesTheme.typography.subHeading2)
                }
                Icon(
                    imageVector = Icons.Filled.AccountCircle, contentDescription = null
                )
                }
            },
            bottom = {
                Row {
                    // These four icons sit in a plain Row with no weights or arrangement, so they
                    // pack toward the start of the bar.
                    Icon(
                        imageVector = Icons.Filled.Home, contentDescription = null
                    )
                    Icon(
                        imageVector = Icons.Filled.Search, contentDescription = null
                    )
                    Icon(
                        imageVector = Icons.Filled.Star, contentDescription = null
                    )
                    Icon(
                        imageVector = Icons.Filled.Notifications, contentDescription = null
                    )
                }
            }
        ) {
            // The 8dp padding is applied inside the full-size Column that the container supplies.
            Column(
                Modifier.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "content",
                    style = NesTheme.typography.subHeading2
                )
            }
        }
    }
}
