/*
 * Fixed set of bottom-menu destinations, sent through BottomMenuViewModel.navigateTo.
 */
package nl.dortaren.travelplanner.bottommenu

sealed class BottomNavigationEvent {
    object NavigateToHome : BottomNavigationEvent()
    object NavigateToBookings : BottomNavigationEvent()
    object NavigateToDisruptions : BottomNavigationEvent()
    object NavigateToMore : BottomNavigationEvent()
}
