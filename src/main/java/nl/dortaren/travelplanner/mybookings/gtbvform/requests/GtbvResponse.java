/*
 * Gson model of the compensation lookup response; fields are filled only from matching JSON keys
 * and stay null when a key is absent. COMPENSATION_TYPE arrives as an array mapped to a list of
 * Compensation entries, which its getter returns without copying.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GtbvResponse {

    @SerializedName("TRAJECT")
    private String traject;

    @SerializedName("REASON")
    private String reason;

    @SerializedName("TICKET")
    private String ticket;

    @SerializedName("LANG")
    private String lang;

    @SerializedName("DELAY_CODE")
    private String delayCode;

    @SerializedName("COMPENSATION_TYPE")
    private List<Compensation> compensationType;

    public String getTraject() {
        return traject;
    }

    public String getReason() {
        return reason;
    }

    public String getTicket() {
        return ticket;
    }

    public String getLang() {
        return lang;
    }

    public String getDelayCode() {
        return delayCode;
    }

    public List<Compensation> getCompensationType() {
        return compensationType;
    }
}
