/*
 * Contract for string storage by key, with a caller-given default for missing keys.
 */
package nl.dortaren.travelplanner.util

interface KeyValueDataSource {
    fun getString(forKey: String, defaultValue: String): String
    fun setString(forKey: String, value: String)
    fun deleteKey(forKey: String)
}
