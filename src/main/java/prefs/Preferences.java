/*
 * Wraps one private SharedPreferences file with typed getters that fall back to null, 0 or false,
 * and setters that write with apply. All keys share one namespace, so wasShown/markShown and
 * isSet/setFlag read and write the same boolean entries.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * The app's key-value settings (auth token, user id, locale, one-time flags, counters), kept in
 * one SharedPreferences file.
 */
public final class Preferences {
    public final SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public final String getString(String key) {
        return this.sharedPreferences.getString(key, null);
    }

    public final void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        this.sharedPreferences.edit().putString(key, value).apply();
    }

    public final void put(String key, String value) {
        putString(key, value);
    }

    public final int getInt(String key) {
        // A missing int reads as 0, the same as a stored 0.
        return this.sharedPreferences.getInt(key, 0);
    }

    // The value comes first, as every caller passes it.
    public final void putInt(int value, String key) {
        this.sharedPreferences.edit().putInt(key, value).apply();
    }

    public final boolean isSet(String key) {
        return this.sharedPreferences.getBoolean(key, false);
    }

    public final void setFlag(String key) {
        this.sharedPreferences.edit().putBoolean(key, true).apply();
    }

    public final boolean wasShown(String id) {
        return isSet(id);
    }

    public final void markShown(String id) {
        setFlag(id);
    }

    /**
     * The saved app language, or the device's default locale when none was chosen.
     */
    public final Locale getLocale() {
        String tag = getString("locale");
        // For a stored tag such as fr-CA, this returns the French (Canada) locale.
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    public final void setLocale(Locale locale) {
        putString("locale", locale.toLanguageTag());
    }

    /**
     * Clears every stored value (sign-out / account deletion).
     */
    public final void remove() {
        // Everything is cleared, the locale included, so getLocale falls back to the device
        // default afterwards.
        this.sharedPreferences.edit().clear().apply();
    }
}
