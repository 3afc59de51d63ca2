/*
 * Origin and destination pair whose equality treats an asterisk in either value as a
 * case-insensitive wildcard, so one stored pair can match many concrete ones.
 */
package nl.dortaren.travelplanner.domain.farecalendar;

import java.io.Serializable;
import java.util.regex.Pattern;

public class FareLocations implements Serializable {
  private String origin;
  private String destination;

  public FareLocations() {}

  public FareLocations(String origin, String destination) {
    this.origin = origin;
    this.destination = destination;
  }

  @Override
  public String toString() {
    return "FareLocations{" +
        "origin='" + origin + '\'' +
        ", destination='" + destination + '\'' +
        '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    FareLocations locations = (FareLocations) o;

    // A null value matches only null; two non-null values go through specEquals.
    if (origin != null ? !specEquals(origin, locations.origin) : locations.origin != null)
      return false;
    return destination != null ? specEquals(destination, locations.destination) : locations.destination == null;

  }

  /* If either of these pass in has an asterisk return a boolean based on a
   regex using this string. Otherwise do a normal equalify check. */
  boolean specEquals(final String origin, final String destination) {
    // When both contain an asterisk only the first is used as the pattern; for example "Ab*"
    // against "abc" becomes Ab.* and matches.
    if (origin.contains("*")) {
      return matches(destination, origin);
    } else if (destination.contains("*")) {
      return matches(origin, destination);
    } else {
      return origin.equals(destination);
    }
  }

  /**
   * Each asterisk becomes .* and the whole string must match, ignoring case.
   */
  private boolean matches(final String normalString, final String stringWithReg) {
    return Pattern.compile(stringWithReg.replace("*", ".*"), Pattern.CASE_INSENSITIVE).matcher(normalString).matches();
  }

}
