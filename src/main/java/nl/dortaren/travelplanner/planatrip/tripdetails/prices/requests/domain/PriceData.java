/*
 * Holds the data part of a price reply as Gson fills it from JSON: an id, status, link and list of
 * offers, read only through getters.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain;

import java.util.List;

@SuppressWarnings({"unused", "MismatchedQueryAndUpdateOfCollection"})
public class PriceData {
    private String id;
    private String status;
    private String link;
    // Null when the JSON carries no offers; PriceResponse checks for that before looping.
    private List<PriceOffer> offers;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getLink() {
        return link;
    }

    public List<PriceOffer> getOffers() {
        return offers;
    }

    @Override
    public String toString() {
        return "PriceData{" +
                "id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", link='" + link + '\'' +
                ", offers=" + offers +
                '}';
    }
}
