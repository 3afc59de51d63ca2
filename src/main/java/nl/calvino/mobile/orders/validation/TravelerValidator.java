/*
 * Checks a first and last name against an allowed-character pattern, a minimum length and
 * per-field maximum lengths. isValid ANDs the six checks in order and stops at the first failure.
 * Both names must be non-null, because Pattern.matcher throws NullPointerException on null in the
 * first check.
 */
package nl.calvino.mobile.orders.validation;

import java.util.regex.Pattern;

public class TravelerValidator {

  private static final int MIN_SIZE = 2;
  private static final int FIRST_NAME_MAX_SIZE = 15;
  private static final int LAST_NAME_MAX_SIZE = 27;
  private static final Pattern TRAVELER_PATTERN = Pattern.compile("^[a-zA-Z-' \\u00C0-\\u01FF]([s-]?[a-zA-Z' \\u00C0-\\u01FF])*$");

  protected String firstName;
  protected String lastName;

  public TravelerValidator(String firstName, String lastName) {
    this.firstName = firstName;
    this.lastName = lastName;
  }

  public boolean firstNamePatternIsValid() {
    return TRAVELER_PATTERN.matcher(firstName).matches();
  }

  public boolean lastNamePatternIsValid() {
    return TRAVELER_PATTERN.matcher(lastName).matches();
  }

  public boolean firstNameMinSizeIsValid() {
    return minSizeIsValid(firstName);
  }

  public boolean lastNameMinSizeIsValid() {
    return minSizeIsValid(lastName);
  }

  /**
   * Dots and dashes are removed before counting, so "A-." becomes "A" (length 1) and fails, while
   * "Jo" passes with length 2.
   */
  private boolean minSizeIsValid(String name) {
    String filteredName = name.replaceAll("[.-]", "");
    int length = filteredName.length();
    return length >= MIN_SIZE;
  }

  /**
   * Unlike the minimum, the maximums count the raw string, dashes and dots included, with 15 for
   * the first name and 27 for the last.
   */
  public boolean firstNameMaxSizeIsValid() {
    return firstName.length() <= FIRST_NAME_MAX_SIZE;
  }

  public boolean lastNameMaxSizeIsValid() {
    return lastName.length() <= LAST_NAME_MAX_SIZE;
  }

  public boolean isValid() {
    return firstNamePatternIsValid() &&
      lastNamePatternIsValid() &&
      firstNameMinSizeIsValid() &&
      lastNameMinSizeIsValid() &&
      firstNameMaxSizeIsValid() &&
      lastNameMaxSizeIsValid();
  }
}
