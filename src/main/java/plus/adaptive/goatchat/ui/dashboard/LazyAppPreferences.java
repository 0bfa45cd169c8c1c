/*
 * Supplies the dashboard's Preferences lazily: invoke fetches the Preferences instance from the
 * Koin container reached through the given component, and the Lazy wrapping it in
 * DashboardFragment calls it once and caches the result.
 */
package plus.adaptive.goatchat.ui.dashboard;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;


import kotlin.jvm.functions.Function0;

import prefs.Preferences;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LazyAppPreferences extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_inject).get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null);
    }

    public LazyAppPreferences(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_inject = componentCallbacks;
    }
}
