/*
 * Holds the top-rated row of the goats page: a header with its text, plus the goat list and the
 * loading list, each with its own AdaptNestedScrollableHost field. The constructor only stores the
 * seven references, and getRoot returns the outer LinearLayout used as the item view.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import plus.adaptive.goatchat.core.ui.view.AdaptNestedScrollableHost;

/**
 * Views of layout/item_goat_agg_set_top_rated.xml: the top-rated row of the goats page (GoatAggregateAdapter).
 */
public final class TopRatedSetBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final AdaptNestedScrollableHost goatContainer;
    @NonNull
    public final AdaptNestedScrollableHost loadingContainer;
    @NonNull
    public final RecyclerView rvGoats;
    @NonNull
    public final RecyclerView rvLoading;
    @NonNull
    public final TextView tvHeader;

    /**
     * Parameter order matters because the two containers share a type, and so do the two
     * RecyclerViews. Swapping either pair still compiles.
     */
    public TopRatedSetBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clHeader, @NonNull AdaptNestedScrollableHost goatContainer, @NonNull AdaptNestedScrollableHost loadingContainer, @NonNull RecyclerView rvGoats, @NonNull RecyclerView rvLoading, @NonNull TextView tvHeader) {
        this.root = root;
        this.clHeader = clHeader;
        this.goatContainer = goatContainer;
        this.loadingContainer = loadingContainer;
        this.rvGoats = rvGoats;
        this.rvLoading = rvLoading;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
