/*
 * Booking is a Jackson-mapped model of one purchased trip, with plain getters and setters plus
 * fluent variants that return this for chaining. The journey is stored as two flat fields,
 * journeyId and journeyProvenance. They are read and written together as a JourneyDescriptor
 * through getJourney and setJourney. The ticket and barcode lists stay null until they are set or
 * their first item is added. equals, hashCode and toString each cover a different set of fields,
 * listed at each method.
 */
package nl.calvino.mobile.api.models.booking;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import nl.calvino.mobile.api.models.journey.JourneyDescriptor;
import nl.calvino.mobile.api.models.journey.JourneyProvenance;
import nl.calvino.mobile.api.models.journey.Location;

/**
 * An object containing information about a trip the traveller has purchased.
 */
public class Booking {
    /**
     * Every field starts null, so a key that is absent from the JSON leaves its field null rather
     * than taking a default value.
     */
    @JsonProperty("dnr")
    private String dnr = null;

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("ctxRecon")
    private String ctxRecon = null;

    /**
     * The Date fields use a pattern with no zone offset. The matching timestamp strings use a
     * pattern that ends in an offset. Each pair is set independently, and nothing in this class
     * keeps the two in step.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss")
    @JsonProperty("departure")
    private Date departure = null;

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    @JsonProperty("departureTimestamp")
    private String departureTimestamp = null;

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss")
    @JsonProperty("arrival")
    private Date arrival = null;

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    @JsonProperty("arrivalTimestamp")
    private String arrivalTimestamp = null;

    @JsonProperty("origin")
    private Location origin = null;

    @JsonProperty("destination")
    private Location destination = null;

    @JsonProperty("headerImage")
    private String headerImage = null;

    @JsonProperty("details")
    private String details = null;

    @JsonProperty("readyToGoInformation")
    private String readyToGoInformation = null;

    /**
     * A Boolean with three states. Null means not set, and unboxing a null from isDeletable in a
     * condition throws a NullPointerException.
     */
    @JsonProperty("deletable")
    private Boolean deletable = null;

    /**
     * Stays null until tickets(), setTickets() or addTicketsItem() gives it a list.
     */
    @JsonProperty("tickets")
    private List<Ticket> tickets = null;

    @JsonProperty("barcodes")
    private List<Barcode> barcodes = null;

    @JsonProperty("destinationInformationAvailable")
    private Boolean destinationInformationAvailable = null;

    @JsonProperty("customerFeedBackUrl")
    private String customerFeedBackUrl = null;

    /**
     * Together with journeyProvenance, this makes up the journey returned by getJourney.
     */
    @JsonProperty("journeyId")
    private String journeyId = null;

    @JsonProperty("journeyProvenance")
    private JourneyProvenance journeyProvenance = null;

    /**
     * Held as a plain String, not as a TravelGuideInfo object.
     */
    @JsonProperty("travelGuideInfo")
    private String travelGuideInfo = null;

    /**
     * Each fluent setter assigns the field and returns this, so calls chain, for example new
     * Booking().dnr(a).id(b).
     */
    public Booking dnr(String dnr) {
        this.dnr = dnr;
        return this;
    }

    /**
     * The DNR of the booking.
     *
     * @return dnr
     **/
    public String getDnr() {
        return dnr;
    }

    public void setDnr(String dnr) {
        this.dnr = dnr;
    }

    public Booking id(String id) {
        this.id = id;
        return this;
    }

    /**
     * ID of the booking.
     *
     * @return id
     **/
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Booking ctxRecon(String ctxRecon) {
        this.ctxRecon = ctxRecon;
        return this;
    }

    /**
     * The ctxRecon associated with this booking.
     *
     * @return ctxRecon
     **/
    public String getCtxRecon() {
        return ctxRecon;
    }

    public void setCtxRecon(String ctxRecon) {
        this.ctxRecon = ctxRecon;
    }

    public Booking departure(Date departure) {
        this.departure = departure;
        return this;
    }

    /**
     * The departure Date
     *
     * @return departure
     **/
    public Date getDeparture() {
        return departure;
    }

    public void setDeparture(Date departure) {
        this.departure = departure;
    }

    public Booking departureTimestamp(String departureTimestamp) {
        this.departureTimestamp = departureTimestamp;
        return this;
    }

    /**
     * The departure timestamp
     *
     * @return departureTimestamp
     **/
    public String getDepartureTimestamp() {
        return departureTimestamp;
    }

    public void setDepartureTimestamp(String departureTimestamp) {
        this.departureTimestamp = departureTimestamp;
    }

    public Booking arrival(Date arrival) {
        this.arrival = arrival;
        return this;
    }

    /**
     * The arrival Date
     *
     * @return arrival
     **/
    public Date getArrival() {
        return arrival;
    }

    public void setArrival(Date arrival) {
        this.arrival = arrival;
    }

    public Booking arrivalTimestamp(String arrivalTimestamp) {
        this.arrivalTimestamp = arrivalTimestamp;
        return this;
    }

    /**
     * The arrival timestamp
     *
     * @return arrivalTimestamp
     **/
    public String getArrivalTimestamp() {
        return arrivalTimestamp;
    }

    public void setArrivalTimestamp(String arrivalTimestamp) {
        this.arrivalTimestamp = arrivalTimestamp;
    }

    public Booking origin(Location origin) {
        this.origin = origin;
        return this;
    }

    /**
     * Get origin
     *
     * @return origin
     **/
    public Location getOrigin() {
        return origin;
    }

    public void setOrigin(Location origin) {
        this.origin = origin;
    }

    public Booking destination(Location destination) {
        this.destination = destination;
        return this;
    }

    /**
     * Get destination
     *
     * @return destination
     **/
    public Location getDestination() {
        return destination;
    }

    public void setDestination(Location destination) {
        this.destination = destination;
    }

    public Booking headerImage(String headerImage) {
        this.headerImage = headerImage;
        return this;
    }

    /**
     * An image URL for use as header.
     *
     * @return headerImage
     **/
    public String getHeaderImage() {
        return headerImage;
    }

    public String getJourneyId() {
        return this.journeyId;
    }

    /**
     * Builds a new descriptor from the two fields on every call. Changing the returned object does
     * not touch this booking, and it is non-null even when both fields are null.
     */
    public JourneyDescriptor getJourney() {
        return new JourneyDescriptor(this.journeyId, this.journeyProvenance);
    }

    public JourneyProvenance getJourneyProvenance() {
        return journeyProvenance;
    }

    /**
     * journey must not be null. Both fields are overwritten, so a descriptor with a null
     * provenance clears the stored provenance.
     */
    public void setJourney(JourneyDescriptor journey) {
        this.journeyId = journey.getId();
        this.journeyProvenance = journey.getProvenance();
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public Booking details(String details) {
        this.details = details;
        return this;
    }

    /**
     * Extra details about the booking.
     *
     * @return details
     **/
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Booking readyToGoInformation(String readyToGoInformation) {
        this.readyToGoInformation = readyToGoInformation;
        return this;
    }

    /**
     * If available, information for the use of ready-to-go.
     *
     * @return readyToGoInformation
     **/
    public String getReadyToGoInformation() {
        return readyToGoInformation;
    }

    public void setReadyToGoInformation(String readyToGoInformation) {
        this.readyToGoInformation = readyToGoInformation;
    }

    public Booking deletable(Boolean deletable) {
        this.deletable = deletable;
        return this;
    }

    /**
     * Returns whether this booking can be deleted
     *
     * @return deletable
     **/
    public Boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(Boolean deletable) {
        this.deletable = deletable;
    }

    public Booking tickets(List<Ticket> tickets) {
        this.tickets = tickets;
        return this;
    }

    /**
     * Creates an ArrayList on first use. Otherwise it adds to whatever list is stored, so a list
     * passed to tickets() or setTickets() is changed in place.
     */
    public Booking addTicketsItem(Ticket ticketsItem) {
        if (this.tickets == null) {
            this.tickets = new ArrayList<Ticket>();
        }
        this.tickets.add(ticketsItem);
        return this;
    }

    /**
     * A list of tickets for this booking.
     *
     * @return tickets
     **/
    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public Booking barcodes(List<Barcode> barcodes) {
        this.barcodes = barcodes;
        return this;
    }

    /**
     * Works like addTicketsItem: it lazily creates the list, or appends to the caller's list that
     * was stored earlier.
     */
    public Booking addBarcodesItem(Barcode barcodesItem) {
        if (this.barcodes == null) {
            this.barcodes = new ArrayList<Barcode>();
        }
        this.barcodes.add(barcodesItem);
        return this;
    }

    /**
     * A list of barcodes for this booking.
     *
     * @return barcodes
     **/
    public List<Barcode> getBarcodes() {
        return barcodes;
    }

    public void setBarcodes(List<Barcode> barcodes) {
        this.barcodes = barcodes;
    }

    public Booking destinationInformationAvailable(Boolean destinationInformationAvailable) {
        this.destinationInformationAvailable = destinationInformationAvailable;
        return this;
    }

    /**
     * Returns whether destination information is available
     *
     * @return destinationInformationAvailable
     **/
    public Boolean isDestinationInformationAvailable() {
        return destinationInformationAvailable;
    }

    public void setDestinationInformationAvailable(Boolean destinationInformationAvailable) {
        this.destinationInformationAvailable = destinationInformationAvailable;
    }

    public Booking customerFeedBackUrl(String customerFeedBackUrl) {
        this.customerFeedBackUrl = customerFeedBackUrl;
        return this;
    }

    /**
     * Returns the customer feedback URL for this booking
     *
     * @return customerFeedBackUrl
     **/
    public String getCustomerFeedBackUrl() {
        return customerFeedBackUrl;
    }

    public void setCustomerFeedBackUrl(String customerFeedBackUrl) {
        this.customerFeedBackUrl = customerFeedBackUrl;
    }

    /**
     * Compares 13 fields. id, departureTimestamp, arrivalTimestamp, details, journeyId,
     * journeyProvenance and travelGuideInfo take no part, so bookings that differ only in those
     * are equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Booking booking = (Booking) o;
        return Objects.equals(this.dnr, booking.dnr) &&
                Objects.equals(this.ctxRecon, booking.ctxRecon) &&
                Objects.equals(this.departure, booking.departure) &&
                Objects.equals(this.arrival, booking.arrival) &&
                Objects.equals(this.origin, booking.origin) &&
                Objects.equals(this.destination, booking.destination) &&
                Objects.equals(this.headerImage, booking.headerImage) &&
                Objects.equals(this.readyToGoInformation, booking.readyToGoInformation) &&
                Objects.equals(this.deletable, booking.deletable) &&
                Objects.equals(this.tickets, booking.tickets) &&
                Objects.equals(this.barcodes, booking.barcodes) &&
                Objects.equals(this.destinationInformationAvailable, booking.destinationInformationAvailable) &&
                Objects.equals(this.customerFeedBackUrl, booking.customerFeedBackUrl);
    }

    /**
     * Hashes the same 13 fields that equals compares. The two must change together, or equal
     * bookings could get different hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(dnr, ctxRecon, departure, arrival, origin, destination, headerImage, readyToGoInformation, deletable, tickets, barcodes, destinationInformationAvailable, customerFeedBackUrl);
    }


    /**
     * Prints every field except id and journeyProvenance. Nested objects pass through
     * toIndentedString so their extra lines sit under this block.
     */
    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Booking {\n");

        sb.append("    dnr: ").append(toIndentedString(dnr)).append("\n");
        sb.append("    ctxRecon: ").append(toIndentedString(ctxRecon)).append("\n");
        sb.append("    journeyId: ").append(toIndentedString(journeyId)).append("\n");
        sb.append("    departure: ").append(toIndentedString(departure)).append("\n");
        sb.append("    departureTimestamp: ").append(toIndentedString(departureTimestamp)).append("\n");
        sb.append("    arrival: ").append(toIndentedString(arrival)).append("\n");
        sb.append("    arrivalTimestamp: ").append(toIndentedString(arrivalTimestamp)).append("\n");
        sb.append("    origin: ").append(toIndentedString(origin)).append("\n");
        sb.append("    destination: ").append(toIndentedString(destination)).append("\n");
        sb.append("    headerImage: ").append(toIndentedString(headerImage)).append("\n");
        sb.append("    details: ").append(toIndentedString(details)).append("\n");
        sb.append("    readyToGoInformation: ").append(toIndentedString(readyToGoInformation)).append("\n");
        sb.append("    deletable: ").append(toIndentedString(deletable)).append("\n");
        sb.append("    tickets: ").append(toIndentedString(tickets)).append("\n");
        sb.append("    barcodes: ").append(toIndentedString(barcodes)).append("\n");
        sb.append("    destinationInformationAvailable: ").append(toIndentedString(destinationInformationAvailable)).append("\n");
        sb.append("    customerFeedBackUrl: ").append(toIndentedString(customerFeedBackUrl)).append("\n");
        sb.append("    travelGuideInfo: ").append(toIndentedString(travelGuideInfo)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null prints as the word null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces. For example, "a\nb" becomes "a\n
        // b", which keeps a nested object's lines aligned.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * journeyId has no plain setter. setJourney is the other way to change it, and it also
     * replaces the provenance.
     */
    public Booking journeyId(String journeyId) {
        this.journeyId = journeyId;
        return this;
    }

    public String getTravelGuideInfo() {
        return travelGuideInfo;
    }

    public void setTravelGuideInfo(String travelGuideInfo) {
        this.travelGuideInfo = travelGuideInfo;
    }
}
