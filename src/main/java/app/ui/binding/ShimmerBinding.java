/*
 * Wraps a single ShimmerFrameLayout as shimmer, with no inflation or lookup of its own.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding {
    @NonNull
    public final ShimmerFrameLayout shimmer;

    // The int argument is not stored.
    public ShimmerBinding(@NonNull ShimmerFrameLayout rootView, int variant) {
        this.shimmer = rootView;
    }

}
