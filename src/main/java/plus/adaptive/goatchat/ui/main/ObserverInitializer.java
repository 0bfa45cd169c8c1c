/*
 * Supplies an ActivityTracker lazily: MainActivity wraps this in a synchronized Lazy, so invoke
 * runs at most once, on first read.
 */
package plus.adaptive.goatchat.ui.main;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import android.content.ComponentCallbacks;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tracking.ActivityTracker;

public final class ObserverInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    public ObserverInitializer(ComponentCallbacks owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Null qualifier and null parameters make Koin resolve ActivityTracker by type alone from
        // the scope tied to the owner.
        return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(ActivityTracker.class), null, null);
    }
}
