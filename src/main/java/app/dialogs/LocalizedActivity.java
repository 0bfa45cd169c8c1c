/*
 * Swaps in a locale-adjusted context before the activity uses it. attachBaseContext reads the
 * locale from a Preferences instance resolved through Koin and makes it the JVM default. It then
 * applies the locale to the base context's configuration and wraps the result with
 * Crowdin.wrapContext before passing it on.
 */
package app.dialogs;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;


import com.crowdin.platform.Crowdin;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import prefs.Preferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Locale;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Base activity that applies the saved locale to its context.
 */
public class LocalizedActivity extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context base) {
        Context newBase = null;
        if (base != null) {
            // attachBaseContext runs before onCreate, so Koin must already be started with a
            // Preferences definition available here.
            Preferences prefs = (Preferences) AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null);
            Intrinsics.checkNotNullParameter(prefs, "prefs");
            Locale locale = prefs.getLocale();
            Locale.setDefault(locale);
            Configuration config = base.getResources().getConfiguration();
            // API 24 and later get a new configuration context; older versions update the existing
            // resources in place through the locale field and updateConfiguration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale);
                config.setLayoutDirection(locale);
                base = base.createConfigurationContext(config);
                Intrinsics.checkNotNullExpressionValue(base, "{\n        config.setLoca…tionContext(config)\n    }");
            } else {
                config.locale = locale;
                config.setLayoutDirection(locale);
                base.getResources().updateConfiguration(config, base.getResources().getDisplayMetrics());
            }
            newBase = Crowdin.wrapContext(base);
        }
        // A null base skips all locale handling and is passed on as null.
        super.attachBaseContext(newBase);
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        AppCompatDelegate delegate = super.getDelegate();
        Intrinsics.checkNotNullExpressionValue(delegate, "super.getDelegate()");
        // The Crowdin/ViewPump delegate wrapper this returned (d.w) is not on the class path; the
        // delegate is returned as it is.
        return delegate;
    }
}
