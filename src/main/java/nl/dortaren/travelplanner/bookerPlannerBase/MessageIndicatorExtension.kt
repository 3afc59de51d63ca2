package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Provides a way to showcase a particular component has a status that requires attention.
 *
 * @param shape The shape of the indicator
 * @param width The width of the indicator
 * @param color The color of the indicator
 * @param border Whether a border should be shown on the indicator
 * @param borderColor The color of the border around the indicator
 * @param borderWidth The width of the border around the indicator
 */
fun Modifier.indicator(shape : Shape,
                       width: Dp,
                       color: Color,
                       border: Boolean = false,
                       borderColor : Color = Color.Transparent,
                       borderWidth : Dp = 1.dp
                        ) = this.then(
    IndicatorModifier(
        shape =  shape,
        width = width,
        color =  color,
        showBorder = border,
        borderColor = borderColor,
        borderWidth = borderWidth,
        inspectorInfo = if (isDebugInspectorInfoEnabled) {
            {
                // Built only when debug inspector info is enabled, so release builds skip
                // allocating this lambda; the keys mirror the parameter names shown in the Layout
                // Inspector.
                name = "indicator"
                properties["shape"] = shape
                properties["width"] = width
                properties["color"] = color
                properties["border"] = border
                properties["borderColor"] = borderColor
                properties["borderWidth"] = borderWidth
            }
        } else {
            // Shared no-op inspector lambda used when inspection is off, so each call adds no
            // extra allocation.
            NoInspectorInfo
        }
    )
)
