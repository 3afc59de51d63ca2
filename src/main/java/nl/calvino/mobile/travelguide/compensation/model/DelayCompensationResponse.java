/*
 * Holds the compensation details returned by CompensationApi.getDelayCompensationDetails: the
 * compensation types offered, a delay code and the language, plus six fixed values. Jackson maps
 * each field by its upper-case @JsonProperty name, which applies to both reading and writing.
 */
package nl.calvino.mobile.travelguide.compensation.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DelayCompensationResponse {
    /**
     * Stays null when the response has no COMPENSATION_TYPE property, so callers must check for
     * null as well as for an empty list.
     */
    @JsonProperty("COMPENSATION_TYPE")
    private List<CompensationType> compensationTypes;

    @JsonProperty("DELAY_CODE")
    private String delayCode;

    /**
     * These six final fields have no setters and are compile-time constants, so their getters
     * return the same literals whatever the response JSON contains.
     */
    @JsonProperty("TRAJECT")
    private final String traject = "INT";

    @JsonProperty("REASON")
    private final String reason = "VERTRAGING";

    @JsonProperty("TICKET")
    private final String ticket = "MOBILE";

    @JsonProperty("SOURCE_CODE")
    private final String sourceCode = "NSI_APP";

    @JsonProperty("SUBSCRIBE_SOURCE")
    private final String subscribeSource = "GTBV";

    @JsonProperty("NIEUWSBRIEF")
    private final String nieuwsbrief = "N";

    @JsonProperty("LANG")
    private String language;

    public DelayCompensationResponse() {
    }

    /**
     * Sets only language; the other non-final fields, delayCode and compensationTypes, start null.
     */
    public DelayCompensationResponse(String language) {
        this.language = language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDelayCode(String delayCode) {
        this.delayCode = delayCode;
    }

    public void setCompensationTypes(List<CompensationType> compensationTypes) {
        this.compensationTypes = compensationTypes;
    }

    public String getLanguage() {
        return language;
    }

    public String getDelayCode() {
        return delayCode;
    }

    public String getReason() {
        return reason;
    }

    public List<CompensationType> getCompensationTypes() {
        return compensationTypes;
    }

    public String getNieuwsbrief() {
        return nieuwsbrief;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getSubscribeSource() {
        return subscribeSource;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTraject() {
        return traject;
    }
}
