package nl.dortaren.travelplanner.planatrip.tripdetails.prices;

import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceOffer;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceResponse;

/**
 * Posted when the user picks a price: the whole price response and the offer of the chosen class
 * (null when no class was chosen).
 */
public class PriceSelectedEvent {
    private final PriceResponse connectionPrice;
    private final PriceOffer connectionOffer;

    public PriceSelectedEvent(PriceResponse connectionPrice, PriceOffer connectionOffer) {
        this.connectionPrice = connectionPrice;
        this.connectionOffer = connectionOffer;
    }

    public PriceResponse getConnectionPrice() {
        return connectionPrice;
    }

    public PriceOffer getConnectionOffer() {
        return connectionOffer;
    }
}
