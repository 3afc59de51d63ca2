package nl.calvino.mobile.android.booker

/**
 * Handles the navigation of the booking flows
 */
internal interface BookerNavigator {
    /**
     * Base method where all navigation state changes are handled
     */
    fun navigate(navigationState: BookerNavigationState)
}
