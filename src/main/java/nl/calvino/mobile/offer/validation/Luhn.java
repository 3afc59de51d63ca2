package nl.calvino.mobile.offer.validation;

import java.util.regex.Pattern;

/**
 * Implements the Luhn check digit test on strings of decimal digits.
 */
public class Luhn {

  private static final String SPACES_AND_DASHES = "[ -]";
  private static final Pattern ONLY_DIGITS_PATTERN = Pattern.compile("\\d+");

  /**
   * Checks if a numeric code is valid according to the Luhn formula.
   * This will not pass if the value is not numeric.
   * The value may contain spaces and dashes, these will be stripped out.
   * @param value the numeric value
   * @return true if the numeric value passes, false otherwise.
   */
  public static boolean isLuhnValue(String value) {
    if (value == null) {
      return false;
    }

    // Separators are removed before the digit check, so "12-34" is judged as "1234".
    value = value.replaceAll(SPACES_AND_DASHES, "");
    value = value.trim();

    if (value.isEmpty()) {
      return false;
    }

    if (!ONLY_DIGITS_PATTERN.matcher(value).matches()) {
      return false;
    }

    return check(value);
  }

  private static boolean check(String value) {
    int t = value.length();
    // every second digit, counted from the rightmost one, is doubled
    boolean v = false;
    int total = 0;
    for (int i = t - 1; i >= 0 ; i--) {
      int n = Integer.parseInt(value.substring(i, i + 1));
      if (v) {
        n = n * 2;
        if (n > 9) {
          // A doubled digit is 10 to 18, so this gives its digit sum: 14 becomes 5.
          n = (n % 10) + 1;
        }
      }
      total = total + n;
      v = !v;
    }
    // Example: "18" gives 8 + 2 = 10, so it passes.
    return total % 10 == 0;
  }
}
