/*
 * Sealed exception with exactly two singleton cases, FailedToDelete and FailedToSave, so callers
 * can match on them exhaustively.
 */
package nl.calvino.mobile.android.journey.subscription

internal sealed class JourneySubscriptionSaveException : Exception() {
    object FailedToDelete : JourneySubscriptionSaveException()
    object FailedToSave : JourneySubscriptionSaveException()
}
