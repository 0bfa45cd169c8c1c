/*
 * Holds one shimmer placeholder row. RecentGoatLoadStateAdapter.onCreateViewHolder builds it after
 * finding tv_goat_name and v_image under the inflated root. That adapter's bind step never writes
 * to these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of layout/item_recent_goat_load_state.xml: a recent goat placeholder (RecentGoatLoadStateAdapter).
 */
public final class RecentGoatLoadStateBinding {
    @NonNull
    public final ShimmerFrameLayout root;
    @NonNull
    public final TextView tvGoatName;
    @NonNull
    public final View vImage;

    public RecentGoatLoadStateBinding(@NonNull ShimmerFrameLayout root, @NonNull TextView tvGoatName, @NonNull View vImage) {
        this.root = root;
        this.tvGoatName = tvGoatName;
        this.vImage = vImage;
    }

    @NonNull
    public ShimmerFrameLayout getRoot() {
        return root;
    }
}
