/*
 * Selects which release list AppRelease consults.
 */
package nl.calvino.mobile.version;

public enum Platform {

    ANDROID,
    IOS

}
