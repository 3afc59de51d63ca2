/*
 * Result wrapper: Success with optional data, or Failure with an optional exception.
 */
package nl.dortaren.travelplanner.util

sealed interface GenericResult<out T> {

    data class Success<out T>(val data: T? = null) : GenericResult<T>

    data class Failure(val e: Exception? = null) : GenericResult<Nothing>

}
