/*
 * Supplies shimmer placeholder cards while a load is in progress. The loading flag makes
 * getItemCount report either four rows or none, and setLoading announces a change as a block of
 * four inserted or removed rows. Each placeholder is inflated from item_goat_load_state and
 * checked for its required child views before use. Nothing is bound afterwards, because the
 * placeholders carry no data.
 */
package app.ui.goats;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import plus.adaptive.goatchat.R;

import app.ui.binding.ItemGoatLoadStateBinding;
import app.feed.ViewInflater;
import androidx.viewbinding.ViewBindings;

public final class LoadStateAdapter extends RecyclerView.Adapter {

    /**
     * Read by getItemCount. Change it through setLoading so that RecyclerView is notified.
     */
    public boolean loading;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_goat_load_state, parent, false);
        // id of the first child view that is checked and not found
        int missingId = R.id.cl_footer;
        // Checks each required id in turn and sets missingId before each test, so on failure it
        // holds the first id that was not found. For example, if cl_footer and g_header exist but
        // g_name does not, the error names g_name.
        if (ViewBindings.findChildViewById(view, R.id.cl_footer) != null) {
            missingId = R.id.g_header;
            if (ViewBindings.findChildViewById(view, R.id.g_header) != null) {
                missingId = R.id.g_name;
                if (ViewBindings.findChildViewById(view, R.id.g_name) != null) {
                    missingId = R.id.g_nickname;
                    if (ViewBindings.findChildViewById(view, R.id.g_nickname) != null) {
                        missingId = R.id.g_tags;
                        if (ViewBindings.findChildViewById(view, R.id.g_tags) != null) {
                            missingId = R.id.v_avatar;
                            if (ViewBindings.findChildViewById(view, R.id.v_avatar) != null) {
                                missingId = R.id.v_cl_popular_msg;
                                if (ViewBindings.findChildViewById(view, R.id.v_cl_popular_msg) != null) {
                                    missingId = R.id.v_header;
                                    if (ViewBindings.findChildViewById(view, R.id.v_header) != null) {
                                        missingId = R.id.v_iv_goat_bg;
                                        if (ViewBindings.findChildViewById(view, R.id.v_iv_goat_bg) != null) {
                                            missingId = R.id.v_msg_count;
                                            if (ViewBindings.findChildViewById(view, R.id.v_msg_count) != null) {
                                                missingId = R.id.v_name;
                                                if (ViewBindings.findChildViewById(view, R.id.v_name) != null) {
                                                    missingId = R.id.v_nickname;
                                                    if (ViewBindings.findChildViewById(view, R.id.v_nickname) != null) {
                                                        missingId = R.id.v_tags;
                                                        if (ViewBindings.findChildViewById(view, R.id.v_tags) != null) {
                                                            // Every id was found. The cast requires the layout's
                                                            // root view to be a ShimmerFrameLayout.
                                                            ShimmerFrameLayout layout = (ShimmerFrameLayout) view;
                                                            ItemGoatLoadStateBinding viewBinding = new ItemGoatLoadStateBinding(layout);
                                                            return new LoadStateViewHolder(viewBinding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in package:type/name form, so the exception names the exact
        // view that is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        // Four placeholder rows while loading, none otherwise.
        return this.loading ? 4 : 0;
    }

    /**
     * The placeholders show only the layout's shimmer, so there is nothing to bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

    }

    public final void setLoading(boolean loading) {
        // Skipping an unchanged value avoids announcing four rows that were not actually added or
        // removed.
        if (this.loading != loading) {
            if (loading) {
                // Positions 0 to 3, matching the four rows that getItemCount reports while
                // loading.
                notifyItemRangeInserted(0, 4);
            } else {
                notifyItemRangeRemoved(0, 4);
            }
            this.loading = loading;
        }
    }

    public final class LoadStateViewHolder extends RecyclerView.ViewHolder {
        public LoadStateViewHolder(ItemGoatLoadStateBinding binding) {
            super(binding.root);
        }
    }
}
