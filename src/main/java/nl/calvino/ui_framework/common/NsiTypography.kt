/*
 * Recolors each NesTypography style with a color read from the current NesTheme. Every getter is
 * composable and rebuilds its style on each read, so styles follow the active theme but can only
 * be read during composition. Heading styles and the small and extra-small text styles take the
 * heading color, while base and large text take the body color.
 */
package nl.calvino.ui_framework.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesTypography

object NsiTypography {

    /**
     * Returns a copy with only the color replaced, so the shared NesTypography style is left
     * unchanged.
     */
    fun TextStyle.withColor(color: Color): TextStyle {
        return copy(color = color)
    }

    /**
     * Read through NesTheme on each access rather than stored, which is why it needs a composable
     * getter.
     */
    private val headerColor: Color
        @Composable
        get() = NesTheme.colors.textHeading

    private val textBody: Color
        @Composable
        get() = NesTheme.colors.textBody

    val HeadingBold2xl: TextStyle
        @Composable
        get() = NesTypography.headingBold2xl.withColor(headerColor)

    val HeadingBold3xl: TextStyle
        @Composable
        get() = NesTypography.headingBold3xl.withColor(headerColor)

    val Heading2xl: TextStyle
        @Composable
        get() = NesTypography.heading2xl.withColor(headerColor)

    val HeadingBoldXl: TextStyle
        @Composable
        get() = NesTypography.headingBoldXl.withColor(headerColor)

    val TextBase: TextStyle
        @Composable
        get() = NesTypography.textBase.withColor(textBody)

    val TextBoldBase: TextStyle
        @Composable
        get() = NesTypography.textBoldBase.withColor(textBody)

    val TextBoldSm: TextStyle
        @Composable
        get() = NesTypography.textBoldSm.withColor(headerColor)

    val TextSm: TextStyle
        @Composable
        get() = NesTypography.textSm.withColor(headerColor)

    val TextXs: TextStyle
        @Composable
        get() = NesTypography.textXs.withColor(headerColor)

    val TextLg: TextStyle
        @Composable
        get() = NesTypography.textLg.withColor(textBody)

    // Lower-camel names as the callers spell them.
    val textSm: TextStyle @JvmName("textSm") @Composable get() = TextSm
    /**
     * Each getter gets an explicit JVM name because the capitalized property with the same letters
     * would otherwise compile to the same getter name, such as getTextBase, and clash.
     */
    val textBase: TextStyle @JvmName("textBase") @Composable get() = TextBase
    val textBoldBase: TextStyle @JvmName("textBoldBase") @Composable get() = TextBoldBase
    val textBoldSm: TextStyle @JvmName("textBoldSm") @Composable get() = TextBoldSm
    val headingBoldXl: TextStyle @JvmName("headingBoldXl") @Composable get() = HeadingBoldXl
    val headingBold2xl: TextStyle @JvmName("headingBold2xl") @Composable get() = HeadingBold2xl
    val headingBold3xl: TextStyle @JvmName("headingBold3xl") @Composable get() = HeadingBold3xl
    val textLg: TextStyle @JvmName("textLg") @Composable get() = TextLg
    val heading2xl: TextStyle @JvmName("heading2xl") @Composable get() = Heading2xl
}
