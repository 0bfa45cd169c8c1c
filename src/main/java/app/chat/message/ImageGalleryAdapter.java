/*
 * Shows a message's images as a RecyclerView list, one image per row. Each row's layout root is
 * itself an ImageView, and both the view holder and the bind step cast to it. Binding passes the
 * image URL at that position to ImageLoader.
 */
package app.chat.message;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.databinding.ItemGoatMsgImageBinding;

import images.ImageLoader;

import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.Message;

/**
 * Adapter for displaying the images of a message
 */
public final class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ImageViewHolder> {
    /**
     * The list is held by reference, so the item count follows it, and the adapter must be
     * notified after the list changes.
     */
    public final List<Message.Image> images;

    public ImageGalleryAdapter(List<Message.Image> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemGoatMsgImageBinding inflate = ItemGoatMsgImageBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent
        );
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        final Message.Image image = images.get(position);
        // The binding root is the ImageView itself, so no child lookup is needed.
        final ImageView root = (ImageView) holder.binding.rootView;
        ImageLoader.loadImage(
                root,
                image.getImageUrl(),
                R.drawable.bg_image_loading
        );
    }

    /**
     * Returns the current list size; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return images.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemGoatMsgImageBinding binding;

        public ImageViewHolder(ItemGoatMsgImageBinding binding) {
            super((ImageView) binding.rootView);
            this.binding = binding;
        }
    }
}
