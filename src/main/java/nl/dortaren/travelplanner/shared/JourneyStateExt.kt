package nl.dortaren.travelplanner.shared

/**
 * Is this journey state something the user should see? True for every state except
 * [JourneyState.Original] and [JourneyState.Reconstructed].
 */
fun JourneyState.isAlertToBeSeenByUser(): Boolean = this !is JourneyState.Original && this !is JourneyState.Reconstructed

/**
 * Is realtime information about the journey available in this state?
 */
fun JourneyState.isRealTimeTravelInformationAvailable() = this is JourneyState.Original
        || this is JourneyState.OriginalUnseenChange
        || this is JourneyState.Reconstructed
        || this is JourneyState.ReconstructedUnseenChange

/**
 * Is this an original journey state, with or without an unseen change?
 */
fun JourneyState.isOriginal(): Boolean {
    // Together with isReconstructed this covers exactly the four states for which realtime
    // information counts as available.
    return this is JourneyState.Original || this is JourneyState.OriginalUnseenChange
}

/**
 * Is this a reconstructed journey state, with or without an unseen change?
 */
fun JourneyState.isReconstructed(): Boolean {
    return this is JourneyState.Reconstructed || this is JourneyState.ReconstructedUnseenChange
}

/**
 * True for both invalid variants; NotSet, Unknown, Missing and Unavailable are neither invalid,
 * original nor reconstructed.
 */
fun JourneyState.isInvalid(): Boolean {
    return this is JourneyState.InvalidWithLastUpdate || this is JourneyState.InvalidWithoutLastUpdate
}
