package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleLayoutBinding;

import androidx.paging.LoadStateAdapter;

public final class ImagesAdapter extends LoadStateAdapter<ImagesAdapter.ImageViewHolder> {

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
