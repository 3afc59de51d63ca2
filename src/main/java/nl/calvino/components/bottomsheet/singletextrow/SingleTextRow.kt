package nl.calvino.components.bottomsheet.singletextrow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choice in a SingleTextRowBottomSheetFragment: the id handed back on click, the text shown,
 * and whether it is the current choice.
 */
@Parcelize
data class SingleTextRow(
    val id: String,
    val text: String,
    val isSelected: Boolean,
) : Parcelable
