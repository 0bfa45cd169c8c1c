/*
 * Adapter that shows a block of twelve shimmer placeholder rows while loading and nothing
 * otherwise. The loading flag decides the item count. setLoading notifies an insertion or removal
 * of the whole block only when the flag really changes.
 */
package app.interests;

import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.databinding.ItemUserInterestLoadStateBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.R;

import app.feed.ViewInflater;

public final class LoadingAdapter extends RecyclerView.Adapter {
    public boolean loading;

    // Shows or hides a fixed block of 12 placeholder items
    public final void setLoading(boolean loading) {
        // Skipping an unchanged value stops a second insert or remove notice for rows already
        // present or absent. Example: going from false to true notifies an insert at positions 0
        // to 11, and the count becomes 12.
        if (this.loading != loading) {
            if (loading) {
                notifyItemRangeInserted(0, 12);
            } else {
                notifyItemRangeRemoved(0, 12);
            }
            this.loading = loading;
        }
    }

    @Override
    public final int getItemCount() {
        return this.loading ? 12 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholders have nothing to bind
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type gets the same shimmer layout, and a null inflation result throws.
        View view = ViewInflater.inflate(parent, R.layout.item_user_interest_load_state, parent, false);
        if (view != null) {
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
            return new LoadingViewHolder(new ItemUserInterestLoadStateBinding(shimmerFrameLayout));
        }
        throw new NullPointerException("rootView");
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(ItemUserInterestLoadStateBinding placeholderBinding) {
            super((ShimmerFrameLayout) placeholderBinding.getRoot());
        }
    }
}
