/*
 * Empty singleton object with no members, state or behaviour of its own.
 */
package nl.dortaren.travelplanner.blueconic

object PrivacyDisclaimerNavigationState
