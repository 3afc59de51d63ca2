/*
 * Bundles an error dialog's Int text ids with primary and optional secondary button click
 * handlers.
 */
package nl.calvino.mobile.android.booker.bookerInterfaces

data class BookerSuccessError(
    val title: Int,
    val message: Int,
    val primaryButtonText: Int?,
    val secondaryButtonText: Int? = null,
    val primaryClickHandler: () -> Unit,
    val secondaryClickHandler: () -> Unit = {}
)
