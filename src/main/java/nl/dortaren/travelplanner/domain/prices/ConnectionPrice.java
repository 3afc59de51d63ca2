/*
 * Serializable price result for a connection, holding a user profile, a journey message, booking
 * URL parameters and a list of offers. getFirstClass and getSecondClass each scan the offers for
 * comfortClass 1 or 2. getLowestConnectionPrice combines the two but counts an offer only when
 * isValid sees code 303.
 */
package nl.dortaren.travelplanner.domain.prices;

import java.io.Serializable;
import java.util.List;

import nl.calvino.guava.Optional;

public class ConnectionPrice implements Serializable {

    private UserProfile userProfile;
    private JourneyMessage journeyMesssage;
    private DcobsUrl dcobsUrl;
    private List<ConnectionOffer> connectionOffers;

    public ConnectionPrice() {
    }

    /**
     * Returns the first class-1 offer in list order; later ones are ignored. A null list gives
     * absent.
     */
    public Optional<ConnectionOffer> getFirstClass() {
        if (connectionOffers != null) {
            for (ConnectionOffer connectionOffer : connectionOffers) {
                if (connectionOffer.getComfortClass() == 1) {
                    return Optional.of(connectionOffer);
                }
            }
        }
        return Optional.absent();
    }

    public Optional<ConnectionOffer> getSecondClass() {
        if (connectionOffers != null) {
            for (ConnectionOffer connectionOffer : connectionOffers) {
                if (connectionOffer.getComfortClass() == 2) {
                    return Optional.of(connectionOffer);
                }
            }
        }
        return Optional.absent();
    }

    public Optional<ConnectionOffer> getLowestConnectionPrice() {
        final Optional<ConnectionOffer> firstClasOption = getFirstClass();
        final Optional<ConnectionOffer> secondClasOption = getSecondClass();

        // An offer that is present but whose code is not 303 counts as absent. When neither is
        // valid the result is absent; when only one is valid, that one is returned.
        if (isValid(firstClasOption) || isValid(secondClasOption)) {
            if (isValid(firstClasOption) && !isValid(secondClasOption)) {
                return firstClasOption;
            }
            if (!isValid(firstClasOption) && isValid(secondClasOption)) {
                return secondClasOption;
            }

            // Both options are valid here, so get() cannot throw. With first class at 89.0 and
            // second at 52.5, second is returned. Equal prices also go to the else branch and
            // return second class.
            if (firstClasOption.get().getPrice() < secondClasOption.get().getPrice()) {
                return firstClasOption;
            } else {
                return secondClasOption;
            }
        } else {
            return Optional.absent();
        }
    }

    private boolean isValid(Optional<ConnectionOffer> connectionOfferOptional) {
        // 303 is the only code accepted.
        return connectionOfferOptional.isPresent() && connectionOfferOptional.get().getCode() == 303;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public JourneyMessage getJourneyMesssage() {
        return journeyMesssage;
    }

    public DcobsUrl getDcobsUrl() {
        return dcobsUrl;
    }

    public List<ConnectionOffer> getConnectionOffers() {
        // The internal list itself is returned, so changes a caller makes to it change this
        // object.
        return connectionOffers;
    }

    @Override
    public String toString() {
        return "ConnectionPrice{" +
                "userProfile=" + userProfile +
                ", journeyMessage=" + journeyMesssage +
                ", dcobsUrl=" + dcobsUrl +
                ", connectionOffers=" + connectionOffers +
                '}';
    }
}
