/*
 * Holds a price's currency code and amount as read from JSON; PriceResponse compares only the
 * amounts when choosing the cheaper class, never the currency.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain;

@SuppressWarnings("unused")
public class SalesPrice {
    private String currency;
    private float amount;

    public String getCurrency() {
        return currency;
    }

    public float getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "SalesPrice{" +
                "currency='" + currency + '\'' +
                ", amount=" + amount +
                '}';
    }
}
