package nl.calvino.ui_framework.components.mediaview

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.runtime.Immutable

/**
 * Represents the [NsiMediaView] default model, including a variety of optional arguments.
 *
 * @property title Optional, title displayed on top of the component.
 * @property description Optional, description displayed beneath the title of the component.
 * @property mediaItem Media item to be displayed in [NsiMediaView].
 * @property messageInline Optional, additional information that will be displayed inline.
 * @property primaryButtonData Optional, primary button that can be displayed in [NsiMediaView].
 * @property secondaryButtonData Optional, secondary button that can be displayed in [NsiMediaView].
 *
 */
@Immutable
data class NsiMediaObject(
    val title: String? = null,
    val description: String? = null,
    val mediaItem: GraphicContent,
    val messageInline: MessageInline? = null,
    val primaryButtonData: ButtonData? = null,
    val secondaryButtonData: ButtonData? = null
) {
    /**
     * Represents the required arguments for a button.
     *
     * @property text Text for the button.
     * @property action Action when button is clicked.
     * @property contentDescription Optional, content description for the button. Default is null.
     * @property hint Optional, additional hint (e.g. instructions). Default is null.
     */
    @Immutable
    data class ButtonData(
        val text: String,
        val action: () -> Unit,
        val contentDescription: String? = null,
        val hint: String? = null,
    )

    /**
     * Options to choose from regarding utilization of *Graphic Content* for the [NsiMediaObject].
     */
    @Immutable
    sealed class GraphicContent {
        /**
         * Represents a Lottie animation.
         *
         * @property lottieAnimationResId Animation file resource.
         */
        @Immutable
        data class LottieAnimation(
            @RawRes val lottieAnimationResId: Int,
        ) : GraphicContent()

        /**
         * Represents an image.
         *
         * @property imageResourceId Drawable resource id.
         * @property contentDescription Content description of the image.
         */
        @Immutable
        data class Image(
            @DrawableRes val imageResourceId: Int,
            val contentDescription: String,
        ) : GraphicContent()
    }
    /**
     * Represents the *Inline Message* for the [NsiMediaObject] model.
     *
     * @property type Type of the [MessageType].
     * @property title Optional title for the inline message.
     * @property body Optional body for the inline message.
     */
    @Immutable
    data class MessageInline(
        val type: MessageType,
        val title: String?,
        val body: String?,
    )

    /**
     * Indicates the type of the [MessageInline].
     */
    enum class MessageType {
        /**
         * These constants are lowercase, so name and valueOf use exactly "success", "informative",
         * "warning" and "error". Parsing any other casing with valueOf throws
         * IllegalArgumentException. Ordinals follow declaration order, from success at 0 to error
         * at 3, so reordering the entries changes any ordinal-based comparison or stored ordinal.
         */
        success,

        informative,

        warning,

        error
    }
}
