/*
 * Supplies a block of shimmer placeholder rows shown while goats load. It has four rows while
 * loading is true and none otherwise. Rows are inflated from GoatShimmerBinding and carry no data,
 * so binding does nothing.
 */
package app.ui.goats;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import plus.adaptive.goatchat.databinding.GoatShimmerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShimmerAdapter extends RecyclerView.Adapter<ShimmerAdapter.ShimmerViewHolder> {

    /**
     * Only getItemCount reads this flag; the row count follows it whenever RecyclerView next asks
     * for the count.
     */
    public boolean loading;


    @Override
    public final ShimmerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ShimmerViewHolder(GoatShimmerBinding.inflate(inflater, parent));
    }

    @Override
    public final int getItemCount() {
        // Four placeholder rows while loading, zero once loading is false, which hides the block
        // entirely.
        return loading ? 4 : 0;
    }

    @Override
    public final void onBindViewHolder(ShimmerViewHolder holder, int position) {
    }

    public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public ShimmerViewHolder(GoatShimmerBinding binding) {
            super((ShimmerFrameLayout) binding.root);
        }
    }
}
