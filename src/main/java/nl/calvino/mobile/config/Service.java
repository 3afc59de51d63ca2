/*
 * Lists the backend services the client can address, each carrying a fixed name that toString
 * returns, so string concatenation yields that name rather than the constant's own name.
 */
package nl.calvino.mobile.config;

public enum Service {
    BOOKINGS("bookings-service"),
    CONFIGURATION("configuration-service"),
    DEVICE("device-service"),
    EXTERNAL("external"),
    MESSAGE("message-service"),
    OFFER("offer-service"),
    ORDER("order-service"),
    PRICE_CALENDAR("price-calendar"),
    REPORT("report-service"),
    TRAVEL_GUIDE("travel-guide-service"),
    TRAVEL_INFORMATION("travel-information-service");

    private final String dockerName;

    Service(String dockerName) {
        this.dockerName = dockerName;
    }

    /**
     * Package-private, so only code in the config package reads the name directly; elsewhere it is
     * reached through toString.
     */
    String getDockerName() {
        return dockerName;
    }

    @Override
    public String toString() {

        return dockerName;
    }

}
