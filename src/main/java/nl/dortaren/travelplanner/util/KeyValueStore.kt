/*
 * Declares a string store in which reads take a default to return when a key has no value.
 */
package nl.dortaren.travelplanner.util

interface KeyValueStore {
    fun getString(forKey: String, defaultValue: String): String
    fun setString(forKey: String, value: String)
}
