package plus.adaptive.goatchat.ui.main;

import android.content.ComponentCallbacks;

import wearable.data.ViewFinder;

import functions.Function0;

import runtime.Lambda;
import runtime.Reflection;

import tracking.ActivityTracker;

/**
 * Lazy factory for MainActivity's tracker; it resolves an ActivityTracker from the owner's scope
 * each time it is invoked.
 */
public final class ObserverInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    public ObserverInitializer(ComponentCallbacks owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewFinder.scopeOf(this.owner).get(null, Reflection.a(ActivityTracker.class), null);
    }
}
