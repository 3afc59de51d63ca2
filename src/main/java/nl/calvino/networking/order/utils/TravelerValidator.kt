/*
 * Checks a traveler's first and last name against a shared character pattern, a minimum length and
 * per-name maximum lengths (15 for first names, 27 for last names). The names sit in protected
 * mutable fields, and the pattern checks and isValid are open, so subclasses can swap the names or
 * change the rules. isValid joins all six checks with &&, so it stops at the first failing one.
 */
package nl.calvino.networking.order.utils

import java.util.regex.Pattern

open class TravelerValidator(firstName: String, lastName: String) {

    protected var firstName: String = firstName
    protected var lastName: String = lastName

    open fun firstNamePatternIsValid(): Boolean {
        return TRAVELER_PATTERN.matcher(firstName).matches()
    }

    open fun lastNamePatternIsValid(): Boolean {
        return TRAVELER_PATTERN.matcher(lastName).matches()
    }

    fun firstNameMinSizeIsValid(): Boolean {
        return minSizeIsValid(firstName)
    }

    fun lastNameMinSizeIsValid(): Boolean {
        return minSizeIsValid(lastName)
    }

    private fun minSizeIsValid(field: String): Boolean {
        // Dots and hyphens are stripped before counting, so "A-." leaves "A" (length 1) and fails
        // the minimum of 2; the max-size checks count the raw string, separators included.
        val minimalName = field.replace("[.-]".toRegex(), "")
        val minimalNameLength = minimalName.length
        return minimalNameLength >= MIN_SIZE
    }

    fun firstNameMaxSizeIsValid(): Boolean {
        return firstName.length <= FIRST_NAME_MAX_SIZE
    }

    fun lastNameMaxSizeIsValid(): Boolean {
        return lastName.length <= LAST_NAME_MAX_SIZE
    }

    open fun isValid(): Boolean {
        return firstNamePatternIsValid() && lastNamePatternIsValid() && firstNameMinSizeIsValid() &&
                lastNameMinSizeIsValid() && firstNameMaxSizeIsValid() && lastNameMaxSizeIsValid()
    }

    companion object {
        private val TRAVELER_PATTERN = Pattern.compile("^[a-zA-Z-' \\u00C0-\\u01FF]([s-]?[a-zA-Z' \\u00C0-\\u01FF])*$")
        private const val MIN_SIZE = 2
        private const val FIRST_NAME_MAX_SIZE = 15
        private const val LAST_NAME_MAX_SIZE = 27
    }
}
