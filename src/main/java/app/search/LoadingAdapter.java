/*
 * Supplies a fixed set of shimmer placeholder rows for a loading state; it holds no data, so every
 * row is identical and binding does nothing.
 */
package app.search;

import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.databinding.ItemAISearchLoadingBinding;

import app.feed.ViewInflater;

public final class LoadingAdapter extends RecyclerView.Adapter {
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The count is constant, so attaching this adapter always yields exactly four placeholder
        // rows whatever the data.
        return 4;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = ViewInflater.inflate(parent, "parent", R.layout.item_a_i_search_loading, parent, false);
        // A null root is reported as a NullPointerException naming rootView, before the cast is
        // attempted.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout's root to be a ShimmerFrameLayout; otherwise a
        // ClassCastException is thrown here.
        ItemAISearchLoadingBinding binding = new ItemAISearchLoadingBinding((ShimmerFrameLayout) root);
        return new LoadingViewHolder(binding);
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(ItemAISearchLoadingBinding binding) {
            super((ShimmerFrameLayout) binding.getRoot());
        }
    }

    // Placeholder rows have nothing to bind.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
    }
}
