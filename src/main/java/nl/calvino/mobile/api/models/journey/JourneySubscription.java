/*
 * Holds one user's settings for monitoring a journey: the journey id and its reconstruction
 * context, a monitor toggle, three notification lead times and two further notification toggles.
 * Lead times use NOTIFICATIONS_OFF (-1) to mean disabled, and a new object starts with every lead
 * time off and every toggle false. clear and setDefaults overwrite the six settings in bulk while
 * leaving journeyId and reconCtx untouched, and isActive reports whether any of the six is still
 * on.
 */
package nl.calvino.mobile.api.models.journey;

import java.util.Objects;

/**
 * User-specified settings for journey monitor subscriptions.
 */
public class JourneySubscription {

    // We use this value as an indication that a notification time is disabled.
    public static final int NOTIFICATIONS_OFF = -1;

    /**
     * JourneyOption id.
     */
    private String journeyId;

    /**
     * JourneyOption reconstruction context.
     */
    private String reconCtx;

    /**
     * Toggles the <i>monitor</i>.
     */
    private boolean monitoringEnabled;

    /**
     * Departure <i>notification</i> lead time.
     *
     * Set to {@link #NOTIFICATIONS_OFF} to disable it.
     */
    private int departureNotificationLeadTime = NOTIFICATIONS_OFF;

    /**
     * Transfer <i>notification</i> lead time.
     *
     * Set to {@link #NOTIFICATIONS_OFF} to disable it.
     */
    private int transferNotificationLeadTime = NOTIFICATIONS_OFF;

    /**
     * Arrival <i>notification</i> lead time.
     *
     * Set to {@link #NOTIFICATIONS_OFF} to disable it.
     */
    private int arrivalNotificationLeadTime = NOTIFICATIONS_OFF;

    /**
     * Toggles the <i>Ready to Go</i> notification.
     */
    private boolean readyToGoEnabled;

    /**
     * Toggles the action perspective push notifications.
     */
    private boolean actionPerspectiveEnabled;

    /**
     * Leaves journeyId null; with all toggles false and every lead time at NOTIFICATIONS_OFF,
     * isActive returns false until something is switched on.
     */
    public JourneySubscription() {}

    public JourneySubscription(final String journeyId) {
        this.journeyId = journeyId;
    }

    /**
     * Deactivate all subscriptions and reset notification times.
     */
    public void clear() {
        // Afterwards isActive is false, since every toggle is false and each lead time is -1,
        // which fails its greater-than-zero check; journeyId and reconCtx are kept.
        monitoringEnabled =
                false;
        departureNotificationLeadTime =
                NOTIFICATIONS_OFF;
        transferNotificationLeadTime =
                NOTIFICATIONS_OFF;
        arrivalNotificationLeadTime =
                NOTIFICATIONS_OFF;
        readyToGoEnabled =
                false;
        actionPerspectiveEnabled =
                false;
    }

    /**
     * Reset activation state and notification times to factory settings.
     *
     * Note that all other parameters are left intact.
     */
    public void setDefaults() {
        monitoringEnabled = true;
        // Departure and arrival both get 10 while transfer stays off; no unit is stored with these
        // ints. Because monitoringEnabled becomes true, isActive returns true after this call.
        departureNotificationLeadTime = 10;
        transferNotificationLeadTime =
                NOTIFICATIONS_OFF;
        arrivalNotificationLeadTime = 10;
        readyToGoEnabled = false;
        actionPerspectiveEnabled = false;
    }

    public boolean isActive() {
        // A lead time counts only when strictly positive, so NOTIFICATIONS_OFF, 0 and any other
        // negative value a setter stored all leave it inactive. Example: everything off except an
        // arrival lead time of 5 gives true; the same with 0 gives false.
        return monitoringEnabled
                || departureNotificationLeadTime > 0
                || transferNotificationLeadTime > 0
                || arrivalNotificationLeadTime > 0
                || readyToGoEnabled
                || actionPerspectiveEnabled;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(final String journeyId) {
        this.journeyId = journeyId;
    }

    public String getReconCtx() {
        return reconCtx;
    }

    public void setReconCtx(final String reconCtx) {
        this.reconCtx = reconCtx;
    }

    public boolean isMonitoringEnabled() {
        return monitoringEnabled;
    }

    public void setMonitoringEnabled(final boolean monitoringEnabled) {
        this.monitoringEnabled = monitoringEnabled;
    }

    public int getDepartureNotificationLeadTime() {
        return departureNotificationLeadTime;
    }

    /**
     * Stores any int without checking it; pass NOTIFICATIONS_OFF to disable, since other negative
     * values are kept as given.
     */
    public void setDepartureNotificationLeadTime(final int departureNotificationLeadTime) {
        this.departureNotificationLeadTime = departureNotificationLeadTime;
    }

    public int getTransferNotificationLeadTime() {
        return transferNotificationLeadTime;
    }

    public void setTransferNotificationLeadTime(final int transferNotificationLeadTime) {
        this.transferNotificationLeadTime = transferNotificationLeadTime;
    }

    public int getArrivalNotificationLeadTime() {
        return arrivalNotificationLeadTime;
    }

    public void setArrivalNotificationLeadTime(final int arrivalNotificationLeadTime) {
        this.arrivalNotificationLeadTime = arrivalNotificationLeadTime;
    }

    public boolean isReadyToGoEnabled() {
        return readyToGoEnabled;
    }

    public void setReadyToGoEnabled(final boolean readyToGoEnabled) {
        this.readyToGoEnabled = readyToGoEnabled;
    }

    public boolean isActionPerspectiveEnabled() {
        return actionPerspectiveEnabled;
    }

    public void setActionPerspectiveEnabled(final boolean actionPerspectiveEnabled) {
        this.actionPerspectiveEnabled = actionPerspectiveEnabled;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final JourneySubscription that = (JourneySubscription) obj;
        // Compares all eight fields, the primitives first and the nullable strings last through
        // Objects.equals, so two subscriptions with null journey ids can still be equal.
        if (monitoringEnabled != that.monitoringEnabled) {
            return false;
        }
        if (departureNotificationLeadTime != that.departureNotificationLeadTime) {
            return false;
        }
        if (transferNotificationLeadTime != that.transferNotificationLeadTime) {
            return false;
        }
        if (arrivalNotificationLeadTime != that.arrivalNotificationLeadTime) {
            return false;
        }
        if (readyToGoEnabled != that.readyToGoEnabled) {
            return false;
        }
        if (actionPerspectiveEnabled != that.actionPerspectiveEnabled) {
            return false;
        }
        if (!Objects.equals(journeyId, that.journeyId)) {
            return false;
        }
        return Objects.equals(reconCtx, that.reconCtx);
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields as equals with the 31-multiplier scheme, booleans as 1 or
        // 0 and lead times as their raw values, so equal subscriptions share a hash.
        int result = journeyId != null ? journeyId.hashCode() : 0;
        result = 31 * result + (reconCtx != null ? reconCtx.hashCode() : 0);
        result = 31 * result + (monitoringEnabled ? 1 : 0);
        result = 31 * result + departureNotificationLeadTime;
        result = 31 * result + transferNotificationLeadTime;
        result = 31 * result + arrivalNotificationLeadTime;
        result = 31 * result + (readyToGoEnabled ? 1 : 0);
        result = 31 * result + (actionPerspectiveEnabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output opens with the label JourneyDeviceSubscription and lists all eight fields,
        // with the two strings in single quotes.
        return "JourneyDeviceSubscription{"
                + "journeyId='" + journeyId + '\''
                + ", reconCtx='" + reconCtx + '\''
                + ", monitoringEnabled=" + monitoringEnabled
                + ", departureNotificationLeadTime=" + departureNotificationLeadTime
                + ", transferNotificationLeadTime=" + transferNotificationLeadTime
                + ", arrivalNotificationLeadTime=" + arrivalNotificationLeadTime
                + ", readyToGoEnabled=" + readyToGoEnabled
                + ", actionPerspectiveEnabled=" + actionPerspectiveEnabled
                + '}';
    }
}
