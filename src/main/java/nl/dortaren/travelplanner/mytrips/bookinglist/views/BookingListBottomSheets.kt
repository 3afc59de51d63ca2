/*
 * Shows one of two bottom sheets about advanced passenger information, chosen by a caller-owned UI
 * state, or nothing when that state is hidden. The composable never stores state itself. It
 * reports the next state through updateBottomSheetUIState and asks to close through
 * onDismissRequest. From the disclaimer sheet, the info icon and the primary button both move
 * forward to the steps sheet. The steps sheet's close button moves back to the disclaimer with the
 * same info object, and its call-to-action opens the online form in a browser, then dismisses.
 * Both previews render these sheets from one shared sample info object.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import androidx.core.content.ContextCompat

import nl.ns.nessie.components.appbar.NesTopAppBar
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.button.NesIconButton
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.bookerPlannerBase.NsiBottomSheet
import nl.dortaren.travelplanner.bookerPlannerBase.stepview.NsiStepObject
import nl.dortaren.travelplanner.bookerPlannerBase.stepview.NsiStepView
import nl.calvino.external.AdvancedPassengerInformationExplanationStep
import nl.calvino.external.AdvancedPassengerInformationInfo
import nl.calvino.external.AdvancedPassengerInformationStatus
import nl.calvino.external.MessageInline
import nl.calvino.ui_framework.common.PreviewContainer
import nl.calvino.ui_framework.components.mediaview.NsiMediaObject
import nl.calvino.ui_framework.components.mediaview.NsiMediaView

/**
 * The caller must hold bottomSheetUIState and feed back every value passed to
 * updateBottomSheetUIState; otherwise the forward and back transitions below have no visible
 * effect.
 */
@Composable
fun BookingListBottomSheets(
    bottomSheetUIState: BookingListBottomSheetUIState,
    updateBottomSheetUIState: (BookingListBottomSheetUIState) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Each branch builds a complete sheet from the info object carried inside the state, so
    // switching state swaps the whole sheet rather than updating parts of it.
    when (bottomSheetUIState) {
        is BookingListBottomSheetUIState.AdvancedPassengerInformationDisclaimer -> {
            // Both forward transitions wrap this same advInfo instance, so the steps sheet always
            // shows the data the disclaimer was opened with.
            val advInfo = bottomSheetUIState.advancedPassengerInformationInfo
            // expanded is fixed to true, so the sheet is fully open whenever this state is active;
            // closing happens only by changing the state or calling onDismissRequest.
            NsiBottomSheet(
                expanded = true,
                header = {
                    NesTopAppBar(
                        displayTitle = {},
                        showSeparator = false,
                        actionButton = {
                            NesIconButton(
                                icon = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_info,
                                onClick = { updateBottomSheetUIState(BookingListBottomSheetUIState.AdvancedPassengerInformationSteps(advInfo)) },
                                nesIconButtonType = NesButtonType.tertiary,
                                contentDescription = advInfo.primaryButtonTitle,
                                isLoading = false
                            )
                        },
                        onClickClose = onDismissRequest,
                        backgroundColor = NesColor.white
                    )
                },
                content = {
                    NsiMediaView(
                        mediaObject = NsiMediaObject(
                            title = advInfo.titleLabel,
                            description = advInfo.descriptionLabel,
                            mediaItem = NsiMediaObject.GraphicContent.Image(
                                imageResourceId = R.drawable.image_passport,
                                contentDescription = advInfo.titleLabel
                            ),
                            // Always passed; falls back to an informative message without text
                            messageInline = NsiMediaObject.MessageInline(
                                type = when (advInfo.extraInlineMessage?.type) {
                                    // Each external message type maps one-to-one onto the media
                                    // view's type; the preview's ERROR message therefore renders
                                    // with the error style.
                                    MessageInline.Type.ERROR -> NsiMediaObject.MessageType.error
                                    MessageInline.Type.WARNING -> NsiMediaObject.MessageType.warning
                                    MessageInline.Type.SUCCESS -> NsiMediaObject.MessageType.success
                                    MessageInline.Type.INFORMATIVE -> NsiMediaObject.MessageType.informative
                                    null -> NsiMediaObject.MessageType.informative
                                },
                                title = advInfo.extraInlineMessage?.title,
                                body = advInfo.extraInlineMessage?.body
                            ),
                            primaryButtonData = NsiMediaObject.ButtonData(
                                text = advInfo.primaryButtonTitle,
                                action = { updateBottomSheetUIState(BookingListBottomSheetUIState.AdvancedPassengerInformationSteps(advInfo)) }
                            ),
                            secondaryButtonData = NsiMediaObject.ButtonData(
                                text = advInfo.dismissButtonTitle,
                                action = onDismissRequest
                            ),
                        )
                    )
                },
            )
        }

        is BookingListBottomSheetUIState.AdvancedPassengerInformationSteps -> {
            // This is the info object handed over by the disclaimer's icon or primary button.
            val advPassInfo = bottomSheetUIState.advancedPassengerInformationInfo
            // The context is read here, during composition, because the button's action lambda
            // runs later in a click handler, where composition locals cannot be read; it is then
            // used to start an ACTION_VIEW intent for onlineFormUrl.
            val context = LocalContext.current

            // Closing this sheet does not dismiss it but returns to the disclaimer with
            // advPassInfo. The user can fully leave only from the disclaimer's close or secondary
            // button, or through the call-to-action, which starts the browser before calling
            // onDismissRequest.
            NsiBottomSheet(
                expanded = true,
                header = {
                    NesTopAppBar(
                        displayTitle = {
                            NesText(
                                text = advPassInfo.titleLabel,
                                color = NesTheme.colors.buttonBrandText
                            )
                        },
                        showSeparator = true,
                        onClickClose = {
                            updateBottomSheetUIState(
                                BookingListBottomSheetUIState.AdvancedPassengerInformationDisclaimer(
                                    advPassInfo
                                )
                            )
                        },
                        backgroundColor = NesColor.white
                    )
                },
                content = {
                    NsiStepView(
                        stepObject = NsiStepObject(
                            title = advPassInfo.titleLabel,
                            steps = advPassInfo.explanationSteps.map {
                                // Steps appear in list order, and each number is the step's own
                                // index turned into text. For the preview, indexes 1, 2 and 3
                                // become "1", "2" and "3"; a list with a gap or unsorted indexes
                                // would be shown exactly as given.
                                NsiStepObject.Step(
                                    number = it.index.toString(),
                                    markdown = it.infoMarkdown
                                )
                            },
                            primaryButtonData = NsiStepObject.ButtonData(
                                text = advPassInfo.callToActionButtonText,
                                action = {
                                    val browserIntent = Intent(
                                        Intent.ACTION_VIEW, Uri.parse(advPassInfo.onlineFormUrl)
                                    )
                                    ContextCompat.startActivity(
                                        context,
                                        browserIntent,
                                        null
                                    )
                                    onDismissRequest()
                                }
                            )
                        )
                    )
                }
            )
        }

        // Hidden draws nothing, so callers can keep this composable in the tree permanently and
        // show a sheet just by setting a non-hidden state.
        BookingListBottomSheetUIState.Hidden -> {}
    }
}

/**
 * Renders the steps sheet directly; its callbacks do nothing, so closing or pressing the button in
 * the preview leaves it unchanged.
 */
@Composable
@Preview(name = "Step-bottom-sheet")
fun BookingListBottomSheetsStepsPreview() {
    // PreviewContainer supplies the surrounding theme and layout that the sheet components need in
    // a preview.
    PreviewContainer {
        BookingListBottomSheets(
            bottomSheetUIState = BookingListBottomSheetUIState.AdvancedPassengerInformationSteps(
                createPreviewAdvancedPassengerInformationInfo()
            ),
            updateBottomSheetUIState = {},
            onDismissRequest = {}
        )
    }
}

/**
 * Renders the disclaimer sheet from the same sample data, so both previews show matching titles
 * and buttons.
 */
@Composable
@Preview(name = "Disclaimer-bottom-sheet")
fun BookingListBottomSheetsDisclaimerPreview() {
    // The callbacks are no-ops here too, so neither the info icon nor the buttons switch sheets in
    // the preview.
    PreviewContainer {
        BookingListBottomSheets(
            bottomSheetUIState = BookingListBottomSheetUIState.AdvancedPassengerInformationDisclaimer(
                createPreviewAdvancedPassengerInformationInfo()
            ),
            updateBottomSheetUIState = {},
            onDismissRequest = {}
        )
    }
}

/**
 * The sample has status REQUIRED, three explanation steps with sequential indexes, and an ERROR
 * inline message. This lets the disclaimer preview show the error styling and the steps preview
 * show numbered markdown, including bold markers.
 */
private fun createPreviewAdvancedPassengerInformationInfo(): AdvancedPassengerInformationInfo {
    return AdvancedPassengerInformationInfo(
        status = AdvancedPassengerInformationStatus.REQUIRED,
        onlineFormUrl = "https://www.travel-operator.example/en/advanced-passenger-information",
        primaryButtonTitle = "Ga naar Eurostar.com",
        titleLabel = "Vul passagiersgegevens aan",
        dismissButtonTitle = "Ik heb dit al gedaan",
        callToActionButtonText = "Vul passagiersgegevens aan",
        descriptionLabel = "U ontvangt een ticket voor uw reis naar het Verenigd Koninkrijk als u deze passagiersgegevens heeft ingevuld.",
        explanationSteps = listOf(
            AdvancedPassengerInformationExplanationStep(
                1,
                "Ga naar Eurostar.com om uw passagiersgegevens door te geven."
            ),
            AdvancedPassengerInformationExplanationStep(
                2,
                "Log in met uw Eurostar boekingscode **FH5HD**, en één achternaam van 1 van de passagiers."
            ),
            AdvancedPassengerInformationExplanationStep(
                3,
                "**Download uw ticket** (alleen voor uw reis van en naar het Verenigd Koninkrijk) via Eurostar."
            ),
        ),
        extraInlineMessage = MessageInline(
            type = MessageInline.Type.ERROR,
            title = "Let op, wettelijk verplicht",
            body = "De Britse overheid verplicht u  passagiersgegevens door te geven."
        )
    )
}
