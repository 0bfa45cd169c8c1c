/*
 * Holds the views shared by the trending and new rows of the goats page: a header, a goats list
 * and a loading list. Both layouts must provide views matching these types, because one binding
 * class serves both.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout/item_goat_agg_set_trending.xml and item_goat_agg_set_new.xml: the trending and new rows of the goats page (GoatAggregateAdapter).
 */
public final class GridSetBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ConstraintLayout clHeader;
    /**
     * Two RecyclerViews, one for goats and one for loading placeholders. The binding does not
     * switch between them, so the owner shows one and hides the other.
     */
    @NonNull
    public final RecyclerView rvGoats;
    @NonNull
    public final RecyclerView rvLoading;

    /**
     * rvGoats and rvLoading are both RecyclerViews and adjacent, so swapping them at the call site
     * compiles and shows the wrong list.
     */
    public GridSetBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clHeader, @NonNull RecyclerView rvGoats, @NonNull RecyclerView rvLoading) {
        this.root = root;
        this.clHeader = clHeader;
        this.rvGoats = rvGoats;
        this.rvLoading = rvLoading;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
