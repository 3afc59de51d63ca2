/*
 * Validates a booker by applying the traveler name checks with a pattern that also admits '.', and
 * adding an email check that isValid requires on top of them.
 */
package nl.calvino.mobile.orders.validation;

import java.util.regex.Pattern;

/**
 * Validates the booker information
 */

public class BookerValidator extends TravelerValidator {

  private static final int MAX_EMAIL_SIZE = 60;
  /**
   * Same as the traveler pattern except that '.' is allowed in names.
   */
  private static final Pattern BOOKER_PATTERN = Pattern.compile("^[a-zA-Z-.' \\u00C0-\\u01FF]([s-]?[a-zA-Z.' \\u00C0-\\u01FF])*$");
  private static final Pattern EMAIL_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

  private String email;

  public BookerValidator(String firstName, String lastName, String email) {
    super(firstName, lastName);
    this.email = email;
  }

  @Override public boolean firstNamePatternIsValid() {
    return BOOKER_PATTERN.matcher(firstName).matches();
  }

  @Override public boolean lastNamePatternIsValid() {
    return BOOKER_PATTERN.matcher(lastName).matches();
  }

  /**
   * A null email fails. Length is checked before the regex, so anything over 60 characters is
   * rejected without being matched.
   */
  public boolean emailIsValid() {
    return email != null && email.length() <= MAX_EMAIL_SIZE &&
      EMAIL_PATTERN.matcher(email).matches();
  }

  @Override
  public boolean isValid() {
    return super.isValid() &&
      emailIsValid();
  }
}
