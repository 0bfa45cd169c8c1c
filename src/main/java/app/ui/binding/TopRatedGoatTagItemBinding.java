/*
 * Wraps a tag chip whose whole layout is a single TextView. TagAdapter casts the inflated root to
 * TextView and sets the #-prefixed title on it.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Root of layout/item_top_rated_goat_tag.xml: a tag chip on a top-rated goat card (TopRatedGoatAdapter).
 */
public final class TopRatedGoatTagItemBinding {
    @NonNull
    public final TextView root;

    public TopRatedGoatTagItemBinding(@NonNull TextView root) {
        this.root = root;
    }

    @NonNull
    public TextView getRoot() {
        return root;
    }
}
