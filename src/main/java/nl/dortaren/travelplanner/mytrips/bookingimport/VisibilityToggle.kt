/*
 * Declares a two-state flag, Visible or Hidden, with no behaviour of its own.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

enum class VisibilityToggle {
    Visible, Hidden
}
