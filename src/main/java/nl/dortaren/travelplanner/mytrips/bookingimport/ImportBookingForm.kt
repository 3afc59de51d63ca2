/*
 * Renders the booking import screen as a padded, scrolling column holding the current form body, a
 * brand "next" button and a back handler. The body turns the ui state's form body type into the
 * email or DNR form configuration and slides between them horizontally when that type changes.
 * Input text, the error flag and the input callback are passed straight down to the form item.
 * When the form body type is null, nothing is drawn.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.theme.NesTheme
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun ImportBookingForm(
    modifier: Modifier = Modifier,
    importBookingUiState: ImportBookingUiState,
    onNextButtonClicked: () -> Unit = { },
    onInputChanged: (input: String) -> Unit = { },
    onBackPressed: () -> Unit = { }
) {
    // Returning early leaves the whole screen empty, so the button and the back handler are not
    // composed either. Back presses then reach whatever handler sits beneath this one.
    val formBody = importBookingUiState.formBodyType ?: return
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(NesTheme.dimens.spacing_4)
            .verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        ImportBookingFormBody(importBookingUiState, onInputChanged)

        Spacer(modifier = Modifier.weight(1f))

        // Whether the button is enabled is taken as-is from nextButtonEnabled. Its title is looked
        // up from the form body's type.
        NesButton(
            text = stringResource(id = formBody.getType().buttonTitle),
            onClick = onNextButtonClicked,
            modifier = Modifier.padding(top = NesTheme.dimens.spacing_4),
            enabled = importBookingUiState.nextButtonEnabled,
            type = NesButtonType.Brand
        )

        // Being inside the column, this handler is only registered while the form body type is
        // non-null.
        BackHandler(onBack = onBackPressed)
    }
}

@Composable
private fun ImportBookingFormBody(
    importBookingUiState: ImportBookingUiState, onInputChanged: (input: String) -> Unit
) {
    val formBody = importBookingUiState.formBodyType ?: return
    // Any form body type other than EMAIL or DNR draws no body, while the button below still
    // appears.
    val formConfiguration = when (formBody) {
        ImportBookingFormBodyType.EMAIL -> ImportBookingFormConfiguration.EmailBookingFormSetting
        ImportBookingFormBodyType.DNR -> ImportBookingFormConfiguration.DnrBookingFormSetting
        else -> return
    }
    // Slide direction: the email form enters from the left, other forms from the right
    val initialState =
        if (formConfiguration == ImportBookingFormConfiguration.EmailBookingFormSetting) -1 else 1
    // The direction is read when the new target arrives, so the destination decides it. For
    // example, switching to DNR gives 1: the new form enters at +width and the old one exits at
    // -width.
    val transition: AnimatedContentTransitionScope<ImportBookingFormConfiguration>.() -> ContentTransform =
        remember(initialState) {
            {
                slideInHorizontally(tween()) { initialState * it } togetherWith slideOutHorizontally(
                    tween()
                ) { -initialState * it }
            }
        }
    AnimatedContent(
        targetState = formConfiguration, transitionSpec = transition, label = ""
    ) {
        // During a slide, both the outgoing and the incoming form read the same current input and
        // error flag.
        ImportBookingFormItem(
            currentInput = importBookingUiState.currentInput,
            importBookingFormType = it,
            isError = importBookingUiState.isError,
            onValueChanged = onInputChanged
        )
    }
}

@Composable
fun ImportBookingFormPreview() {
    PreviewContainer {
        // The trailing lambda binds to the last parameter, onBackPressed.
        ImportBookingForm(
            importBookingUiState = ImportBookingUiState(
                currentInput = "", importBookingNavigationState = ImportBookingNavigationState.EnterEmail, isError = true
            )
        ) { }
    }
}
