/*
 * Wraps a shimmer placeholder whose root is itself the ShimmerFrameLayout, so the binding holds no
 * child views. inflate creates the view under parent without attaching it, and bind only casts it.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.facebook.shimmer.ShimmerFrameLayout;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_goat_shimmer.xml: a popular goat placeholder (ShimmerAdapter).
 */
public final class GoatShimmerBinding {
    @NonNull
    public final ShimmerFrameLayout root;

    public GoatShimmerBinding(@NonNull ShimmerFrameLayout root) {
        this.root = root;
    }

    @NonNull
    public ShimmerFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoatShimmerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_goat_shimmer, parent, false));
    }

    @NonNull
    public static GoatShimmerBinding bind(@NonNull View rootView) {
        // The cast throws unless the given view is a ShimmerFrameLayout, so bind works only on
        // this layout's root.
        return new GoatShimmerBinding((ShimmerFrameLayout) rootView);
    }
}
