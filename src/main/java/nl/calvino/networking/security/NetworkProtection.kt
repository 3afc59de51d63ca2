/*
 * Supplies the name and value of one HTTP header.
 */
package nl.calvino.networking.security

interface NetworkProtection {
    fun getHeaderName(): String
    fun getHeaderValue(): String
}
