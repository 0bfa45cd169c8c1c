/*
 * Adds a block of four shimmer placeholder rows to the list while loading is on.
 * onCreateViewHolder inflates item_my_chat_load_state and checks six child views: two guidelines
 * and four placeholder views. It throws, naming the first one missing, if any lookup fails. The
 * row count follows the loading flag, and setLoading sends the matching insert or remove
 * notification for positions 0 to 3 whenever the flag changes.
 */
package app.chat2;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.GoatPagerBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.feed.ViewInflater;

import plus.adaptive.goatchat.R;

public final class LoadStateAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount reads this flag, and setLoading sends the notifications that match a change to
     * it.
     */
    public boolean loading;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_my_chat_load_state, parent, false);
        // As in the other adapters, missingId always holds the id of the lookup in progress, so
        // the exception names the first missing view.
        int missingId = R.id.g_subtitle;
        Guideline subtitleGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.g_subtitle);
        if (subtitleGuideline != null) {
            missingId = R.id.g_title;
            Guideline titleGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.g_title);
            if (titleGuideline != null) {
                missingId = R.id.v_avatar;
                View avatarView = ViewBindings.findChildViewById(view, R.id.v_avatar);
                if (avatarView != null) {
                    missingId = R.id.v_date;
                    View dateView = ViewBindings.findChildViewById(view, R.id.v_date);
                    if (dateView != null) {
                        missingId = R.id.v_subtitle;
                        View subtitleView = ViewBindings.findChildViewById(view, R.id.v_subtitle);
                        if (subtitleView != null) {
                            missingId = R.id.v_title;
                            View titleView = ViewBindings.findChildViewById(view, R.id.v_title);
                            if (titleView != null) {
                                // The layout root is used as a ShimmerFrameLayout; a different
                                // root type fails with a ClassCastException here.
                                ShimmerFrameLayout layout = (ShimmerFrameLayout) view;
                                GoatPagerBinding binding_ = new GoatPagerBinding(
                                        layout,
                                        subtitleGuideline,
                                        titleGuideline,
                                        avatarView,
                                        dateView,
                                        subtitleView,
                                        titleView,
                                        2
                                );
                                return new LoadStateViewHolder(binding_);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Shows or hides the four placeholder rows.
    public final void setLoading(boolean value) {
        // Only a real change notifies: going from false to true inserts rows 0 to 3, and going
        // from true to false removes them. Repeating the same value sends nothing.
        if (loading != value) {
            if (value) {
                notifyItemRangeInserted(0, 4);
            } else {
                notifyItemRangeRemoved(0, 4);
            }
            this.loading = value;
        }
    }

    @Override
    public final int getItemCount() {
        // Four rows while loading and none otherwise.
        return this.loading ? 4 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows carry no data to bind.
    }

    public final class LoadStateViewHolder extends RecyclerView.ViewHolder {
        public LoadStateViewHolder(GoatPagerBinding binding) {
            // The shimmer root becomes the holder's itemView.
            super((ShimmerFrameLayout) binding.container);
        }
    }
}
