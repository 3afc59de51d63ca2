/*
 * Holds one traveler's age group, passenger type title, discount card codes and contact details,
 * read from JSON and partly writable.
 */
package nl.calvino.mobile.api.models.orders;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A traveler of an order; ageGroup is the passenger type code, discountCards the codes of the
 * traveler's discount cards.
 */
public class Traveler implements Serializable {

    @JsonProperty("ageGroup")
    private String ageGroup = null;

    @JsonProperty("passengerTypeTitle")
    private String passengerTypeTitle = null;

    @JsonProperty("discountCards")
    private List<String> discountCards = null;

    @JsonProperty("contactDetails")
    private ContactDetails contactDetails = null;

    /**
     * Fluent setter that returns this so calls can chain; for example, new
     * Traveler().ageGroup(code) builds a traveler with only its age group set.
     */
    public Traveler ageGroup(String ageGroup) {
        this.ageGroup = ageGroup;
        return this;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public String getPassengerTypeTitle() {
        return passengerTypeTitle;
    }

    public void setPassengerTypeTitle(String passengerTypeTitle) {
        this.passengerTypeTitle = passengerTypeTitle;
    }

    /**
     * Returns the field itself, which is null when the JSON has no discountCards.
     */
    public List<String> getDiscountCards() {
        return discountCards;
    }

    public ContactDetails getContactDetails() {
        return contactDetails;
    }
}
