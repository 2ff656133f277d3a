// Stand-in for the Facebook SDK's app-events logger (the app-events service is not rebuilt here):
// records each event with its name, value and a copy of its parameters.
package com.facebook.d1;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class x {
    public static class Event {
        public final String name;
        public final Double value;
        public final Bundle parameters;

        Event(String name, Double value, Bundle parameters) {
            this.name = name;
            this.value = value;
            this.parameters = parameters == null ? null : new Bundle(parameters);
        }
    }

    public final List<Event> events = new ArrayList<Event>();

    public void b(String message) {
        events.add(new Event(message, null, null));
    }

    public void c(String name, double value) {
        events.add(new Event(name, value, null));
    }

    public void d(String name, double value, Bundle parameters) {
        events.add(new Event(name, value, parameters));
    }

    public void e(String name, Bundle parameters) {
        events.add(new Event(name, null, parameters));
    }
}
