/*
 * Maps each of the three import loader states to a pair of string resource IDs, one for the title
 * and one for the body, chosen by an exhaustive when.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import nl.calvino.components.R

enum class LoaderScreenState {
    LOADING, SUCCESS, ERROR;

    val title: Int
        get() = when (this) {
            LOADING -> R.string.import_ticket_loading_title
            SUCCESS -> R.string.import_ticket_success_title
            ERROR -> R.string.import_ticket_error_title
        }

    val body: Int
        get() = when (this) {
            LOADING -> R.string.import_ticket_loading_body
            SUCCESS -> R.string.import_ticket_success_body
            ERROR -> R.string.import_ticket_error_body
        }
}
