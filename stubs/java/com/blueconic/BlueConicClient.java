// Stand-in for the BlueConic SDK (not served by any registry here): only the members the app calls.
// The profile (an id and its values) lives in SharedPreferences; events are kept in memory, nothing is sent.
package com.blueconic;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BlueConicClient {

    private static final String SEPARATOR = "\u001f";

    private final SharedPreferences preferences;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    BlueConicClient(Context context) {
        preferences = context.getSharedPreferences("blueconic_profile", Context.MODE_PRIVATE);
        if (preferences.getString("profileId", null) == null) {
            preferences.edit().putString("profileId", UUID.randomUUID().toString()).apply();
        }
    }

    public String getProfileId() {
        return preferences.getString("profileId", null);
    }

    public void setProfileValue(String property, String value) {
        setProfileValues(property, Collections.singletonList(value));
    }

    public List<String> getProfileValues(String property) {
        String stored = preferences.getString("value_" + property, "");
        return stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split(SEPARATOR, -1)));
    }

    public void setProfileValues(String property, Collection<String> values) {
        preferences.edit().putString("value_" + property, String.join(SEPARATOR, values)).apply();
    }

    public void createEvent(String eventType, Map<String, String> properties) {
        events.add(eventType + " " + new HashMap<>(properties));
    }

    /** The events created and published so far, oldest first. */
    public List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
