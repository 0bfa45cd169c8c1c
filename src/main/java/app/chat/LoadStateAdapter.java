/*
 * Shows a loading placeholder as a block of four shimmer rows. setLoading switches getItemCount
 * between four and zero and sends the matching insert or remove notification. Each row is inflated
 * from the load-state layout and has nothing to bind.
 */
package app.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.feed.ViewInflater;
import app.ui.binding.ShimmerBinding;
import kotlin.jvm.internal.Intrinsics;
import plus.adaptive.goatchat.R;

public final class LoadStateAdapter
        extends RecyclerView.Adapter {
    /**
     * Change this only through setLoading; assigning it directly would change the item count
     * without notifying the RecyclerView.
     */
    public boolean loading;

    public final void setLoading(boolean flag) {
        // Repeated calls with the same value are ignored, so the RecyclerView never gets a second
        // insert or remove of the same four rows.
        if (loading != flag) {
            if (flag) {
                // The range size 4 here must match the count getItemCount returns while loading,
                // or RecyclerView's item bookkeeping goes out of step.
                notifyItemRangeInserted(0, 4);
            } else {
                notifyItemRangeRemoved(0, 4);
            }
            loading = flag;
        }
    }

    @Override
    public final int getItemCount() {
        int i;
        if (loading) {
            i = 4;
        } else
            i = 0;
        return i;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder loadstateviewholder, int i) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View view = ViewInflater.inflate(recyclerView, R.layout.item_my_a_i_dashboard_feed_load_state, recyclerView, false);
        // The null inflation result is rejected before the root is cast to ShimmerFrameLayout.
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            ShimmerFrameLayout shimmerframelayout = (ShimmerFrameLayout) view;
            ShimmerBinding shimmerbinding = new ShimmerBinding(shimmerframelayout, 1);
            return new LoadStateViewHolder(shimmerbinding);
        }
    }

    public final class LoadStateViewHolder extends RecyclerView.ViewHolder {
        public LoadStateViewHolder(ShimmerBinding shimmerbinding) {
            super(shimmerbinding.shimmer);
        }
    }

}
