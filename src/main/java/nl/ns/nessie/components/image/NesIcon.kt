package nl.ns.nessie.components.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import nl.ns.nessie.icons.NesIconType
import nl.ns.nessie.theme.NesTheme

/**
 * A drawable resource drawn as an icon. Callers name the resource `id`, `icon`, `imageRes`,
 * `resourceId` or `drawableResourceId`, and its tint `color` or `tint` ([Color.Unspecified] keeps
 * the drawable's own colours); the first one given wins. Untinted icons take the default text colour.
 */
@Composable
fun NesIcon(
    modifier: Modifier = Modifier,
    @DrawableRes id: Int? = null,
    @DrawableRes icon: Int? = null,
    @DrawableRes imageRes: Int? = null,
    @DrawableRes resourceId: Int? = null,
    @DrawableRes drawableResourceId: Int? = null,
    iconType: NesIconType? = null,
    color: Color? = null,
    tint: Color? = null,
    contentDescription: String? = null,
) {
    val res = id ?: icon ?: imageRes ?: resourceId ?: drawableResourceId ?: return
    Icon(
        painter = painterResource(res),
        contentDescription = contentDescription,
        modifier = if (iconType != null) modifier.size(iconType.size) else modifier,
        tint = color ?: tint ?: NesTheme.colors.textDefault,
    )
}

/** An image from a painter, fitted inside its bounds. */
@Composable
fun NesImage(
    painter: Painter,
    colorFilter: ColorFilter? = null,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Fit,
        colorFilter = colorFilter,
    )
}
