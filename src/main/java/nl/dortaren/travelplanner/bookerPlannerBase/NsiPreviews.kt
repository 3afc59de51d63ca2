package nl.dortaren.travelplanner.bookerPlannerBase

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews at normal and at large font scale.
 */
@Preview(name = "Default")
@Preview(name = "Large font", fontScale = 1.5f)
annotation class AnnotatedPreviews

/**
 * A preview on a white background.
 */
@Preview(showBackground = true)
annotation class NsPreview

/**
 * Previews in light and dark mode and at large font scale.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Large font", fontScale = 1.5f)
annotation class NsiPreviewCombined
