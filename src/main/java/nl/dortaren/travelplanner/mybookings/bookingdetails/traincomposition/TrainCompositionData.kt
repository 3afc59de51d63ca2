/*
 * Holds one train's composition for display: its identity, the composition image URL, the carriage
 * span, the platform track with its letter boards, the current letter board, and side paddings.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition

import java.io.Serializable

/**
 * start and end come from the carriage location, or 50 and 100 when the factory derives them.
 */
data class TrainCompositionData(val number: String,
                                val carrier: String,
                                val compositionUrl: String,
                                val start: Int,
                                val end: Int,
                                val track: String,
                                val platformLetters: List<String>,
                                val currentCoach: String,
                                val paddingStart: Int,
                                val paddingEnd: Int) : Serializable
