/*
 * Renders an in-app rating prompt as one of three screens, chosen from the review state, and
 * passes every tap to one actions object supplied by the caller. Each screen fills the same
 * centred column: a title, a centred description, and then its own icons and buttons. None of the
 * screens holds state, so moving between the idle, good-rating and bad-rating views happens only
 * when the caller passes a new state in answer to the callbacks. A light and dark preview shows
 * the idle screen with its default no-op callbacks.
 */
package nl.calvino.ui_framework.components.review

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.image.NesIcon
import nl.ns.nessie.icons.NesIconType
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_framework.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * The callbacks are method references bound to the given actions instance. Each screen therefore
 * calls that object directly, and the same modifier is passed to whichever screen the state
 * selects.
 */
@Composable
fun NsiReviewContent(
    modifier: Modifier = Modifier,
    reviewState: NsiReviewState,
    actions: NsiReviewContentActions
) {
    // BadRating is matched by type with is, but none of its contents is read here, so every
    // BadRating value draws the same screen.
    when (reviewState) {
        NsiReviewState.Idle -> {
            NsiReviewIdle(
                modifier = modifier,
                onGoodRatingClicked = actions::onGoodRatingClicked,
                onBadRatingClicked = actions::onBadRatingClicked,
                onClose = actions::onClose
            )
        }

        NsiReviewState.GoodRating -> {
            NsiReviewGoodRating(
                modifier = modifier,
                onClose = actions::onGoodRatingClosed
            )
        }

        is NsiReviewState.BadRating -> {
            NsiReviewBadRating(
                modifier = modifier,
                onContactUs = actions::onContactUs,
                onClose = actions::onBadRatingClosed
            )
        }
    }
}

/**
 * The caller's modifier is applied before the spacing_5 padding, so anything it sets, such as a
 * background, covers the padded area too. The content lambda runs inside the Column, so its
 * children stack below the description and are centred horizontally.
 */
@Composable
private fun NsiReviewContentGeneric(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.padding(NsiTheme.dimens.spacing_5),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NesText(
            text = title,
            type = NsiTypography.headingBoldXl
        )

        NesText(
            text = description,
            textAlign = TextAlign.Center
        )

        content()
    }
}

/**
 * Both the check icon and the tertiary button call onClose. The icon reuses the close button's
 * text as its content description, so screen readers announce both controls as the same action.
 */
@Composable
private fun NsiReviewGoodRating(
    modifier: Modifier = Modifier,
    onClose : () -> Unit = { }
) {
    NsiReviewContentGeneric(
        modifier = modifier,
        title = stringResource(R.string.app_feedback_like_title),
        description = stringResource(R.string.app_feedback_like_description)
    ) {
        // Padding comes first, so the vertical space stays outside the clickable circle. Clipping
        // before clickable keeps the press indication inside the circle, and the Button role makes
        // accessibility services treat the icon as a button.
        val imageModifier = Modifier
            .padding(vertical = NsiTheme.dimens.spacing_6)
            .clip(CircleShape)
            .clickable(
                onClick = onClose
            )
            .border(
                width = 2.dp,
                color = NsiTheme.colors.borderDefault,
                shape = CircleShape
            )
            .semantics {
                role = Role.Button
            }
        NesIcon(
            id = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_check_thick,
            modifier = imageModifier,
            iconType = NesIconType.Detail,
            color = NsiTheme.colors.bgSuccess,
            contentDescription = stringResource(R.string.app_feedback_like_close_button)
        )

        NesButton(
            text = stringResource(R.string.app_feedback_like_close_button),
            onClick = onClose,
            type = NesButtonType.Tertiary
        )
    }
}

/**
 * Only two actions are offered here. Contact is the primary button, set spacing_8 below the
 * description, and close is the tertiary button, spacing_3 below contact.
 */
@Composable
private fun NsiReviewBadRating(
    modifier: Modifier = Modifier,
    onContactUs: () -> Unit = { },
    onClose : () -> Unit = { }
) {
    NsiReviewContentGeneric(
        modifier = modifier,
        title = stringResource(R.string.app_feedback_dislike_title),
        description = stringResource(R.string.app_feedback_dislike_description)
    ) {
        NesButton(
            text = stringResource(R.string.app_feedback_dislike_contact_button),
            onClick = onContactUs,
            type = NesButtonType.Primary,
            modifier = Modifier.padding(top = NsiTheme.dimens.spacing_8)
        )

        NesButton(
            text = stringResource(R.string.app_feedback_dislike_close_button),
            onClick = onClose,
            type = NesButtonType.Tertiary,
            modifier = Modifier.padding(top = NsiTheme.dimens.spacing_3)
        )
    }
}

@Composable
private fun NsiReviewIdle(
    modifier: Modifier = Modifier,
    onGoodRatingClicked: () -> Unit = { },
    onBadRatingClicked: () -> Unit = { },
    onClose : () -> Unit = { }
) {
    NsiReviewContentGeneric(
        modifier = modifier,
        title = stringResource(R.string.app_feedback_title),
        description = stringResource(R.string.app_feedback_description)
    ) {
        // In a left-to-right layout the dislike icon is placed first, on the left, and the like
        // icon second, with spacing_12 between them.
        Row(
            modifier = Modifier.padding(vertical = NsiTheme.dimens.spacing_6),
            horizontalArrangement = Arrangement.spacedBy(NsiTheme.dimens.spacing_12),
            verticalAlignment = Alignment.Top
        ) {
            // The like icon turned upside down serves as the dislike button
            val badRatingImageModifier = Modifier
                .rotate(degrees = 180f)
                .clip(CircleShape)
                .background(NsiTheme.colors.bgTintPrimary)
                .clickable(onClick = onBadRatingClicked)
                .semantics {
                    role = Role.Button
                }
            // Because rotate comes before clip and background, the tinted disc turns along with
            // the icon. Since the disc is a circle, it looks the same, and only the thumb appears
            // upside down.
            NesIcon(
                id = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_like,
                modifier = badRatingImageModifier,
                iconType = NesIconType.Detail,
                color = NsiTheme.colors.textAlert,
                contentDescription = stringResource(R.string.app_feedback_dislike_button)
            )

            // The like icon has no rotation and a different background tint, but otherwise repeats
            // the same clip, click and Button role chain as the dislike icon.
            val imageModifier = Modifier
                .clip(CircleShape)
                .background(NsiTheme.colors.bgTintPrimaryMedium)
                .clickable(onClick = onGoodRatingClicked)
                .semantics {
                    role = Role.Button
                }
            NesIcon(
                id = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_like,
                modifier = imageModifier,
                iconType = NesIconType.Detail,
                color = NsiTheme.colors.textBrandPrimary,
                contentDescription = stringResource(R.string.app_feedback_like_button)
            )
        }

        // The skip button calls onClose, which is a different callback from the close callbacks
        // used on the rating screens, so the caller can tell skipping apart from closing after a
        // rating.
        NesButton(
            text = stringResource(R.string.app_feedback_skipbutton_title),
            onClick = onClose,
            type = NesButtonType.Tertiary
        )
    }
}

/**
 * Both previews use English strings in night and day mode. They call NsiReviewIdle with its
 * default empty callbacks, so taps in the preview do nothing.
 */
@Preview(name = "en idle (Dark mode)", showBackground = true, uiMode = UI_MODE_NIGHT_YES, locale = "en")
@Preview(name = "en idle (Light mode)", showBackground = true, uiMode = UI_MODE_NIGHT_NO, locale = "en")
@Composable
internal fun NsiReviewContentIdlePreview() {
    PreviewContainer {
        NsiReviewIdle()
    }
}
