/*
 * Bundles one Offer with an itinerary of legs from nl.calvino.external, a list of DetailOffer
 * choices and an open URL, keyed for Jackson by the @JsonProperty names. Both lists start empty,
 * so the add methods work at once. equals, hashCode and toString use only offer, itinerary and
 * offers; openUrl plays no part in them.
 */
package nl.calvino.mobile.api.models.offers;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nl.calvino.external.Leg;

public class OfferDetail {

    @JsonProperty("offer")
    private Offer offer = null;

    /**
     * The Leg type here is the one imported from nl.calvino.external, not the one in the journey
     * package.
     */
    @JsonProperty("itinerary")
    private List<Leg> itinerary = new ArrayList<>();

    @JsonProperty("offers")
    private List<DetailOffer> offers = new ArrayList<>();

    @JsonProperty("openUrl")
    private String openUrl = null;

    public OfferDetail offer(Offer offer) {
        this.offer = offer;
        return this;
    }

    /**
     * Get offer
     *
     * @return offer
     **/
    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    /**
     * Replaces the list with the caller's own. Passing null makes addItineraryItem throw
     * NullPointerException, and an unmodifiable list makes it throw UnsupportedOperationException;
     * offers behaves the same.
     */
    public OfferDetail itinerary(List<Leg> strippedLegs) {
        this.itinerary = strippedLegs;
        return this;
    }

    public OfferDetail addItineraryItem(Leg stopLegsItem) {
        this.itinerary.add(stopLegsItem);
        return this;
    }

    public List<Leg> getItinerary() {
        return itinerary;
    }

    public void setItinerary(List<Leg> strippedLegs) {
        this.itinerary = strippedLegs;
    }

    public OfferDetail offers(List<DetailOffer> offers) {
        this.offers = offers;
        return this;
    }

    public OfferDetail addOffersItem(DetailOffer offersItem) {
        this.offers.add(offersItem);
        return this;
    }

    public List<DetailOffer> getOffers() {
        return offers;
    }

    public void setOffers(List<DetailOffer> offers) {
        this.offers = offers;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getOpenUrl() {
        return this.openUrl;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OfferDetail offerDetail = (OfferDetail) o;
        // openUrl is not compared, so two details that differ only in that URL are equal and share
        // a hash code.
        return Objects.equals(this.offer, offerDetail.offer) &&
                Objects.equals(this.itinerary, offerDetail.itinerary) &&
                Objects.equals(this.offers, offerDetail.offers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(offer, itinerary, offers);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OfferDetail {\n");

        sb.append("    offer: ").append(toIndentedString(offer)).append("\n");
        sb.append("    itinerary: ").append(toIndentedString(itinerary)).append("\n");
        sb.append("    offers: ").append(toIndentedString(offers)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Shifts each nested line right by four spaces, so a multi-line Offer printout sits under
        // the offer label.
        return o.toString().replace("\n", "\n    ");
    }

}
