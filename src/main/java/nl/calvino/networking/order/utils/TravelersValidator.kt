/*
 * Rejects a traveler list in which names repeat, under two rules: the same first name and surname,
 * or the same first name and the same first 13 characters of the surname, both compared ignoring
 * case. For each traveler the whole list is scanned, the traveler itself included, so a count of 2
 * means at least one other entry matches. Work grows with the square of the list size.
 */
package nl.calvino.networking.order.utils

import nl.calvino.external.ContactDetails

class TravelersValidator(private val travelers: List<ContactDetails>) {

    fun isValid(): Boolean {
        // Both flags start true and turn false once any traveler has a duplicate; an empty list
        // returns true.
        var twoOrMoreExactNamesMatch = true
        var twoOrMoreFirst13AndLastNameMatch = true
        for (travelerToValidate in travelers) {
            if (twoOrMoreExactNamesMatch(travelerToValidate)) {
                twoOrMoreExactNamesMatch = false
            }
            if (twoOrMoreFirstAnd13CharLastNameMatch(travelerToValidate)) {
                twoOrMoreFirst13AndLastNameMatch = false
            }
        }
        return twoOrMoreExactNamesMatch && twoOrMoreFirst13AndLastNameMatch
    }

    fun twoOrMoreExactNamesMatch(travelerToValidate: ContactDetails): Boolean {
        var counter = 0
        for (traveler in travelers) {
            if (nameMatch(traveler.name, travelerToValidate.name) && nameMatch(traveler.surname, travelerToValidate.surname)) {
                counter += 1
            }
        }
        return counter >= 2
    }

    fun twoOrMoreFirstAnd13CharLastNameMatch(travelerToValidate: ContactDetails): Boolean {
        var counter = 0
        for (traveler in travelers) {
            if (nameMatch(traveler.name, travelerToValidate.name) && first13CharMatch(traveler.surname, travelerToValidate.surname)) {
                counter += 1
            }
        }
        return counter >= 2
    }

    /**
     * Two nulls count as a match; a null against a non-null never matches; otherwise the
     * comparison ignores case.
     */
    private fun nameMatch(name1: String?, name2: String?) = name1 == name2 || name1 != null && name1.equals(name2, ignoreCase = true)

    /**
     * Unlike nameMatch, a null surname on either side never matches. Example: "Vandenberghe-Smit"
     * and "vandenberghe-Jones" both cut to "Vandenberghe-" (13 characters) and match.
     */
    private fun first13CharMatch(name1: String?, name2: String?) = name1 != null && name2 != null && (substringByMaxNameLength(name1).equals(substringByMaxNameLength(name2), ignoreCase = true))

    private fun substringByMaxNameLength(name: String) = if (name.length > NAME_MATCH_LENGTH) name.substring(0, NAME_MATCH_LENGTH) else name

    companion object {
        private const val NAME_MATCH_LENGTH = 13
    }
}
