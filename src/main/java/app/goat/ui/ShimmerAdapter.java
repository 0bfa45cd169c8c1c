/*
 * Supplies four placeholder shimmer rows while loading is true and none otherwise. setLoading
 * updates the flag and notifies the matching insert or remove, keeping the RecyclerView's view of
 * the count in step with getItemCount.
 */
package app.goat.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import plus.adaptive.goatchat.databinding.GoatShimmerBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerAdapter extends RecyclerView.Adapter {
    public boolean loading;

    public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public ShimmerViewHolder(GoatShimmerBinding binding) {
            super((ShimmerFrameLayout) binding.root);
        }
    }

    @Override
    public final int getItemCount() {
        // The count of 4 has to match the range that setLoading inserts and removes.
        return this.loading ? 4 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShimmerViewHolder(GoatShimmerBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows have nothing to bind.
    }

    public final void setLoading(boolean value) {
        // Repeating the current value does nothing, so rows are never inserted twice or removed
        // when absent.
        if (this.loading != value) {
            if (value) {
                notifyItemRangeInserted(0, 4);
            } else {
                notifyItemRangeRemoved(0, 4);
            }
            this.loading = value;
        }
    }
}
