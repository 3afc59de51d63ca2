/*
 * Carries what one booking card and its sheet display: texts, calamity and booking rows, country,
 * and optional actions and stickers.
 */
package nl.calvino.bookinglist.ui.card

import kotlin.random.Random

data class BookingCardData(
    val title: String,
    val subtitle: String,
    val dnr: String,
    val calamityItems: List<BookingCardCalamityItem>? = emptyList(),
    val bookingItems: List<BookingCardBookingItem> = emptyList(),
    val countryUi: CountryUi? = null,
    val cardButtonAction: BookingCardAction? = null,
    val cardStickerData: BookingCardStickerData? = null,
    val sheetButtonMainAction: BookingCardAction? = null,
    val sheetButtonActions: List<BookingCardAction> = emptyList(),
    val sheetStickerData: BookingCardStickerData? = null,
    val hasActionPerspectiveAdvice: Boolean = false,
    val isPast: Boolean = false,
) {
    /**
     * Outside the constructor, so equals and copy ignore it; each instance, even an equal copy,
     * draws a fresh random id.
     */
    val id = Random.nextLong()
}
