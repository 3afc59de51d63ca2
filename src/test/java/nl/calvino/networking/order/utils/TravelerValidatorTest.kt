/*
 * Calls TravelerValidator on name pairs. isValid must pass names with a hyphen, an apostrophe or
 * an accent, and fail a first name containing a digit. The first-name minimum and maximum size
 * checks must reject a too-short and a too-long name.
 */
package nl.calvino.networking.order.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The order overview refuses travellers' names that the validator rejects. */
class TravelerValidatorTest {
    @Test
    fun acceptsPlainAndAccentedNames() {
        assertTrue(TravelerValidator("Anna-Lena", "D'Éon").isValid())
    }

    @Test
    fun refusesDigitsTooShortAndTooLong() {
        assertFalse(TravelerValidator("J4n", "Smit").isValid())
        assertFalse(TravelerValidator("A.", "Smit").firstNameMinSizeIsValid())
        assertFalse(TravelerValidator("Maximiliaanalexander", "Smit").firstNameMaxSizeIsValid())
    }
}
