/*
 * Converts booleans to 1 or 0 and to the strings on or off.
 */
package nl.calvino.extensions

public val Boolean.toLong : Long
    get() {
        return if (this) 1 else 0
    }


public val Boolean.toOnOffString : String
    get() {
        return if (this) "on" else "off"
    }
