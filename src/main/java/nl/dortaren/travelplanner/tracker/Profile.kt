package nl.dortaren.travelplanner.tracker

import org.koin.java.KoinJavaComponent

/**
 * The app's BlueConic profile, as bound in Koin.
 */
val profile: BlueConicProfile
    get() = KoinJavaComponent.get(BlueConicProfile::class.java)
