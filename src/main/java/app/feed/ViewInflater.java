/*
 * Static inflation helpers; the overload that takes a parameter name ignores it and forwards to
 * the other.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates an item layout with the context of the view it is made for:
 * LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot).
 */
public final class ViewInflater {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ViewInflater() {
    }

    public static View inflate(View parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the new view is returned
        // unattached; with true, the view is added to root and root is returned.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** The same, where the caller also names the parameter it inflates for (e.g. "parent"). */
    public static View inflate(View parent, String parameterName, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflate(parent, layoutId, root, attachToRoot);
    }
}
