/*
 * Pairs a lookup key with a map of preference names to values; the map is stored and returned as
 * given, not copied.
 */
package com.lb.data.customer;

import java.io.Serializable;
import java.util.Map;

public class CustomerPreferences implements Serializable {
    private final String key;
    private final Map<String, String> preferences;

    public CustomerPreferences(String key, Map<String, String> preferences) {
        this.key = key;
        this.preferences = preferences;
    }

    public String getKey() {
        return key;
    }

    public Map<String, String> getPreferences() {
        return preferences;
    }
}
