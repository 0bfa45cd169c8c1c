package app.dialogs;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import wearable.data.w2_2;

import com.crowdin.platform.Crowdin;

import d.w;

import gc.Preferences;

import ha.Intrinsics;
import ha.Reflection;

import java.util.Locale;

/**
 * Base activity that applies the saved locale to its context.
 */
public class LocalizedActivity extends androidx.appcompat.app.c {

    /**
     * Applies the saved locale before the base context is attached, so resources resolve in that
     * locale.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Context newBase = null;
        // A null base passes through as null.
        if (base != null) {
            Preferences prefs = (Preferences) w2_2.B(this).a(null, Reflection.a(Preferences.class), null);
            Intrinsics.f(prefs, "prefs");
            Locale locale = prefs.getLocale();
            // Also sets the process-wide default locale.
            Locale.setDefault(locale);
            Configuration config = base.getResources().getConfiguration();
            // From API 24 a configured child context is built; older versions update the shared
            // resources in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale);
                config.setLayoutDirection(locale);
                base = base.createConfigurationContext(config);
                Intrinsics.e(base, "{\n        config.setLoca…tionContext(config)\n    }");
            } else {
                config.locale = locale;
                config.setLayoutDirection(locale);
                base.getResources().updateConfiguration(config, base.getResources().getDisplayMetrics());
            }
            // The localized context is then wrapped by Crowdin.
            newBase = Crowdin.wrapContext(base);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public final d.h_2 getDelegate() {
        d.h_2 delegate = super.getDelegate();
        Intrinsics.e(delegate, "super.getDelegate()");
        // Every call wraps the delegate again in a new w.
        return new w(delegate);
    }
}
