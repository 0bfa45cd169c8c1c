package app.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.paging.LoadState;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleLayoutBinding;

import androidx.paging.LoadStateAdapter;

import plus.adaptive.goatchat.R;

/**
 * Footer of the feed's post list: one loading row while the next page of posts loads (the
 * "PostsLoadStateAdapter" that FeedSetupCollector feeds with the append state).
 */
public final class ImagesAdapter extends LoadStateAdapter<ImagesAdapter.ImageViewHolder> {

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_g_c_feed_post_load_state, parent, false);
        return new ImageViewHolder(new SingleLayoutBinding(root, 0));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, LoadState loadState) {
        // The row only shows a progress indicator; nothing depends on the state.
    }

    /**
     * Holds the inflated single-item layout binding so binding code reaches its views without
     * lookups.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final SingleLayoutBinding binding;

        public ImageViewHolder(SingleLayoutBinding singleLayoutBinding) {
            super(singleLayoutBinding.root);
            this.binding = singleLayoutBinding;
        }
    }
}
