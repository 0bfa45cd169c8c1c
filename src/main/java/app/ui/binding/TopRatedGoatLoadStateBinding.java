/*
 * Holds the parts of a top-rated placeholder card: the shimmer root, a footer layout, three
 * Guidelines and the tags view. getRoot returns the ShimmerFrameLayout.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of layout/item_top_rated_goat_load_state.xml: a top-rated goat placeholder (TopRatedGoatLoadStateAdapter).
 */
public final class TopRatedGoatLoadStateBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;
    @NonNull
    public final ConstraintLayout clFooter;
    @NonNull
    public final Guideline gName;
    @NonNull
    public final Guideline gNickname;
    @NonNull
    public final Guideline gTags;
    @NonNull
    public final View vTags;

    /**
     * Guidelines in ConstraintLayout only position other views and draw nothing. gName, gNickname
     * and gTags share a type, so their parameter order must be kept. Only references are stored
     * here.
     */
    public TopRatedGoatLoadStateBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ConstraintLayout clFooter, @NonNull Guideline gName, @NonNull Guideline gNickname, @NonNull Guideline gTags, @NonNull View vTags) {
        this.rootView = rootView;
        this.clFooter = clFooter;
        this.gName = gName;
        this.gNickname = gNickname;
        this.gTags = gTags;
        this.vTags = vTags;
    }

    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
