/*
 * Summary of one booked journey: booking number, journey id, stations, departure time, flex level
 * and tariff texts, set through the constructor and exposed only by getters.
 */
package nl.calvino.mobile.booking.model;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import nl.calvino.mobile.api.models.booking.FlexLevel;

public class BookingAbstract {
    private String dnr;
    private String journeyId;
    private String originStationName;
    private String destinationStationName;
    private Date departureDateTime;
    private FlexLevel flexLevel;
    private List<String> tariffConditions;

    /**
     * Leaves every field null; the class has no setters.
     */
    public BookingAbstract() {
    }

    /**
     * Arguments put departure time before destination name, unlike the field order, so positional
     * callers must keep that sequence; the list is stored as passed.
     */
    public BookingAbstract(String dnr, String journeyId, String originStationName,
                           Date departureDateTime, String destinationStationName,
                           FlexLevel flexLevel, List<String> tariffConditions) {
        this.dnr = dnr;
        this.journeyId = journeyId;
        this.originStationName = originStationName;
        this.destinationStationName = destinationStationName;
        this.departureDateTime = departureDateTime;
        this.flexLevel = flexLevel;
        this.tariffConditions = tariffConditions;
    }

    public String getDnr() {
        return dnr;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getOriginStationName() {
        return originStationName;
    }

    public String getDestinationStationName() {
        return destinationStationName;
    }

    public Date getDepartureDateTime() {
        return departureDateTime;
    }

    public FlexLevel getFlexLevel() {
        return flexLevel;
    }

    public List<String> getTariffConditions() {
        return tariffConditions;
    }

    /**
     * Identity is dnr, both station names and departure time only: two abstracts differing just in
     * journeyId, flexLevel or tariffConditions are equal, and hashCode uses the same four fields
     * to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BookingAbstract that = (BookingAbstract) o;
        return Objects.equals(dnr, that.dnr) &&
                Objects.equals(originStationName, that.originStationName) &&
                Objects.equals(destinationStationName, that.destinationStationName) &&
                Objects.equals(departureDateTime, that.departureDateTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dnr, originStationName, destinationStationName, departureDateTime);
    }

    @Override
    public String toString() {
        // journeyId is left out of this text, while flex level and tariff conditions are printed.
        return "BookingAbstract{" +
                "dnr='" + dnr + '\'' +
                ", originStationName='" + originStationName + '\'' +
                ", destinationStationName='" + destinationStationName + '\'' +
                ", departureDateTime=" + departureDateTime +
                ", flexLevel=" + flexLevel +
                ", tariffConditions=" + tariffConditions +
                '}';
    }
}
