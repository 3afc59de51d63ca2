/*
 * Pairs a string resource id for a travelers message with its type.
 */
package nl.calvino.mobile.android.booker.travelers.view

import androidx.annotation.StringRes

data class TravelersMessage(
        @StringRes
        val text: Int,
        val type: TravelersMessageType
)
