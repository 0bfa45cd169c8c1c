/*
 * Wraps a goat-tag list item whose whole layout is one TextView, exposed as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.R;

public final class GoatTagItemBinding {

    @NonNull
    public final TextView root;

    // The int argument is not stored.
    public GoatTagItemBinding(@NonNull TextView root, int variant) {
        this.root = root;
    }

    /**
     * Inflates detached from parent. A null result throws NullPointerException, and a root that is
     * not a TextView fails the cast.
     */
    public static GoatTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_goat_tag, parent, false);

        if (rootView == null) throw new NullPointerException("rootView");
        return new GoatTagItemBinding((TextView) rootView, 1);
    }

}
