/*
 * Carries the form data of a delay-compensation claim, sent as the body of
 * CompensationApi.postDelayCompensation. Three fields are fixed literals and carrier starts at a
 * default. Every other field is a plain string that stays null until its setter is called, and
 * nothing is checked, trimmed or derived between fields. Jackson builds and reads it through the
 * public no-argument constructor, getters and setters.
 */
package nl.calvino.mobile.travelguide.compensation.model;

import com.fasterxml.jackson.annotation.JsonAlias;

public class DelayCompensationRequest {
    /**
     * ticket, traject and reason are final, set from string literals and have no setters, so every
     * request carries these three values; as compile-time constants their getters return the
     * literals even if a reader sets the fields reflectively.
     */
    @JsonAlias("TICKET")
    private final String ticket = "MOBILE";

    @JsonAlias("TRAJECT")
    private final String traject = "INT";

    @JsonAlias("REASON")
    private final String reason = "VERTRAGING";

    /**
     * A single string here, whereas DelayCompensationResponse reads a list of CompensationType
     * under the same COMPENSATION_TYPE name.
     */
    @JsonAlias("COMPENSATION_TYPE")
    private String compensationType;

    @JsonAlias("DNR_ID")
    private String dnr;

    /**
     * delayCode and vertraging are separate fields set independently; neither is derived from the
     * other in this class.
     */
    @JsonAlias("DELAY_CODE")
    private String delayCode;

    @JsonAlias("VERTRAGING")
    private String vertraging;

    @JsonAlias("INITIALS")
    private String initials;

    @JsonAlias("NAME_PREFIX")
    private String namePrefix;

    @JsonAlias("LAST_NAME")
    private String lastname;

    @JsonAlias("FIRST_NAME")
    private String firstname;

    @JsonAlias("COUNTRY_CODE")
    private String countryCode;

    @JsonAlias("MAIL")
    private String mail;

    @JsonAlias("NAME")
    private String name;

    @JsonAlias("NIEUWSBRIEF")
    private String nieuwsbrief;

    @JsonAlias("POSTAL_CODE")
    private String postalCode;

    @JsonAlias("HOUSE_NR_EXT")
    private String houseNrExt;

    @JsonAlias("DEPARTURE_DATE")
    private String departureDate;

    @JsonAlias("BANK_ACCOUNT_NAME")
    private String bankAccountName;

    @JsonAlias("IBAN")
    private String iban;

    @JsonAlias("STATION_DEPARTURE")
    private String stationDeparture;

    @JsonAlias("STATION_DESTINATION")
    private String stationDestination;

    @JsonAlias("HOUSE_NR")
    private String houseNr;

    @JsonAlias("STREET")
    private String street;

    @JsonAlias("CITY")
    private String city;

    @JsonAlias("GENDER")
    private String gender;

    /**
     * Hour and minutes are two separate strings with no range check, so a departure at 9:05 must
     * be supplied through two setter calls.
     */
    @JsonAlias("PLANNED_DEPARTURE_HOUR")
    private String plannedDepartureHour;

    @JsonAlias("PLANNED_DEPARTURE_MINUTES")
    private String plannedDepartureMinutes;

    @JsonAlias("LANG")
    private String lang;

    /**
     * The three address lines sit beside street, houseNr, houseNrExt, postalCode and city; the
     * class neither requires one form nor checks that they agree.
     */
    @JsonAlias("ADDRESS_LINE_1")
    private String addressline1;

    @JsonAlias("ADDRESS_LINE_2")
    private String addressline2;

    @JsonAlias("ADDRESS_LINE_3")
    private String addressline3;

    /**
     * Unlike the fixed fields, carrier is mutable: it starts as "ICE", a CARRIER value in incoming
     * JSON or setCarrier replaces it, and setCarrier(null) leaves it null rather than restoring
     * the default.
     */
    @JsonAlias("CARRIER")
    private String carrier = "ICE";

    /**
     * The explicit no-argument constructor lets Jackson create the object before filling it
     * through setters; it sets nothing beyond the field initializers.
     */
    public DelayCompensationRequest() {
    }

    /**
     * Getters return the stored value unchanged, so any field never set comes back null, apart
     * from the three fixed fields and carrier.
     */
    public String getReason() {
        return reason;
    }

    public String getMail() {
        return mail;
    }

    public String getName() {
        return name;
    }

    public String getInitials() {
        return initials;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTraject() {
        return traject;
    }

    public String getStationDeparture() {
        return stationDeparture;
    }

    public String getStationDestination() {
        return stationDestination;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getPlannedDepartureHour() {
        return plannedDepartureHour;
    }

    public String getPlannedDepartureMinutes() {
        return plannedDepartureMinutes;
    }

    public String getVertraging() {
        return vertraging;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getHouseNr() {
        return houseNr;
    }

    public String getHouseNrExt() {
        return houseNrExt;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getIban() {
        return iban;
    }

    public String getDnr() {
        return dnr;
    }

    public String getNieuwsbrief() {
        return nieuwsbrief;
    }

    public String getDelayCode() {
        return delayCode;
    }

    public String getGender() {
        return gender;
    }

    public String getAddressline1() {
        return addressline1;
    }

    public String getAddressline2() {
        return addressline2;
    }

    public String getAddressline3() {
        return addressline3;
    }

    public String getLang() {
        return lang;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCompensationType() {
        return compensationType;
    }

    /**
     * Setters store the argument as given, including null or empty strings, and overwrite any
     * earlier value; e-mail, IBAN, postal code and date formats are not checked.
     */
    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setStationDeparture(String stationDeparture) {
        this.stationDeparture = stationDeparture;
    }

    public void setStationDestination(String stationDestination) {
        this.stationDestination = stationDestination;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setPlannedDepartureHour(String plannedDepartureHour) {
        this.plannedDepartureHour = plannedDepartureHour;
    }

    public void setPlannedDepartureMinutes(String plannedDepartureMinutes) {
        this.plannedDepartureMinutes = plannedDepartureMinutes;
    }

    public void setVertraging(String vertraging) {
        this.vertraging = vertraging;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setHouseNr(String houseNr) {
        this.houseNr = houseNr;
    }

    public void setHouseNrExt(String houseNrExt) {
        this.houseNrExt = houseNrExt;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setDnr(String dnr) {
        this.dnr = dnr;
    }

    /**
     * The parameter is named newsletter but it writes the nieuwsbrief field, which getNieuwsbrief
     * and the NIEUWSBRIEF alias refer to.
     */
    public void setNieuwsbrief(String newsletter) {
        this.nieuwsbrief = newsletter;
    }

    public void setDelayCode(String delayCode) {
        this.delayCode = delayCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAddressline1(String addressline1) {
        this.addressline1 = addressline1;
    }

    public void setAddressline2(String addressline2) {
        this.addressline2 = addressline2;
    }

    public void setAddressline3(String addressline3) {
        this.addressline3 = addressline3;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setCompensationType(String compensationType) {
        this.compensationType = compensationType;
    }
}
