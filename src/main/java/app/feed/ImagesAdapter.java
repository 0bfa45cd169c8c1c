package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleLayoutBinding;

import h1.m0_2;

public final class ImagesAdapter extends m0_2<ImagesAdapter.ImageViewHolder> {

    /**
     * Holds the inflated single-item layout binding so binding code reaches its views without
     * lookups.
     */
    public final class ImageViewHolder extends RecyclerView.b0_2 {
        public final SingleLayoutBinding binding;

        public ImageViewHolder(SingleLayoutBinding singleLayoutBinding) {
            super(singleLayoutBinding.root);
            this.binding = singleLayoutBinding;
        }
    }
}
