/*
 * Supplies a variable number of identical shimmer placeholder rows. The count lives in itemCount
 * and changes through setItemCount, which sends insert or remove notifications for just the
 * difference. Each row is built from the placeholder layout after its required children are found.
 * Binding does nothing, since every row looks the same.
 */
package app.ui.goats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.facebook.shimmer.ShimmerFrameLayout;

import app.feed.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.RecentGoatLoadStateBinding;

import plus.adaptive.goatchat.R;
import androidx.viewbinding.ViewBindings;

/**
 * Adapter that shows itemCount shimmer rows as a loading state for the recent-goats list.
 */
public final class RecentGoatLoadStateAdapter extends RecyclerView.Adapter<RecentGoatLoadStateAdapter.LoadStateViewHolder> {

    /**
     * Set this through setItemCount, because writing the field directly skips the notifications.
     */
    public int itemCount;

    @Override
    public final LoadStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = ViewInflater.inflate(parent, R.layout.item_recent_goat_load_state, parent, false);
        // i always holds the id being checked, so the error below names the first child not found,
        // with tv_goat_name checked before v_image.
        int i = R.id.tv_goat_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(v, i);
        if (textView != null) {
            i = R.id.v_image;
            View view = ViewBindings.findChildViewById(v, i);
            if (view != null) {
                // The inflated root is cast to ShimmerFrameLayout, so the layout's root must be
                // that type.
                return new LoadStateViewHolder(new RecentGoatLoadStateBinding((ShimmerFrameLayout) v, textView, view));
            }
        }
        String msg = "Missing required view with ID: ";
        // getResourceName gives the full package:type/name form of the missing id.
        String id = v.getResources().getResourceName(i);
        throw new NullPointerException(msg + id);
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    /**
     * There is nothing to bind, because every placeholder row looks the same and position is not
     * used.
     */
    @Override
    public final void onBindViewHolder(LoadStateViewHolder holder, int position) {
    }

    // Notifies only the range that was added or removed
    public final void setItemCount(int count) {
        // Example: going from 5 to 2 removes the range starting at 2 with length 3, and going from
        // 2 to 5 inserts the range starting at 2 with length 3. An equal count does nothing.
        int count2 = itemCount;
        if (count2 != count) {
            if (count2 > count) {
                notifyItemRangeRemoved(count, count2 - count);
            } else {
                notifyItemRangeInserted(count2, count - count2);
            }
            // The count is updated after the notify calls.
            itemCount = count;
        }
    }

    /**
     * The binding is used only to reach its root; the holder keeps no reference to it.
     */
    public final class LoadStateViewHolder extends RecyclerView.ViewHolder {
        public LoadStateViewHolder(RecentGoatLoadStateBinding binding) {
            super((ShimmerFrameLayout) binding.root);
        }
    }

}
