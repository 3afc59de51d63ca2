/*
 * Mutable record of how one connection departs from its plan: delays, changed platforms, and flags
 * for boarding, alighting, cancellation and whether the connection can be made. Every field starts
 * at its no-change value, so a fresh instance reports no disruption until a setter moves one away
 * from it. The is-style queries turn the raw values into yes/no tests, and isDisruption combines
 * them into one answer.
 */
package nl.calvino.mobile.travelguide.event.model;

public class ConnectionChange {
    /**
     * Only values above zero count as a delay for isDepartureDelay and isDisruption, so zero and
     * negative values are both treated as on time.
     */
    private int departureDelay = 0;
    private int arrivalDelay = 0;
    private String departureStation;
    private String arrivalStation;
    /**
     * Null means the platform is unchanged, and any non-null value, even an empty string, counts
     * as a change in isNewDeparturePlatform.
     */
    private String newDeparturePlatform = null;
    private String newArrivalPlatform = null;
    /**
     * These four flags default to the undisturbed state, so a disruption comes only from setting
     * boarding, alighting or connection to false, or cancelled to true.
     */
    private boolean boardingPossible = true;
    private boolean alightingPossible = true;
    private boolean cancelled = false;
    private boolean connectionPossible = true;

    public int getDepartureDelay() {
        return departureDelay;
    }

    public boolean isDepartureDelay() {
        return departureDelay > 0;
    }

    public void setDepartureDelay(int departureDelay) {
        this.departureDelay = departureDelay;
    }


    public int getArrivalDelay() {
        return arrivalDelay;
    }

    public boolean isArrivalDelay() {
        return arrivalDelay > 0;
    }

    public void setArrivalDelay(int arrivalDelay) {
        this.arrivalDelay = arrivalDelay;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public void setDepartureStation(String departureStation) {
        this.departureStation = departureStation;
    }

    public String getArrivalStation() {
        return arrivalStation;
    }

    public void setArrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public String getNewDeparturePlatform() {
        return newDeparturePlatform;
    }

    public boolean isNewDeparturePlatform() {
        return newDeparturePlatform != null;
    }

    public void setNewDeparturePlatform(String newDeparturePlatform) {
        this.newDeparturePlatform = newDeparturePlatform;
    }


    public String getNewArrivalPlatform() {
        return newArrivalPlatform;
    }

    public boolean isNewArrivalPlatform() {
        return newArrivalPlatform != null;
    }

    public void setNewArrivalPlatform(String newArrivalPlatform) {
        this.newArrivalPlatform = newArrivalPlatform;
    }

    public boolean isBoardingPossible() {
        return boardingPossible;
    }

    public void setBoardingPossible(boolean boardingPossible) {
        this.boardingPossible = boardingPossible;
    }

    public boolean isAlightingPossible() {
        return alightingPossible;
    }

    public void setAlightingPossible(boolean alightingPossible) {
        this.alightingPossible = alightingPossible;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isConnectionPossible() {
        return connectionPossible;
    }

    public void setConnectionPossible(boolean connectionPossible) {
        this.connectionPossible = connectionPossible;
    }

    /**
     * True as soon as any one deviation holds: a changed platform, a positive delay, a
     * cancellation, or lost boarding, alighting or connection. For example, arrivalDelay 3 with
     * everything else at its default makes isArrivalDelay true and so this true, while
     * arrivalDelay -2 leaves it false.
     */
    public boolean isDisruption() {
        return isNewArrivalPlatform() || isNewDeparturePlatform() || isArrivalDelay() || isDepartureDelay()
                || isCancelled() || !isConnectionPossible() || !isBoardingPossible() || !isAlightingPossible();
    }

    @Override
    public String toString() {
        return "ConnectionChange{" +
                ", departureDelay=" + departureDelay +
                ", arrivalDelay=" + arrivalDelay +
                ", departureStation='" + departureStation + '\'' +
                ", arrivalStation='" + arrivalStation + '\'' +
                ", newDeparturePlatform='" + newDeparturePlatform + '\'' +
                ", newArrivalPlatform='" + newArrivalPlatform + '\'' +
                ", boardingPossible=" + boardingPossible +
                ", alightingPossible=" + alightingPossible +
                ", cancelled=" + cancelled +
                ", connectionPossible=" + connectionPossible +
                '}';
    }

}
