/*
 * Rejects a traveler list in which names repeat. For each traveler it counts entries in the whole
 * list that match it, and that count includes the traveler itself, so two or more means at least
 * one other traveler shares the name. Two rules apply: the first and last name both match ignoring
 * case, or the first name matches and the surnames agree on their first 13 characters.
 */
package nl.calvino.mobile.orders.validation;

import java.util.List;
import java.util.Objects;

import nl.calvino.mobile.api.models.orders.ContactDetails;

/**
 * Checks that two or more travelers do not have the same name
 */

public class TravelersValidator {

  private static final int NAME_MATCH_LENGTH = 13;
  private final List<ContactDetails> travelers;

  public TravelersValidator(List<ContactDetails> travelers) {
    this.travelers = travelers;
  }

  /**
   * Returns true only if at least two list entries match; a traveler in the list always matches
   * itself once.
   */
  public boolean twoOrMoreExactNamesMatch(ContactDetails traveler) {
    int matches = 0;
    for (ContactDetails passenger : travelers) {
      if (
        nameMatch(passenger.getName(), traveler.getName()) &&
          nameMatch(passenger.getSurname(), traveler.getSurname())
        ) {
        matches++;
      }
    }

    return matches >= 2;
  }

  public boolean twoOrMoreFirstAnd13CharLastNameMatch(ContactDetails traveler) {
    int matches = 0;
    for (ContactDetails passenger : travelers) {
      if (
        nameMatch(passenger.getName(), traveler.getName()) &&
          first13CharMatch(passenger.getSurname(), traveler.getSurname())
        ) {
        matches++;
      }
    }

    return matches >= 2;
  }

  public boolean isValid() {
    // Both flags start true and turn false on any duplicate. The loop never stops early, so every
    // traveler is checked against the whole list.
    boolean exactNameMatch = true;
    boolean first13CharLastnameMatch = true;

    for (ContactDetails traveler : travelers) {
      if (twoOrMoreExactNamesMatch(traveler)) {
        exactNameMatch = false;
      }

      if (twoOrMoreFirstAnd13CharLastNameMatch(traveler)) {
        first13CharLastnameMatch = false;
      }

    }

    return exactNameMatch &&
      first13CharLastnameMatch;
  }

  /**
   * Two null names count as a match, while null against a non-null name does not.
   */
  private boolean nameMatch(String name1, String name2) {
    return Objects.equals(name1, name2) || (name1 != null && name1.equalsIgnoreCase(name2));
  }

  /**
   * Any null surname never matches here, unlike in nameMatch. For example, "Vandenberghe-Smit" and
   * "Vandenberghe-Smith" both cut to "Vandenberghe-" and match.
   */
  private boolean first13CharMatch(String name1, String name2) {
    return (name1 != null && name2 != null && substringByMaxNameLength(name1).equalsIgnoreCase(substringByMaxNameLength(name2)));
  }

  /**
   * Names of 13 characters or fewer are compared whole.
   */
  private String substringByMaxNameLength (String name) {
    return name.length() > NAME_MATCH_LENGTH ? name.substring(0, NAME_MATCH_LENGTH) : name;
  }
}
