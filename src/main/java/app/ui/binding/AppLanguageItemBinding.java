/*
 * Wraps a list-item layout whose whole view is a single TextView, and hands that view to callers
 * through root or getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.R;

public final class AppLanguageItemBinding {
    @NonNull
    public final TextView root;

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params and the view is not
     * added to it. A null result throws NullPointerException, and a root that is not a TextView
     * fails the cast with ClassCastException.
     */
    public static AppLanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_app_language, parent, false);

        if (rootView == null)
            throw new NullPointerException("rootView");

        return new AppLanguageItemBinding((TextView) rootView, 0);
    }

    @NonNull
    public TextView getRoot() {
        return root;
    }

    // The int argument is not stored.
    public AppLanguageItemBinding(@NonNull TextView rootView, int variant) {
        this.root = rootView;
    }

}
