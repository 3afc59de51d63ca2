// Stand-in for the BlueConic SDK (not served by any registry here): only the members the app calls.
// Published events are added to the client's event list; nothing is sent.
package com.blueconic.plugin.events;

import com.blueconic.BlueConicClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BlueConicEventFactory {

    private final BlueConicClient client;

    private BlueConicEventFactory(BlueConicClient client) {
        this.client = client;
    }

    public static BlueConicEventFactory getInstance(BlueConicClient client) {
        return new BlueConicEventFactory(client);
    }

    public void publish(AdvancedEvent event) {
        Map<String, String> properties = new HashMap<>();
        properties.put("context", String.join(",", event.getContext()));
        client.createEvent(event.getEventName(), Collections.unmodifiableMap(properties));
    }
}
