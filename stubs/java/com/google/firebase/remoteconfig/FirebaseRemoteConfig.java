/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the package
 * registry here does not serve. Only the members the app calls; no server is asked: a value comes
 * from the in-app defaults the app sets (setDefaultsAsync), else the type's default ("", 0,
 * false), and fetch/activate complete at once with "no new values".
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final long DEFAULT_VALUE_FOR_LONG = 0L;
    private static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    /** The strings Firebase reads as true. */
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /**
     * Gives one process-wide instance with no Firebase app behind it, where Firebase's getInstance
     * needs the default FirebaseApp to be initialized and throws IllegalStateException otherwise.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are ignored and the task completes at once, where Firebase keeps them, such as
     * the fetch timeout and the minimum fetch interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** As in Firebase, values are kept as strings: byte arrays decoded, anything else toString(). */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                defaults.put(entry.getKey(), value instanceof byte[]
                        ? new String((byte[]) value, Charset.defaultCharset()) : value.toString());
            }
        }
        return Tasks.forResult(null);
    }

    /** No fetched values to activate: completes at once with false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(String key) {
        String value = value(key);
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null ? TRUE.matcher(value).matches() : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    private String value(String key) {
        synchronized (defaults) {
            return defaults.get(key);
        }
    }
}
