package nl.calvino.mobile.android.journey.subscription

/** Identifies a journey by either a journey ID or a recon CTX. */
data class JourneyIdDescriptor(val id: String, val isReconCtx: Boolean)
