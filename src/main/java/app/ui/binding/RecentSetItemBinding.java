/*
 * Pairs the recent goats row's outer AdaptNestedScrollableHost with its goat RecyclerView, so the
 * list can be reached directly. getRoot returns the host, which serves as the item view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import plus.adaptive.goatchat.core.ui.view.AdaptNestedScrollableHost;

/**
 * Views of layout/item_goat_agg_set_recent.xml: the recent goats row of the goats page (GoatAggregateAdapter).
 */
public final class RecentSetItemBinding {
    @NonNull
    public final AdaptNestedScrollableHost root;
    @NonNull
    public final RecyclerView rvGoats;

    public RecentSetItemBinding(@NonNull AdaptNestedScrollableHost root, @NonNull RecyclerView rvGoats) {
        this.root = root;
        this.rvGoats = rvGoats;
    }

    @NonNull
    public AdaptNestedScrollableHost getRoot() {
        return root;
    }
}
