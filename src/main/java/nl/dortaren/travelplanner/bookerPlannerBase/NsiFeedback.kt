/*
 * Shows a feedback prompt where the user picks a rating and submits it once, plus a rounded,
 * themed card that can wrap it. NsiFeedback keeps three remembered state values (the chosen
 * rating, whether the button is enabled, whether the rating was submitted). The rating callback
 * changes them only before submission, and the button click locks the prompt and passes the rating
 * to onSubmit. Previews show the prompt alone and inside the card.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun NsiThemeCard(
    modifier: Modifier = Modifier,
    theme: NsiFeedbackTheme = NsiFeedbackTheme.BLUE,
    content: @Composable () -> Unit = {},
) {

    // The corner radius and inner padding both use spacing4, and the background comes from the
    // theme.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(NesLayout.spacing4),
        backgroundColor = theme.backgroundColor
    ) {
        Box(
            modifier = Modifier.padding(NesLayout.spacing4),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}


@Composable
fun NsiFeedback(
    theme: NsiFeedbackTheme = NsiFeedbackTheme.BLUE,
    onSubmit: (rating: Int) -> Unit
) {
    // The button starts disabled, so nothing can be submitted until a rating is picked.
    var isButtonEnabled by remember { mutableStateOf(false) }
    // 0 stands for no pick yet and is what NsiRating shows until the user taps.
    var selectedRating by remember { mutableStateOf(0) }
    var isSubmitted by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = NesLayout.spacing8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NesText(
            modifier = Modifier.padding(bottom = NesLayout.spacing2),
            text = stringResource(R.string.feedback_sheet_title),
            color = theme.titleColor,
            style = NsiTypography.headingBold3xl
        )
        NesText(
            modifier = Modifier.padding(bottom = NesLayout.spacing6),
            text = stringResource(R.string.feedback_sheet_body),
            color = theme.messageColor,
            textAlign = TextAlign.Center,
            style = NsiTypography.textBase
        )
    }
    // The rating row and button are emitted beside the Column, not inside it, so the caller's
    // layout places them.
    NsiRating(
        modifier = Modifier.padding(bottom = 42.dp),
        rating = selectedRating,
        outlinedColor = theme.outlineColor
    ) {
        // After submitting 4, tapping 2 leaves selectedRating at 4 and the button disabled.
        if (!isSubmitted) {
            isButtonEnabled = true
            selectedRating = it
        }
    }
    // Keyed on onSubmit, so the lambda is rebuilt only when the callback changes. It reads
    // selectedRating from state at click time, so it gets the latest pick.
    val onClick = remember(onSubmit) {
        {
            // Disabling before calling onSubmit stops a second tap from sending the rating again.
            isButtonEnabled = false
            isSubmitted = true
            onSubmit.invoke(selectedRating)
        }
    }
    NesButton(
        text = stringResource(R.string.feedback_sheet_button),
        type = NesButtonType.Brand,
        enabled = isButtonEnabled,
        onClick = onClick
    )
}


//region Preview
@Preview(name = "NsiThemeCard Feedback", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun FeedbackSheetPreview() = PreviewContainer {
    NsiFeedback(NsiFeedbackTheme.BLUE) {}
}

@Preview(name = "NsiThemeCard Feedback Card", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun FeedbackCardPreview() = PreviewContainer {
    NsiThemeCard {
        NsiFeedback(NsiFeedbackTheme.BLUE) {}
    }
}



//endregion
