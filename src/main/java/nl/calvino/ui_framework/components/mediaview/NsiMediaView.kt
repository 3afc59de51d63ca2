/*
 * Builds a full-screen media view from an NsiMediaObject. The upper area scrolls and holds an
 * optional image or looping Lottie animation, a centred title and description, and an optional
 * inline message. A button area sits below it and does not scroll. NsiMediaView gives the upper
 * column weight 1, so it takes whatever height the buttons leave, and only that area scrolls. Each
 * section takes nullable inputs and draws nothing for null, so any field of the media object can
 * be left out.
 */
package nl.calvino.ui_framework.components.mediaview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.divider.NesDivider
import nl.ns.nessie.components.divider.NesDividerType
import nl.ns.nessie.components.image.NesImage
import nl.ns.nessie.components.message.inline.NesMessageInline
import nl.ns.nessie.components.message.inline.NesMessageInlineType
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.extensions.semantics

@Composable
fun NsiMediaView(mediaObject: NsiMediaObject) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NesTheme.colors.bgDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight limits the content to the height left after the button column is measured.
        // Long text then scrolls inside that space instead of pushing the buttons off the screen.
        MediaObjectContent(
            mediaObject = mediaObject,
            modifier = Modifier.weight(1f),
        )

        MediaObjectButtons(
            primaryButton = mediaObject.primaryButtonData,
            secondaryButton = mediaObject.secondaryButtonData
        )
    }
}

@Composable
private fun MediaObjectContent(
    modifier: Modifier,
    mediaObject: NsiMediaObject,
) {
    // verticalScroll comes after the weighted modifier, so the scroll viewport is the weighted
    // height. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MediaObjectMedia(
            content = mediaObject.mediaItem,
        )

        MediaObjectTexts(
            title = mediaObject.title,
            description = mediaObject.description,
        )

        MediaObjectMessageInline(
            inlineMessage = mediaObject.messageInline,
        )
    }
}

@Composable
private fun MediaObjectMedia(
    modifier: Modifier = Modifier,
    content: NsiMediaObject.GraphicContent? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A null content, or any subtype other than these two, falls to the else branch and leaves
        // the Box empty.
        when (content) {
            is NsiMediaObject.GraphicContent.Image -> {
                NesImage(
                    painterResource(id = content.imageResourceId),
                    contentDescription = content.contentDescription,
                )
            }
            is NsiMediaObject.GraphicContent.LottieAnimation -> {
                // The composition loads from the raw resource and is null until it is ready, so
                // the animation can appear after the first frames. Once loaded, it repeats without
                // end.
                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(content.lottieAnimationResId),
                )
                LottieAnimation(
                    composition = composition,
                    iterations = LottieConstants.IterateForever
                )
            }
            else -> null
        }
    }
}

@Composable
private fun MediaObjectTexts(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(NsiTheme.dimens.spacing_4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A text is emitted only when its value is non-null, so an empty string still produces an
        // element. Both texts span the full width and are centred inside the column's spacing_4
        // padding.
        title?.let {
            NesText(
                text = it,
                modifier = Modifier
                    .fillMaxWidth(),
                style = NsiTypography.headingBold3xl,
                align = TextAlign.Center,
            )
        }
        description?.let {
            NesText(
                text = it,
                modifier = Modifier
                    .fillMaxWidth(),
                style = NsiTypography.textLg,
                align = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun MediaObjectMessageInline(
    inlineMessage: NsiMediaObject.MessageInline?,
) {
    // With no inline message, nothing is composed here, and no padding is added.
    inlineMessage?.let {
        NesMessageInline(
            type = when (it.type) {
                NsiMediaObject.MessageType.success -> NesMessageInlineType.success
                NsiMediaObject.MessageType.informative -> NesMessageInlineType.informative
                NsiMediaObject.MessageType.warning -> NesMessageInlineType.warning
                NsiMediaObject.MessageType.error -> NesMessageInlineType.error
            },
            title = it.title ?: "",
            text = it.body,
            modifier = Modifier
                .padding(NsiTheme.dimens.spacing_4),
        )
    }
}

@Composable
private fun MediaObjectButtons(
    primaryButton: NsiMediaObject.ButtonData?,
    secondaryButton: NsiMediaObject.ButtonData?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider separates the content from the buttons only when both buttons are present.
        // For example, a screen with just a primary button gets no divider.
        if (primaryButton != null && secondaryButton != null) {
            NesDivider(type = NesDividerType.default)
        }

        // The inner column adds spacing_4 padding even when both buttons are null, so an empty
        // button area still takes up that padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(NsiTheme.dimens.spacing_4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            primaryButton?.let {
                NesButton(
                    label = it.text,
                    buttonType = NesButtonType.brand,
                    contentDescription = it.contentDescription,
                    onClick = it.action,
                    modifier = Modifier
                        .semantics(it.contentDescription),
                )
            }

            // The secondary button keeps its spacing_2 top padding even when there is no primary
            // button above it, so it then sits slightly lower inside the padded column.
            secondaryButton?.let {
                NesButton(
                    label = it.text,
                    buttonType = NesButtonType.secondary,
                    contentDescription = it.contentDescription,
                    onClick = it.action,
                    modifier = Modifier
                        .semantics(it.contentDescription)
                        .padding(top = NsiTheme.dimens.spacing_2),
                )
            }
        }
    }
}
