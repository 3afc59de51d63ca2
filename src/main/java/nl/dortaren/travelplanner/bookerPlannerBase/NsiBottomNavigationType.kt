/*
 * Lists the two bottom navigation variants, DEFAULT and HOME.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

enum class NsiBottomNavigationType {
    DEFAULT,
    HOME
}
