/*
 * A mutable bean of six String fields with a plain getter and setter each. Nothing is checked,
 * trimmed or formatted here, and any field left unset stays null in the body. Callers must
 * therefore fill every value in the form the receiving service expects.
 */
package nl.dortaren.travelplanner.planatrip.connections.requests;

/**
 * JSON body of the booking-alert campaign sign-up.
 */
public class BookingAlertBody {
    /**
     * Kept as a String, so the caller must format the date before setting it.
     */
    private String reisHeenDt;
    private String beneCodeVertrek;
    private String beneCodeAankomst;
    private String stationsnaamVertrek;
    private String stationsnaamAankomst;
    /**
     * Stored exactly as given; this class does no address check.
     */
    private String mail;

    public String getReisHeenDt() { return reisHeenDt; }
    public void setReisHeenDt(String reisHeenDt) { this.reisHeenDt = reisHeenDt; }
    public String getBeneCodeVertrek() { return beneCodeVertrek; }
    public void setBeneCodeVertrek(String beneCodeVertrek) { this.beneCodeVertrek = beneCodeVertrek; }
    public String getBeneCodeAankomst() { return beneCodeAankomst; }
    public void setBeneCodeAankomst(String beneCodeAankomst) { this.beneCodeAankomst = beneCodeAankomst; }
    public String getStationsnaamVertrek() { return stationsnaamVertrek; }
    public void setStationsnaamVertrek(String stationsnaamVertrek) { this.stationsnaamVertrek = stationsnaamVertrek; }
    public String getStationsnaamAankomst() { return stationsnaamAankomst; }
    public void setStationsnaamAankomst(String stationsnaamAankomst) { this.stationsnaamAankomst = stationsnaamAankomst; }
    public String getMail() { return mail; }
    public void setMail(String mail) { this.mail = mail; }
}
