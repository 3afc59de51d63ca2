/*
 * Persists the current travel request and travel advice as Gson JSON, the selected trip as its
 * getCtxRecon() string, and the sort order for connections. Getters rebuild objects from the
 * stored JSON. The selected trip is found again by scanning the stored advice's trips for a
 * matching string, so trip lookups depend on an advice having been saved. doOnTravelRequest is the
 * read-modify-write path for the request.
 */
package nl.dortaren.travelplanner.configuration;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar.FareCalendarSortOrder;
import nl.dortaren.travelplanner.util.Consumer;
import nl.calvino.logger.LogUtil;

public class TravelAdvicePreferences extends AbstractPreferences {
    private static final String TAG = TravelAdvicePreferences.class.getSimpleName();

    private static final String TRAVEL_ADVICE = "ravelAdvice";
    private static final String TRAVEL_REQUEST = "travelRequest";
    private static final String CONNECTIONS_SORTING = "connections_sorting";
    private static final String TRIP = "trip";

    public static void setTravelRequest(final TravelRequest travelRequest) {

        final String travelRequestJson = new Gson().toJson(travelRequest);

        LogUtil.d(TAG, "saving travel request " + travelRequestJson);

        final SharedPreferences.Editor sharedPrefsEdit = get().edit();
        sharedPrefsEdit.putString(TRAVEL_REQUEST, travelRequestJson);
        sharedPrefsEdit.apply();
    }

    /**
     * Never returns null: when nothing is stored, or the stored string parses to null (as Gson
     * does for an empty string), a fresh TravelRequest is returned instead.
     */
    public static TravelRequest getTravelRequest() {
        TravelRequest travelRequest = null;

        if (get().contains(TRAVEL_REQUEST)) {
            final String travelRequestJson = get().getString(TRAVEL_REQUEST, "");
            LogUtil.d(TAG, "Getting travelrequest: " + travelRequestJson);
            travelRequest = new Gson().fromJson(travelRequestJson, TravelRequest.class);
        }

        if (travelRequest == null) {
            travelRequest = new TravelRequest();
        }

        return travelRequest;
    }

    /**
     * The consumer changes the loaded instance in place, and that same instance is then saved.
     * This means only in-place changes persist; a reference reassigned inside the consumer is
     * lost.
     */
    public static void doOnTravelRequest(Consumer<TravelRequest> travelRequest) {
        final TravelRequest travelRequestInstance = getTravelRequest();
        travelRequest.accept(travelRequestInstance);
        setTravelRequest(travelRequestInstance);
    }

    public static void setTravelAdvice(final TravelAdvice travelAdvice) {

        final String travelAdviceJson = new Gson().toJson(travelAdvice);

        LogUtil.d(TAG, "saving travel advice " + travelAdviceJson);

        final SharedPreferences.Editor sharedPrefsEdit = get().edit();
        sharedPrefsEdit.putString(TRAVEL_ADVICE, travelAdviceJson);
        sharedPrefsEdit.apply();
    }

    /**
     * Returns null when no advice has been stored, unlike getTravelRequest.
     */
    public static TravelAdvice getTravelAdvice() {
        TravelAdvice advice = null;

        if (get().contains(TRAVEL_ADVICE)) {
            final String adviceJson = get().getString(TRAVEL_ADVICE, "");
            LogUtil.d(TAG, "Getting travel advice: " + adviceJson);
            advice = new Gson().fromJson(adviceJson, TravelAdvice.class);
        }


        return advice;
    }

    /**
     * Only the trip's getCtxRecon() string is stored, not the trip, so the trip can later be found
     * only in the advice saved at that time.
     */
    public static void setTrip(final Trip trip) {

        LogUtil.d(TAG, "saving trip " + trip.getCtxRecon());

        final SharedPreferences.Editor sharedPrefsEdit = get().edit();
        sharedPrefsEdit.putString(TRIP, trip.getCtxRecon());
        sharedPrefsEdit.apply();
    }

    /**
     * Assumes an advice is stored whenever a trip is, since getTravelAdvice() is used without a
     * null check. Example: trips "a", "b", "c" with stored "b" give 1, while stored "z" or no
     * stored trip gives the default 0.
     */
    public static int getTripIndex() {

        if (get().contains(TRIP)) {
            final String tripReference = get().getString(TRIP, "");
            LogUtil.d(TAG, "Getting trip index: " + tripReference);
            final List<Trip> tripList = getTravelAdvice().getTrips();
            for (int index = 0; index < tripList.size(); index++) {
                if (tripList.get(index).getCtxRecon().equals(tripReference)) {
                    return index;
                }
            }
        }
        // index 0 is the default;
        return 0;
    }

    /**
     * Same scan as getTripIndex, but no match gives null instead of falling back to the first
     * trip.
     */
    public static Trip getTrip() {

        if (get().contains(TRIP)) {
            final String tripReference = get().getString(TRIP, "");
            LogUtil.d(TAG, "Getting trip: " + tripReference);
            final List<Trip> tripList = getTravelAdvice().getTrips();
            for (int index = 0; index < tripList.size(); index++) {
                if (tripList.get(index).getCtxRecon().equals(tripReference)) {
                    return tripList.get(index);
                }
            }
        }
        return null;
    }

    /**
     * Because getTripIndex falls back to 0, this returns the first trip when the stored one is not
     * found. With an empty trip list, index 0 fails the range check and null is returned.
     */
    public static Trip getCurrentTrip() {
        final TravelAdvice travelAdvice = getTravelAdvice();
        if (travelAdvice == null) {
            return null;
        }
        final List<Trip> tripList = travelAdvice.getTrips();
        final int index = getTripIndex();

        if ((index < 0) || (index >= tripList.size())){
            return null;
        }

       return tripList.get(index);
    }

    /**
     * Stored by enum constant name so that valueOf can restore it.
     */
    public static void setConnectionsSortOrder(FareCalendarSortOrder fareCalendarSortOrder) {
        SharedPreferences.Editor editor = get().edit();
        editor.putString(CONNECTIONS_SORTING, fareCalendarSortOrder.name());
        editor.apply();
    }

    /**
     * Falls back to DATE when nothing is stored. A stored name that matches no constant makes
     * valueOf throw IllegalArgumentException.
     */
    public static FareCalendarSortOrder getConnectionsSortOrder() {
        return FareCalendarSortOrder.valueOf(get()
                .getString(CONNECTIONS_SORTING, FareCalendarSortOrder.DATE.name()));

    }
}
