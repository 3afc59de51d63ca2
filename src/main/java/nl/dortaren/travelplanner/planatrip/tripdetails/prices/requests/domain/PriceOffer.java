/*
 * Models one priced offer for a comfort class, filled from JSON, and decides whether it counts as
 * available.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain;

@SuppressWarnings("unused")
public class PriceOffer {
    private String comfortClass;
    private SalesPrice salesPrice;
    private int availability;

    public String getComfortClass() {
        return comfortClass;
    }

    public SalesPrice getSalesPrice() {
        return salesPrice;
    }

    /**
     * True only with a sales price and availability 0 or 1; e.g. 2 gives false, while a missing
     * field keeps the int default 0 and passes.
     */
    public boolean isAvailable() {
        return (salesPrice != null && (availability == 0 || availability == 1));
    }

    @Override
    public String toString() {
        return "PriceOffer{" +
                "comfortClass='" + comfortClass + '\'' +
                ", salesPrice=" + salesPrice +
                ", availability=" + availability +
                ", available=" + isAvailable() +
                '}';
    }
}
