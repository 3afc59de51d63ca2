// Stand-in for the BlueConic SDK (not served by any registry here): only the members the app calls.
package com.blueconic.plugin.events;

import java.util.ArrayList;
import java.util.List;

public class AdvancedEvent {

    private final String eventName;
    private final List<String> context;

    public AdvancedEvent(String eventName, List<String> context) {
        this.eventName = eventName;
        this.context = new ArrayList<>(context);
    }

    public String getEventName() {
        return eventName;
    }

    public List<String> getContext() {
        return context;
    }
}
