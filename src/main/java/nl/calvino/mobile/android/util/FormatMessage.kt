package nl.calvino.mobile.android.util

import androidx.annotation.StringRes

/**
 * A string resource together with the arguments it is formatted with.
 */
data class FormatMessage(
    @StringRes val messageResId: Int,
    val formatArgs: List<Any> = emptyList(),
)
