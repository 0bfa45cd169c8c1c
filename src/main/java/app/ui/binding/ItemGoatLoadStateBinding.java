/*
 * Wraps the shimmer layout that forms the whole placeholder card, so getRoot gives the item view
 * directly and there are no child fields.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Root of layout/item_goat_load_state.xml: a goat card placeholder (LoadStateAdapter).
 */
public final class ItemGoatLoadStateBinding {
    @NonNull
    public final ShimmerFrameLayout root;

    public ItemGoatLoadStateBinding(@NonNull ShimmerFrameLayout root) {
        this.root = root;
    }

    @NonNull
    public ShimmerFrameLayout getRoot() {
        return root;
    }
}
