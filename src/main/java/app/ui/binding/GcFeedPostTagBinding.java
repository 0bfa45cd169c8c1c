/*
 * Wraps a feed-post tag layout whose only view is a TextView, exposed as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.R;

public final class GcFeedPostTagBinding {
    @NonNull
    public final TextView root;

    /**
     * Inflates detached from parent. A null result throws NullPointerException, and a root that is
     * not a TextView fails the cast with ClassCastException.
     */
    public static GcFeedPostTagBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_g_c_feed_post_tag, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new GcFeedPostTagBinding((TextView) rootView, 0);
    }

    // The int argument is not stored.
    public GcFeedPostTagBinding(@NonNull TextView rootView, int variant) {
        this.root = rootView;
    }

}
