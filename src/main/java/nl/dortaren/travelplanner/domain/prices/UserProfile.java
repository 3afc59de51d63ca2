/*
 * Serializable holder for a single locale string inside ConnectionPrice; it has no getter, so the
 * value shows only through toString.
 */
package nl.dortaren.travelplanner.domain.prices;

import java.io.Serializable;

public class UserProfile implements Serializable {

    private String locale;

    public UserProfile() {
    }

    @Override
    public String toString() {
        return "UserProfile{" +
                "locale='" + locale + '\'' +
                '}';
    }
}
