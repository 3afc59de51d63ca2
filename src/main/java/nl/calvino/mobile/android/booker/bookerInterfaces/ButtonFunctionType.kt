/*
 * Lists the actions an error button can trigger; ErrorMessage defaults to NONE.
 */
package nl.calvino.mobile.android.booker.bookerInterfaces

enum class ButtonFunctionType {
    NONE,
    BACK_TO_SEARCH,
    TRY_AGAIN,
    DONE
}
