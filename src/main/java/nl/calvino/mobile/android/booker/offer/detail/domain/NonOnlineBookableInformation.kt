/*
 * Groups a message, an optional FormatMessage and a canCall flag into one value.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

import nl.calvino.mobile.android.util.FormatMessage

data class NonOnlineBookableInformation(
    val message: String,
    val formatMessage: FormatMessage?,
    val canCall: Boolean
)
