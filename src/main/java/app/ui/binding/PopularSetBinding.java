/*
 * Keeps the views of one popular row together so they are found once and then reached through
 * fields. getRoot returns the outer LinearLayout, which is the view to use as the row's item view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout/item_goat_agg_set_popular.xml: the popular row of the goats page (GoatAggregateAdapter).
 */
public final class PopularSetBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final RecyclerView rvGoats;
    @NonNull
    public final RecyclerView rvLoading;
    @NonNull
    public final TextView tvHeader;

    public PopularSetBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clHeader, @NonNull ImageView ivArrow, @NonNull RecyclerView rvGoats, @NonNull RecyclerView rvLoading, @NonNull TextView tvHeader) {
        this.root = root;
        this.clHeader = clHeader;
        this.ivArrow = ivArrow;
        this.rvGoats = rvGoats;
        this.rvLoading = rvLoading;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
