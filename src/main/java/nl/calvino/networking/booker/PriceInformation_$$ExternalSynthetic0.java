/*
 * Declares an empty public class with no fields or methods.
 */
package nl.calvino.networking.booker;

public class PriceInformation_$$ExternalSynthetic0 {
}
