/*
 * Renders a full-screen list of numbered step cards with up to two action buttons below it.
 * NsiStepView splits an NsiStepObject: its steps go to a lazy list and its two optional button
 * data go to a button column. Each step is drawn as a bordered, rounded card holding a row of a
 * circular number badge and markdown text. The helper composables apply their fixed modifiers
 * first and chain the caller's modifier after them with then.
 */
package nl.dortaren.travelplanner.bookerPlannerBase.stepview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.divider.NesDivider
import nl.ns.nessie.components.divider.NesDividerType
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.dortaren.travelplanner.bookerPlannerBase.MarkdownText
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.PreviewBackgroundContainer
import nl.calvino.ui_framework.common.PreviewContainer
import nl.calvino.ui_framework.extensions.semantics

@Composable
fun NsiStepView(stepObject: NsiStepObject) {
    // The Column fills the screen, and the content is given weight(1f). The buttons are therefore
    // measured first and the list gets only the height left over. Without the weight, the list
    // could take the whole height and push the buttons off screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NesTheme.colors.bgDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // view content
        NsiStepViewContent(Modifier.weight(1f), stepObject.steps)
        // Both button data may be null; then only an empty padded column is drawn under the list.
        NsiStepViewButtons(
            primaryButtonData = stepObject.primaryButtonData,
            secondaryButtonData = stepObject.secondaryButtonData,
        )
    }
}

@Composable
private fun NsiStepViewItemNumber(modifier: Modifier = Modifier, number: String) {
    // The caller's modifier is chained after the fixed 32 dp size, circle clip and background, so
    // those are applied first.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(NesTheme.colors.bgCtaPressed)
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // The number is a String, shown exactly as given, in light bold text centred in the
        // circle.
        NesText(
            text = number,
            color = NesTheme.colors.textLight,
            style = NesTypography.textBoldSm,
        )
    }
}

@Composable
private fun NsiStepViewItem(modifier: Modifier = Modifier, step: NsiStepObject.Step) {
    // Top alignment keeps the badge level with the first line when the markdown wraps onto several
    // lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(NsiTheme.dimens.spacing_4),
        verticalAlignment = Alignment.Top,
    ) {
        // number
        NsiStepViewItemNumber(number = step.number)

        // markdown
        MarkdownText(step.markdown, style = NesTypography.textLg)
    }
}

@Composable
private fun NsiStepViewItemContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The border is applied before the caller's modifier. Padding passed by the caller, as
    // NsiStepViewContent does, therefore lands inside the border and spaces the content away from
    // it.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = NesTheme.colors.borderDefault,
                shape = RoundedCornerShape(8.dp),
            )
            .fillMaxWidth()
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

@Composable
private fun NsiStepViewContent(modifier: Modifier = Modifier, steps: List<NsiStepObject.Step>) {
    // The caller's modifier, which NsiStepView sets to weight(1f), is appended after the padding
    // and width.
    LazyColumn(
        modifier = Modifier
            .padding(NsiTheme.dimens.spacing_4)
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(NsiTheme.dimens.spacing_4),
    ) {
        // Items are keyed by position, since no key is given; each step is wrapped in its own
        // padded card.
        items(steps) { step ->
            NsiStepViewItemContainer(modifier = Modifier
                .padding(NsiTheme.dimens.spacing_4)
                .fillMaxWidth()) {
                // The row is labelled with the localized step_x string formatted with the step's
                // number; for a step numbered "2", R.string.step_x is formatted with "2".
                NsiStepViewItem(Modifier.semantics(stringResource(R.string.step_x, step.number)), step)
            }
        }
    }
}

@Composable
private fun NsiStepViewButtons(
    modifier: Modifier = Modifier,
    primaryButtonData: NsiStepObject.ButtonData?,
    secondaryButtonData: NsiStepObject.ButtonData?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider appears only when both buttons are present; with one button or none, no
        // divider is drawn.
        if (primaryButtonData != null && secondaryButtonData != null) {
            NesDivider(type = NesDividerType.default)
        }
        // buttons
        Column(
            modifier = Modifier
                .padding(NsiTheme.dimens.spacing_4)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // primary button
            if (primaryButtonData != null) {
                // The primary button uses the brand style, and its content description is passed
                // both to the semantics modifier and to the button itself.
                NesButton(
                    text = primaryButtonData.text,
                    modifier = Modifier.semantics(primaryButtonData.contentDescription),
                    type = NesButtonType.brand,
                    onClick = primaryButtonData.action,
                    contentDescription = primaryButtonData.contentDescription,
                )
            }

            // secondary button
            if (secondaryButtonData != null) {
                // The top spacing_2 padding separates this button from the primary one, and it is
                // applied even when there is no primary button.
                NesButton(
                    text = secondaryButtonData.text,
                    modifier = Modifier
                        .padding(top = NsiTheme.dimens.spacing_2)
                        .semantics(secondaryButtonData.contentDescription),
                    type = NesButtonType.secondary,
                    onClick = secondaryButtonData.action,
                    contentDescription = secondaryButtonData.contentDescription,
                )
            }
        }
    }
}

// region Previews

@Preview
@Composable
fun NsiStepViewItemPreview() {
    PreviewBackgroundContainer {
        var steps = listOf(
            NsiStepObject.Step("1", "**fasdf** fasdf [test]()")
        )
    }
}

@Preview
@Composable
fun StepObjectContentPreview() {
    PreviewContainer {
        val steps = listOf(
            NsiStepObject.Step("1", "**fasdf** fasdf [test]()"),
            NsiStepObject.Step("2", "**fasdf** fasdf [test]()"),
        )
    }
}

// endregion
