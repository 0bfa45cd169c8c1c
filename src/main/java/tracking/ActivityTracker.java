/*
 * Keeps a list of activities in the order they registered; register appends one and unregister
 * removes one.
 */
package tracking;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide singleton (CoreModule) that MainActivity registers with in onCreate and leaves in
 * onDestroy; it keeps the registered activities.
 */
public final class ActivityTracker {
    /**
     * Because this is an ArrayList, registering the same activity twice keeps two entries, and
     * each unregister call removes only one of them.
     */
    private final List<Activity> activities = new ArrayList<>();

    public final void register(Activity activity) {
        activities.add(activity);
    }

    public final void unregister(Activity activity) {
        activities.remove(activity);
    }
}
