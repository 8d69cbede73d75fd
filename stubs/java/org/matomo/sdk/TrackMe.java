// Stand-in for Matomo's tracking request, which no registry serves; written from the app's call sites.
// It only holds the values set on it.
package org.matomo.sdk;

import java.util.HashMap;
import java.util.Map;

public class TrackMe {
    private final Map<String, String> values = new HashMap<>();

    public TrackMe set(String key, String value) {
        values.put(key, value);
        return this;
    }
}
