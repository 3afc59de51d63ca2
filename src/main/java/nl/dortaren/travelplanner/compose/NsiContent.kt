package nl.dortaren.travelplanner.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import nl.calvino.ui_framework.common.NsiTheme

/**
 * Sets [content] as this activity's content, inside [NsiTheme].
 */
fun ComponentActivity.setNsiContent(content: @Composable () -> Unit) {
    setContent { NsiTheme(content) }
}

/**
 * Sets [content] on this compose view, inside [NsiTheme].
 */
fun ComposeView.setNsiContent(content: @Composable () -> Unit) {
    setContent { NsiTheme(content) }
}
