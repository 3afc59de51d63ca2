/*
 * Kinds of travelers message: a general error, a baby notice, or the maximum-travelers limit.
 */
package nl.calvino.mobile.android.booker.travelers.view

enum class TravelersMessageType {
        ERROR,
        BABY,
        MAX_TRAVELERS
}
