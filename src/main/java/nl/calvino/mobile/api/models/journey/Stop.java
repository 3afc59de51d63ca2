/*
 * Models one stop of a journey for JSON mapping through Jackson: its location, departure and
 * arrival times both as Date values and as timestamp strings, platform data, status, stop type, a
 * cancellation flag and delays. Every field starts null and has a fluent method that sets it and
 * returns this for chaining, besides a bean getter and setter. A few helpers turn the nullable
 * fields into plain booleans, and equals, hashCode and toString all cover the same twelve fields.
 */
package nl.calvino.mobile.api.models.journey;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import nl.calvino.mobile.util.DateUtil;

public class Stop implements Serializable {

    /**
     * A delay must exceed this value to count, so 0 or a negative delay reads as no delay in
     * hasDepartureDelay and hasArrivalDelay.
     */
    private static final int DELAY_THRESHOLD = 0;

    @JsonProperty("location")
    private Location location = null;

    /**
     * The Date fields use a pattern without a zone offset, while the pattern on the timestamp
     * strings ends in Z for one.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss")
    @JsonProperty("departureTime")
    private Date departureTime = null;

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    @JsonProperty("departureTimestamp")
    private String departureTimestamp = null;

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss")
    @JsonProperty("arrivalTime")
    private Date arrivalTime = null;

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    @JsonProperty("arrivalTimestamp")
    private String arrivalTimestamp = null;

    @JsonProperty("platform")
    private String platform = null;

    @JsonProperty("platformChanged")
    private Boolean platformChanged = null;

    public enum StatusEnum {
        /**
         * Each constant's value equals its name, so toString gives the same text as name().
         */
        PROGNOSED("PROGNOSED"), CORRECTED("CORRECTED"), CALCULATED("CALCULATED");

        private String value;

        StatusEnum(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    @JsonProperty("status")
    private StatusEnum status = null;

    public enum TypeEnum {
        /**
         * As with StatusEnum, toString returns the constant's own name.
         */
        ORIGIN("ORIGIN"), DESTINATION("DESTINATION"), STOP("STOP");

        private String value;

        TypeEnum(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    @JsonProperty("type")
    private TypeEnum type = null;

    @JsonProperty("cancelled")
    private Boolean cancelled = null;

    /**
     * The delays are plain nullable integers with no unit stored alongside them.
     */
    @JsonProperty("arrivalDelay")
    private Integer arrivalDelay = null;

    @JsonProperty("departureDelay")
    private Integer departureDelay = null;


    /**
     * Fluent form of setLocation: stores the value and returns this, so calls chain as new
     * Stop().location(l).platform("5").
     */
    public Stop location(final Location location) {
        this.location = location;
        return this;
    }

    /**
     * Get location
     * @return location
     **/
    public Location getLocation() {
        return location;
    }

    public void setLocation(final Location location) {
        this.location = location;
    }

    public Stop departureTime(final Date departureTime) {
        this.departureTime = departureTime;
        return this;
    }

    /**
     * Get departureTime
     * @return departureTime
     **/
    public Date getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(final Date departureTime) {
        this.departureTime = departureTime;
    }

    public Stop departureTimestamp(final String departureTimestamp) {
        this.departureTimestamp = departureTimestamp;
        return this;
    }

    /**
     * Get departureTimestamp
     * @return departureTimestamp
     **/
    public String getDepartureTimestamp() {
        return departureTimestamp;
    }

    public void setDepartureTimestamp(final String departureTimestamp) {
        this.departureTimestamp = departureTimestamp;
    }

    public Stop arrivalTime(final Date arrivalTime) {
        this.arrivalTime = arrivalTime;
        return this;
    }

    /**
     * Get arrivalTime
     * @return arrivalTime
     **/
    public Date getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(final Date arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public Stop arrivalTimestamp(final String arrivalTimestamp) {
        this.arrivalTimestamp = arrivalTimestamp;
        return this;
    }

    /**
     * Get arrivalTimestamp
     * @return arrivalTimestamp
     **/
    public String getArrivalTimestamp() {
        return arrivalTimestamp;
    }

    public void setArrivalTimestamp(final String arrivalTimestamp) {
        this.arrivalTimestamp = arrivalTimestamp;
    }

    public Stop platform(final String platform) {
        this.platform = platform;
        return this;
    }

    /**
     * Get platform
     * @return platform
     **/
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public Stop platformChanged(final Boolean platformChanged) {
        this.platformChanged = platformChanged;
        return this;
    }

    /**
     * Get platformChanged
     * @return platformChanged
     **/
    public Boolean isPlatformChanged() {
        // Returns the wrapper, which is null when unset, as is isCancelled; unboxing either
        // directly, for example in an if, throws NullPointerException.
        return platformChanged;
    }

    public void setPlatformChanged(final Boolean platformChanged) {
        this.platformChanged = platformChanged;
    }

    public Stop status(final StatusEnum status) {
        this.status = status;
        return this;
    }

    /**
     * Get status
     * @return status
     **/
    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(final StatusEnum status) {
        this.status = status;
    }

    public Stop type(final TypeEnum type) {
        this.type = type;
        return this;
    }

    /**
     * Get type
     * @return type
     **/
    public TypeEnum getType() {
        return type;
    }

    public void setType(final TypeEnum type) {
        this.type = type;
    }

    public Stop cancelled(final Boolean cancelled) {
        this.cancelled = cancelled;
        return this;
    }

    /**
     * Get cancelled
     * @return cancelled
     **/
    public Boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(final Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public Stop arrivalDelay(final Integer arrivalDelay) {
        this.arrivalDelay = arrivalDelay;
        return this;
    }

    /**
     * Get arrivalDelay
     * @return arrivalDelay
     **/
    public Integer getArrivalDelay() {
        return arrivalDelay;
    }

    public void setArrivalDelay(final Integer arrivalDelay) {
        this.arrivalDelay = arrivalDelay;
    }

    public Stop departureDelay(final Integer departureDelay) {
        this.departureDelay = departureDelay;
        return this;
    }

    /**
     * Get departureDelay
     * @return departureDelay
     **/
    public Integer getDepartureDelay() {
        return departureDelay;
    }

    public void setDepartureDelay(final Integer departureDelay) {
        this.departureDelay = departureDelay;
    }

    /**
     * Asserts whether both stops are at the same station.
     *
     * @return {@code false} whenever either of the stops has no location.
     */
    public boolean isSameStation(final Stop other) {
        // This stop's location is checked before other is touched, so a null other yields false
        // when this stop has no location but a NullPointerException otherwise.
        final Location thisLocation = getLocation();
        if (thisLocation == null) {
            return false;
        }

        final String thisBeneCode = thisLocation.getBeneCode();

        final Location otherLocation = other.getLocation();
        if (otherLocation == null) {
            return false;
        }

        final String otherBeneCode = otherLocation.getBeneCode();

        // Only non-null bene codes can match: a null code on either side gives false, so two stops
        // that both lack a code are never the same station. Example: both codes "ABC" gives true.
        return thisBeneCode != null && thisBeneCode.equals(otherBeneCode);
    }

    /**
     * Shorthand for {@link #getPlatform()} null-checks.
     */
    public boolean hasPlatform() {
        // A platform of only spaces is not empty and so counts as present; null and "" do not.
        return getPlatform() != null && !getPlatform().isEmpty();
    }

    /**
     * Shorthand for {@link #getDepartureDelay()} null-checks.
     */
    public boolean hasDepartureDelay() {
        final Integer departureDelay = getDepartureDelay();
        // Example: a departure delay of 3 gives true, while 0, -2 or null give false.
        return departureDelay != null && departureDelay > DELAY_THRESHOLD;
    }

    /**
     * Shorthand for {@link #getArrivalDelay()} null-checks.
     */
    public boolean hasArrivalDelay() {
        final Integer arrivalDelay = getArrivalDelay();
        // Same rule as hasDepartureDelay, applied to the arrival delay.
        return arrivalDelay != null && arrivalDelay > DELAY_THRESHOLD;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Stop stop = (Stop) o;
        // Compares all twelve fields null-safely with Objects.equals, location through Location's
        // own equals; hashCode below hashes the same fields in the same order, so equal stops hash
        // alike.
        return Objects.equals(location, stop.location) &&
                Objects.equals(departureTime, stop.departureTime) &&
                Objects.equals(departureTimestamp, stop.departureTimestamp) &&
                Objects.equals(arrivalTime, stop.arrivalTime) &&
                Objects.equals(arrivalTimestamp, stop.arrivalTimestamp) &&
                Objects.equals(platform, stop.platform) &&
                Objects.equals(platformChanged, stop.platformChanged) &&
                Objects.equals(status, stop.status) &&
                Objects.equals(type, stop.type) &&
                Objects.equals(cancelled, stop.cancelled) &&
                Objects.equals(arrivalDelay, stop.arrivalDelay) &&
                Objects.equals(departureDelay, stop.departureDelay);
    }

    @Override
    public int hashCode() {

        return Objects.hash(location, departureTime, departureTimestamp, arrivalTime,
                arrivalTimestamp, platform, platformChanged, status, type, cancelled, arrivalDelay,
                departureDelay);
    }


    @Override
    public String toString() {
        // Builds a block that opens with "class Stop {", puts each field on its own indented line
        // and closes with "}".
        StringBuilder sb = new StringBuilder();
        sb.append("class Stop {\n");

        sb.append("    location: ").append(toIndentedString(location)).append("\n");
        // The dates go through DateUtil.localDateToString instead of Date.toString, and the result
        // still passes through toIndentedString.
        sb.append("    departureTime: ")
                .append(toIndentedString(DateUtil.localDateToString(departureTime))).append("\n");
        sb.append("    departureTimestamp: ").append(toIndentedString(departureTimestamp))
                .append("\n");
        sb.append("    arrivalTime: ")
                .append(toIndentedString(DateUtil.localDateToString(arrivalTime))).append("\n");
        sb.append("    arrivalTimestamp: ").append(toIndentedString(arrivalTimestamp)).append("\n");
        sb.append("    platform: ").append(toIndentedString(platform)).append("\n");
        sb.append("    platformChanged: ").append(toIndentedString(platformChanged)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    cancelled: ").append(toIndentedString(cancelled)).append("\n");
        sb.append("    arrivalDelay: ").append(toIndentedString(arrivalDelay)).append("\n");
        sb.append("    departureDelay: ").append(toIndentedString(departureDelay)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(final Object o) {
        if (o == null) {
            return "null";
        }
        // Indents nested multi-line values by adding four spaces after each newline, so "a\nb"
        // becomes "a\n    b" and sits one level under its field name; null prints as the word
        // null.
        return o.toString().replace("\n", "\n    ");
    }
}
