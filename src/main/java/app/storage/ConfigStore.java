/*
 * Holds nothing: the constructor takes a Context and discards it, so every instance is stateless.
 */
package app.storage;

import android.content.Context;

/**
 * App-wide singleton that CoreModule builds from the application context; nothing reads it.
 */
public final class ConfigStore {
    public ConfigStore(Context context) {
    }
}
