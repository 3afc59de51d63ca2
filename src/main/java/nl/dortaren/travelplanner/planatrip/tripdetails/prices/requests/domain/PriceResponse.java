/*
 * Wraps a price reply's status and data and picks offers from it. isSuccess compares the status
 * with "success", ignoring case. The class lookups scan the offers, and getLowestConnectionPrice
 * keeps only valid ones and returns the cheaper, or absent.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain;

import nl.calvino.guava.Optional;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PriceResponse {

    private static final String FAILURE = "failure";
    private static final String SUCCESS = "success";

    private String status;
    private PriceData data;

    // Shared reply with status "failure" and null data, so isSuccess is false and every offer
    // lookup returns absent.
    public static final PriceResponse FAILURE_RESPONSE = new PriceResponse(FAILURE, null);

    public PriceResponse() {
        // Needed by Gson to parse with no parameters
    }

    private PriceResponse(String status, PriceData data) {
        this.status = status;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public PriceData getData() {
        return data;
    }

    public boolean isSuccess() {
        return SUCCESS.equalsIgnoreCase(status);
    }

    // Returns the first offer in list order whose comfortClass is "1"; any later match is ignored,
    // and the result is absent when data, offers or a match is missing.
    public Optional<PriceOffer> getFirstClass() {
        if (data != null && data.getOffers() != null) {
            for (PriceOffer offer : data.getOffers()) {
                if (offer.getComfortClass().equalsIgnoreCase("1")) {
                    return Optional.of(offer);
                }
            }
        }
        return Optional.absent();
    }

    public Optional<PriceOffer> getSecondClass() {
        if (data != null && data.getOffers() != null) {
            for (PriceOffer offer : data.getOffers()) {
                if (offer.getComfortClass().equalsIgnoreCase("2")) {
                    return Optional.of(offer);
                }
            }
        }
        return Optional.absent();
    }

    // Valid means present and available; availability already needs a non-null salesPrice, which
    // the amount comparison in getLowestConnectionPrice relies on.
    private boolean isValid(Optional<PriceOffer> offer) {
        return offer.isPresent() && offer.get().isAvailable() && offer.get().getSalesPrice() != null;
    }

    public Optional<PriceOffer> getLowestConnectionPrice() {
        Optional<PriceOffer> firstClass = getFirstClass();
        Optional<PriceOffer> secondClass = getSecondClass();
        Optional<PriceOffer> cheapestPriceOffer;

        boolean isFirstClassValid = isValid(firstClass);
        boolean isSecondClassValid = isValid(secondClass);

        if (!isFirstClassValid && !isSecondClassValid) {
            cheapestPriceOffer = Optional.absent();
        } else if (isFirstClassValid && !isSecondClassValid) {
            cheapestPriceOffer = firstClass;
        } else if (!isFirstClassValid && isSecondClassValid) {
            cheapestPriceOffer = secondClass;
        } else if (firstClass.get().getSalesPrice().getAmount() < secondClass.get().getSalesPrice().getAmount()) {
            cheapestPriceOffer = firstClass;
        } else {
            cheapestPriceOffer = secondClass;
        }

        return cheapestPriceOffer;
    }

    @Override
    public String toString() {
        return "PriceResponse{" +
                "status='" + status + '\'' +
                ", data=" + data +
                '}';
    }
}
