/*
 * Gson request body for a delay compensation claim, filled once from the form's GtbvInformation
 * and sent as JSON by the POST endpoint. The JSON field names come from the SerializedName keys,
 * not the Java names. The constructor fixes trip type, ticket and reason, derives the salutation,
 * gender and formatted dates, and picks one of two address shapes by country code.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform.requests;

import com.google.gson.annotations.SerializedName;

import nl.dortaren.travelplanner.configuration.Preferences;

@SuppressWarnings("UnusedDeclaration")
public class GtbvBody {

    @SerializedName("TICKET")
    private final String ticket;
    @SerializedName("TRAJECT")
    private final String traject;
    @SerializedName("REASON")
    private final String reason;
    /**
     * The constructor always replaces this default with the form's carrier.
     */
    @SerializedName("CARRIER")
    private String carrier = "ICE";
    @SerializedName("MAIL")
    private String mail;
    @SerializedName("LANG")
    private String lang;
    @SerializedName("NAME")
    private String name;
    @SerializedName("STATION_DEPARTURE")
    private String stationDeparture;
    @SerializedName("STATION_DESTINATION")
    private String stationDestination;
    @SerializedName("DEPARTURE_DATE")
    private String departureDate;
    @SerializedName("PLANNED_DEPARTURE_HOUR")
    private String plannedDepartureHour;
    @SerializedName("PLANNED_DEPARTURE_MINUTES")
    private String plannedDepartureMinutes;
    @SerializedName("VERTRAGING")
    private String vertraging;
    @SerializedName("DELAY_CODE")
    private String delayCode;
    @SerializedName("DNR_ID")
    private String dnr;
    @SerializedName("NIEUWSBRIEF")
    private String nieuwsbrief;
    @SerializedName("GENDER")
    private String gender;
    @SerializedName("FIRST_NAME")
    private String firstname;
    @SerializedName("LAST_NAME")
    private String lastname;
    @SerializedName("COUNTRY_CODE")
    private String countryCode;
    @SerializedName("POSTAL_CODE")
    private String postalCode;
    @SerializedName("HOUSE_NR")
    private String houseNr;
    @SerializedName("HOUSE_NR_EXT")
    private String houseNrExt;
    @SerializedName("STREET")
    private String street;
    @SerializedName("CITY")
    private String city;
    @SerializedName("ADDRESS_LINE_1")
    private String addressline1;
    @SerializedName("ADDRESS_LINE_2")
    private String addressline2;
    @SerializedName("ADDRESS_LINE_3")
    private String addressline3;
    @SerializedName("BANK_ACCOUNT_NAME")
    private String bankAccountName;
    @SerializedName("IBAN")
    private String iban;
    @SerializedName("INITIALS")
    private String initials;
    @SerializedName("NAME_PREFIX")
    private String namePrefix;
    @SerializedName("COMPENSATION_TYPE")
    private String compensationType;

    public GtbvBody(GtbvInformation gtbv) {
        traject = "INT";
        ticket = "MOBILE";
        reason = "VERTRAGING";
        mail = gtbv.getMail();
        // Upper-cased here, so a language code of nl is sent as NL; the check below ignores case
        // anyway.
        lang = Preferences.getLanguageCode().toUpperCase();
        if (lang.equalsIgnoreCase("nl")) {
            // Sex code 1 gives the female salutation and any other value the male one; with lang
            // NL, sex 1, first name X and surname Y, name becomes Mevr. X Y.
            name = (gtbv.getSex() == 1)
                    ? "Mevr. "
                    : "Dhr. ";
        } else {
            name = (gtbv.getSex() == 1)
                    ? "Ms. "
                    : "Mr. ";
        }
        name += gtbv.getFirstname() + " " + gtbv.getSurename();
        stationDeparture = gtbv.getStationDeparture();
        stationDestination = gtbv.getStationDestination();
        // The pattern strings are interpreted by the departure date's own format method; the date
        // field carries a fixed 00:00 time, and the hour and minutes are sent separately.
        departureDate = gtbv.getDepartureDate().format("DD/MM/YYYY 00:00");
        plannedDepartureHour = gtbv.getDepartureDate().format("hh");
        plannedDepartureMinutes = gtbv.getDepartureDate().format("mm");
        carrier = gtbv.getCarrier();
        delayCode = gtbv.getDelay();
        dnr = gtbv.getDnr();
        // Same sex rule as the salutation: 1 maps to V, anything else to M.
        gender = (gtbv.getSex() == 1)
                ? "V"
                : "M";
        firstname = gtbv.getFirstname();
        lastname = gtbv.getSurename();
        // Country code 0 sends NL with structured street address fields; any other value sends BU
        // with three free address lines. The other group stays null, and Gson leaves null fields
        // out of the JSON by default.
        if (gtbv.getCountryCode() == 0) {
            countryCode = "NL";
            postalCode = gtbv.getPostalCode();
            houseNr = gtbv.getHouseNr();
            houseNrExt = gtbv.getHouseNrExt();
            street = gtbv.getStreet();
            city = gtbv.getCity();
        } else {
            countryCode = "BU";
            addressline1 = gtbv.getAddress1();
            addressline2 = gtbv.getAddress2();
            addressline3 = gtbv.getAddress3();
        }
        bankAccountName = gtbv.getBankAccountName();
        iban = gtbv.getIban();
        initials = gtbv.getInitials();
        namePrefix = gtbv.getNamePrefix();
        compensationType = gtbv.getCompensationType();
    }

}
