/*
 * Keeps the currently selected journey, leg, record and ticket in shared preferences as JSON, one
 * key each, so they persist beyond the current process. Each setter serialises its object with a
 * Gson that handles date4j DateTime through a registered adapter, logs the JSON and writes it with
 * apply. Each getter returns null when its key is absent and otherwise parses the stored JSON back
 * into its type.
 */
package nl.dortaren.travelplanner.configuration;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hirondelle.date4j.DateTime;

import nl.dortaren.travelplanner.domain.bookings.Journey;
import nl.dortaren.travelplanner.domain.bookings.Record;
import nl.dortaren.travelplanner.domain.bookings.Ticket;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.util.gson.DateTimeSerializerDeserializer;
import nl.calvino.logger.LogUtil;

public class BookingsPreferences extends AbstractPreferences {

    private static final String TAG = BookingsPreferences.class.getSimpleName();

    /**
     * Changing one of these key values leaves data saved under the old key unread.
     */
    public static final String SELECTED_JOURNEY = "journey";
    public static final String SELECTED_LEG = "leg";
    public static final String SELECTED_RECORD = "record";
    public static final String SELECTED_TICKET = "ticket";

    public static void setJourney(Journey journey) {
        // A null journey serialises to the JSON text null, which is stored and later parsed back
        // to null.
        String json = getGson().toJson(journey);
        LogUtil.d(TAG, "saving selected journey " + json);
        final SharedPreferences.Editor editor = get().edit();
        editor.putString(SELECTED_JOURNEY, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getJourney already sees the new value.
        editor.apply();
    }

    public static Journey getJourney() {
        Journey journey = null;
        // The contains check makes an absent key return null without parsing anything.
        if (get().contains(SELECTED_JOURNEY)) {
            String json = get().getString(SELECTED_JOURNEY, "");
            LogUtil.d(TAG, "Getting selected journey: " + json);
            // Gson throws JsonSyntaxException on malformed stored JSON, and nothing here catches
            // it.
            journey = getGson().fromJson(json, Journey.class);
        }
        return journey;
    }

    public static void setLeg(Leg leg) {
        String json = getGson().toJson(leg);
        LogUtil.d(TAG, "saving selected leg " + json);
        final SharedPreferences.Editor editor = get().edit();
        editor.putString(SELECTED_LEG, json);
        editor.apply();
    }

    public static Leg getLeg() {
        Leg leg = null;
        if (get().contains(SELECTED_LEG)) {
            String json = get().getString(SELECTED_LEG, "");
            LogUtil.d(TAG, "Getting selected leg: " + json);
            leg = getGson().fromJson(json, Leg.class);
        }
        return leg;
    }

    public static void setRecord(Record record) {
        String json = getGson().toJson(record);
        LogUtil.d(TAG, "saving selected record " + json);
        final SharedPreferences.Editor editor = get().edit();
        editor.putString(SELECTED_RECORD, json);
        editor.apply();
    }

    public static Record getRecord() {
        Record record = null;
        if (get().contains(SELECTED_RECORD)) {
            String json = get().getString(SELECTED_RECORD, "");
            LogUtil.d(TAG, "Getting selected record: " + json);
            record = getGson().fromJson(json, Record.class);
        }
        return record;
    }

    public static void setTicket(Ticket ticket) {
        String json = getGson().toJson(ticket);
        LogUtil.d(TAG, "saving selected ticket " + json);
        final SharedPreferences.Editor editor = get().edit();
        editor.putString(SELECTED_TICKET, json);
        editor.apply();
    }

    public static Ticket getTicket() {
        Ticket ticket = null;
        if (get().contains(SELECTED_TICKET)) {
            String json = get().getString(SELECTED_TICKET, "");
            LogUtil.d(TAG, "Getting selected ticket: " + json);
            ticket = getGson().fromJson(json, Ticket.class);
        }
        return ticket;
    }

    /**
     * A new Gson is built on every call. Setters and getters must share this same DateTime adapter
     * so that DateTime fields written by toJson can be read back by fromJson.
     */
    private static Gson getGson() {
        DateTimeSerializerDeserializer deserializer = new DateTimeSerializerDeserializer();
        return new GsonBuilder().registerTypeAdapter(DateTime.class, deserializer).create();
    }
}
