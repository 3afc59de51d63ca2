/*
 * Renders a booking as a Compose tile, with any calamity notices stacked above it and joined by
 * connecting lines, and sends the user actions it wires up out through the single onEvent callback
 * as BookingCardUserActionEvent values. Accessibility is arranged apart from the visuals. The
 * outer column merges its descendants under one spoken description built from the card data, and
 * each calamity tile replaces its own semantics. The header is hidden, and the menu entries are
 * offered as custom accessibility actions instead of through the dots button. The preview
 * functions render entries picked by index from bookingCardDataList.
 */
package nl.calvino.bookinglist.ui.card

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.MultiplePermissionsState
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.button.NesIconButton
import nl.ns.nessie.components.tile.NesTileContainer
import nl.calvino.bookinglist.R
import nl.calvino.bookinglist.ui.BookingCardUserActionEvent
import nl.calvino.bookinglist.ui.sheet.handleMenuItemClick
import nl.calvino.bookinglist.ui.sheet.rememberAgendaPermission
import nl.calvino.common.extension.isScreenReaderOn
import nl.calvino.common.utils.analytics.AnalyticsManager
import nl.calvino.ui_framework.common.PreviewContainer
import nl.calvino.ui_common.components.NsiHighlightBox
import nl.calvino.ui_common.components.NsiHighlightBoxType
import org.koin.compose.koinInject

@Composable
fun BookingCardTile(bookingCardData: BookingCardData, onEvent: (BookingCardUserActionEvent) -> Unit = {}) {
    // The sticker's state description and the country name are resource ids that resolve to
    // strings only when present; a null leaves them out of the spoken description.
    val bookingCardStateDescription = bookingCardData.cardStickerData?.stateDescription?.let {
        stringResource(id = it)
    }
    val bookingCardCountryName = bookingCardData.countryUi?.countryNameResource?.let {
        stringResource(id = it)
    }

    val bookingAccessibilityContentDescription =
        stringResource(id = R.string.booking_list_accessibility_booking_tile_content_description)
    val bookingCalamityAccessibilityContentDescription =
        stringResource(id = R.string.booking_list_accessibility_booking_calamity_tile_content_description)
    // For a card with no country, no sticker and one calamity, the result reads "tile label,
    // title, subtitle, calamity label, summaryTitle", each part separated by a comma.
    val fullAccessibilityContentDescription = buildBookingCardContentDescription(
        bookingAccessibilityContentDescription,
        bookingCardData,
        bookingCardCountryName,
        bookingCardStateDescription,
        bookingCalamityAccessibilityContentDescription,
    )

    // mergeDescendants lets a screen reader treat the whole card as one node that speaks
    // fullAccessibilityContentDescription, while traversalIndex 1f places it after sibling nodes
    // that have a lower index.
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) {
            traversalIndex = 1f
            isTraversalGroup = true
            contentDescription = fullAccessibilityContentDescription
        },
    ) {
        // Each calamity gets its own tile followed by a connecting line, so a line always sits
        // between a notice and the next tile. A null or empty list renders only the booking
        // content.
        bookingCardData.calamityItems?.forEach { calamityItem ->
            CalamityItem(calamityItem, bookingCardData, onEvent)
            ConnectingLine()
        }

        BookingCardContent(bookingCardData, onEvent)
    }
}

/**
 * analyticsManager is nullable; when Koin yields null, the read-more action skips tracking but
 * still sends its event.
 */
@Composable
private fun CalamityItem(
    calamityItem: BookingCardCalamityItem,
    bookingCardData: BookingCardData,
    onEvent: (BookingCardUserActionEvent) -> Unit,
    analyticsManager: AnalyticsManager? = koinInject(),
) {
    val bookingCalamityAccessibilityContentDescription =
        stringResource(id = R.string.booking_list_accessibility_booking_calamity_tile_content_description)
    val accessibilityContentDescription =
        bookingCalamityAccessibilityContentDescription + ", " + calamityItem.summaryTitle

    NesTileContainer(
        Modifier
            .fillMaxWidth()
            .clickable(role = Role.Button) {
                onEvent(
                    BookingCardUserActionEvent.CalamityItemClick(
                        bookingCardData.dnr,
                        calamityItem.articleId,
                    ),
                )
            }
            .clearAndSetSemantics {
                traversalIndex = 0f
                contentDescription = accessibilityContentDescription
            },
        hasBorder = true,
        elevation = 0.dp,
    ) {
        NsiHighlightBox(
            highlightBoxType = NsiHighlightBoxType.INFORMATIVE,
            text = calamityItem.summaryTitle,
            actionText = stringResource(id = R.string.booking_list_calamity_read_more),
            onActionClick = {
                analyticsManager?.trackLabeledEvent(
                    "BookingList_Screen",
                    "GoTo_CalamityDetail_Action",
                )
                onEvent(
                    BookingCardUserActionEvent.CalamityItemClick(
                        bookingCardData.dnr,
                        calamityItem.articleId,
                    ),
                )
            },
            showIcon = false,
        )
    }
}

@Composable
private fun BookingCardContent(
    bookingCardData: BookingCardData,
    onEvent: (BookingCardUserActionEvent) -> Unit,
) {
    NesTileContainer(
        Modifier.fillMaxWidth(),
        hasBorder = true,
        elevation = 0.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The menu button is aligned to the end edge above the header.
            BookingCardMoreOptionsButton(
                Modifier.align(Alignment.End),
                bookingCardData,
                onEvent,
            )
            // The header is hidden from accessibility because its title, subtitle and advice state
            // already appear in the merged description on the outer column.
            BookingCardHeader(
                modifier = Modifier.semantics { hideFromAccessibility() },
                bookingCardData = bookingCardData,
                onMainPrimaryButtonClick = {
                    onEvent(
                        BookingCardUserActionEvent.ItemMainButton(
                            it,
                            bookingCardData,
                        ),
                    )
                },
            ) {
                onEvent(BookingCardUserActionEvent.ActionPerspectiveEntryShown(bookingCardData))
            }
            // Its own traversal group keeps the booking items together in reading order, and a
            // click reports the card together with the id of the item tapped.
            BookingCardBookingItemList(
                Modifier.semantics {
                    isTraversalGroup = true
                },
                bookingCardData.bookingItems,
            ) { bookingItemId ->
                onEvent(BookingCardUserActionEvent.BookingItemClick(bookingCardData, bookingItemId))
            }
        }
    }
}

@Composable
private fun BookingCardMoreOptionsButton(modifier: Modifier = Modifier, bookingCardData: BookingCardData, onEvent: (BookingCardUserActionEvent) -> Unit) {
    val context = LocalContext.current
    // The permission state is remembered across recompositions and handed to each custom action so
    // that handleMenuItemClick can consult it.
    val agendaPermission = rememberAgendaPermission()
    Box(
        modifier = modifier.semantics(mergeDescendants = true) {
            isTraversalGroup = true
            contentDescription =
                context.getString(R.string.booking_list_accessibility_menu_options_content_description)
            // The actions list is rebuilt from the card data each time this semantics block runs,
            // so it follows changes to cardButtonAction and sheetButtonActions.
            customActions = buildCustomActions(context, bookingCardData, agendaPermission, onEvent)
        },
    ) {
        NesIconButton(
            iconResource = nl.ns.nessie.components.R.drawable.ic_nes_32x32_menu_dots,
            onClick = {
                // With a screen reader the menu items are offered as custom accessibility actions instead
                if (!context.isScreenReaderOn()) {
                    onEvent(BookingCardUserActionEvent.MenuClick(bookingCardData))
                }
            },
            contentDescription = stringResource(id = R.string.booking_list_accessibility_menu_options_content_description),
            modifier =
                Modifier
                    .semantics { hideFromAccessibility() },
            buttonType = NesButtonType.Tertiary,
        )
    }
}

/**
 * This is composable only because it calls stringResource for the action-perspective phrases. The
 * parts are ordered label, title, country, subtitle, state, calamities and then advice, and null
 * parts are skipped rather than left as empty slots.
 */
@Composable
private fun buildBookingCardContentDescription(
    bookingAccessibilityContentDescription: String,
    bookingCardData: BookingCardData,
    bookingCardCountryName: String?,
    bookingCardStateDescription: String?,
    bookingCalamityAccessibilityContentDescription: String,
): String =
    mutableListOf<String>().apply {
        add(bookingAccessibilityContentDescription)
        add(bookingCardData.title)
        bookingCardCountryName?.let { add(it) }
        add(bookingCardData.subtitle)
        bookingCardStateDescription?.let { add(it) }

        bookingCardData.calamityItems?.forEach {
            add("$bookingCalamityAccessibilityContentDescription, ${it.summaryTitle}")
        }

        // The advice phrase is added only when hasActionPerspectiveAdvice is set. For example,
        // with two items where one carries an ActionPerspective with isNew false and the other has
        // no additional data, no item is new, so the plain "has advice" phrase is used.
        if (bookingCardData.hasActionPerspectiveAdvice) {
            val bookingActionPerspectives: List<BookingCardJourneyAdditionalData?> =
                bookingCardData.bookingItems.map { it.additionalData }

            val hasNewActionPerspective =
                bookingActionPerspectives.any {
                    it is BookingCardJourneyAdditionalData.ActionPerspective &&
                        it.isNew
                }
            if (hasNewActionPerspective) {
                add(stringResource(R.string.booking_list_accessibility_has_new_action_perspective_advice))
            } else {
                add(stringResource(R.string.booking_list_accessibility_has_action_perspective_advice))
            }
        }
    }.joinToString(separator = ", ")

/**
 * cardButtonAction comes first, followed by the sheet actions in their given order, which sets
 * their order in the screen reader's actions menu; duplicates are not removed. Each action returns
 * true to report that it was handled, while handleMenuItemClick decides whether the ItemMainButton
 * callback actually runs.
 */
private fun buildCustomActions(
    context: Context,
    bookingCardData: BookingCardData,
    agendaPermission: MultiplePermissionsState,
    onEvent: (BookingCardUserActionEvent) -> Unit,
) = mutableListOf<BookingCardAction>()
    .apply {
        bookingCardData.cardButtonAction?.let { add(it) }
        addAll(bookingCardData.sheetButtonActions)
    }
    .map { action ->
        val actionTitle = context.getString(action.title)
        CustomAccessibilityAction(actionTitle) {
            handleMenuItemClick(action, agendaPermission) {
                onEvent(BookingCardUserActionEvent.ItemMainButton(action, bookingCardData))
            }
            true
        }
    }

/**
 * This preview shows three ordinary cards taken from the sample list by index.
 */
@Composable
fun BookingCardPreview() {
    PreviewContainer {
        BookingCardTile(bookingCardDataList[0])
        BookingCardTile(bookingCardDataList[1])
        BookingCardTile(bookingCardDataList[3])
    }
}

/**
 * This preview shows the sample entries at indices 12 to 14.
 */
@Composable
fun BookingCardAdvancePassengerPreview() {
    PreviewContainer {
        BookingCardTile(bookingCardDataList[12])
        BookingCardTile(bookingCardDataList[13])
        BookingCardTile(bookingCardDataList[14])
    }
}

/**
 * This preview shows the single sample entry at index 2.
 */
@Composable
internal fun BookingCalamity() {
    PreviewContainer {
        BookingCardTile(bookingCardDataList[2])
    }
}
