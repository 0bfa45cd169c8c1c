/*
 * Supplies placeholder rows: getItemCount gives four rows only while loading is true, and every
 * row uses the same shimmer layout whatever its view type. onCreateViewHolder inflates that
 * layout, checks each required child in a fixed order and builds the binding, throwing on the
 * first child that is missing. onBindViewHolder has nothing to fill in.
 */
package app.ui.goats;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.binding.TopRatedGoatLoadStateBinding;
import app.feed.ViewInflater;

import plus.adaptive.goatchat.R;
import androidx.viewbinding.ViewBindings;

/**
 * Adapter that shows shimmer placeholder cards. Set loading and notify the adapter, since the item
 * count depends on it.
 */
public final class TopRatedGoatLoadStateAdapter extends RecyclerView.Adapter {
	/**
	 * Only getItemCount reads this, and this adapter never writes it, so whoever owns the adapter
	 * sets it.
	 */
	public boolean loading;

	/**
	 * Keeps no reference to the binding, because nothing is bound into a placeholder.
	 */
	public final class LoadStateViewHolder extends RecyclerView.ViewHolder {
		public LoadStateViewHolder(TopRatedGoatLoadStateBinding binding) {
			// The placeholder layout's root must be a ShimmerFrameLayout.
			super((ShimmerFrameLayout) binding.rootView);
		}
	}

	@Override
	public final int getItemCount() {
	    // Four shimmer placeholders while loading, nothing otherwise
	    return this.loading ? 4 : 0;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    View view = ViewInflater.inflate(parent, R.layout.item_top_rated_goat_load_state, parent, false);
	    // Each required child is checked in order, and missingId names the first one not found.
	    // v_avatar, v_header, v_name and v_nickname are required to exist but are not kept in the
	    // binding.
	    int missingId = R.id.cl_footer;
	    ConstraintLayout clFooter = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_footer);
	    if (clFooter != null) {
	        // missingId moves on just before each lookup, so if that lookup returns null, the id
	        // left in it is the one that failed.
	        missingId = R.id.g_name;
	        Guideline gName = (Guideline) ViewBindings.findChildViewById(view, R.id.g_name);
	        if (gName != null) {
	            missingId = R.id.g_nickname;
	            Guideline gNickname = (Guideline) ViewBindings.findChildViewById(view, R.id.g_nickname);
	            if (gNickname != null) {
	                missingId = R.id.g_tags;
	                Guideline gTags = (Guideline) ViewBindings.findChildViewById(view, R.id.g_tags);
	                if (gTags != null) {
	                    missingId = R.id.v_avatar;
	                    if (ViewBindings.findChildViewById(view, R.id.v_avatar) != null) {
	                        missingId = R.id.v_header;
	                        if (ViewBindings.findChildViewById(view, R.id.v_header) != null) {
	                            missingId = R.id.v_name;
	                            if (ViewBindings.findChildViewById(view, R.id.v_name) != null) {
	                                missingId = R.id.v_nickname;
	                                if (ViewBindings.findChildViewById(view, R.id.v_nickname) != null) {
	                                    missingId = R.id.v_tags;
	                                    View vTags = ViewBindings.findChildViewById(view, R.id.v_tags);
	                                    if (vTags != null) {
	                                        // This point is reached only when all nine children
	                                        // were found, and the root view is cast to the shimmer
	                                        // layout that the holder needs.
	                                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view;
	                                        TopRatedGoatLoadStateBinding binding = new TopRatedGoatLoadStateBinding(shimmerLayout, clFooter, gName,
	                                                gNickname, gTags, vTags);

	                                        return new LoadStateViewHolder(binding);
	                                    }
	                                }
	                            }
	                        }
	                    }
	                }
	            }
	        }
	    }
	    // Any null lookup falls straight through to here. For example, if g_nickname is absent,
	    // missingId was set to it right after g_name was found, so the message ends with
	    // g_nickname's resource name.
	    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
	    // A missing child fails creation at once, so no holder is ever made with null views.
	    throw new NullPointerException(message);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
	    // Placeholders hold no data, so binding does nothing beyond checking the holder type.
	    LoadStateViewHolder holder = (LoadStateViewHolder) viewHolder;
	}
}
