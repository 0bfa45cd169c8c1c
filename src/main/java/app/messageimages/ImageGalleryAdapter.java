/*
 * RecyclerView adapter that shows one image per item from its images list. onCreateViewHolder
 * inflates the item layout and wraps it in a view binding kept by ImageViewHolder.
 * onBindViewHolder then loads the URL of the image at that position into the binding's image view.
 * The list starts empty, and the item count always equals its size.
 */
package app.messageimages;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.databinding.ItemGoatMessageImageBinding;
import images.ImageLoader;
import app.feed.ViewInflater;
import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.Message;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageGalleryAdapter extends RecyclerView.Adapter {
    /**
     * This is a raw list, and every entry must be a Message.Image or binding throws
     * ClassCastException. After changing it, the adapter must be notified so that RecyclerView
     * refreshes.
     */
    public final ArrayList images;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        Message.Image image = (Message.Image) images.get(position);
        Intrinsics.checkNotNullParameter(image, "image");
        ImageView imageView = imageHolder.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        ImageLoader.load(imageView, image.getImageUrl(), R.drawable.bg_image_loading);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View inflate = ViewInflater.inflate(parent, "parent", R.layout.item_goat_message_image, parent, false);
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.image_view);
        // A layout without the image_view child fails fast here with a NullPointerException naming
        // the missing resource, instead of failing later at bind time.
        if (imageView != null) {
            ItemGoatMessageImageBinding itemBinding = new ItemGoatMessageImageBinding((ConstraintLayout) inflate, imageView);
            return new ImageViewHolder(itemBinding);
        }
        else {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(inflate.getResources().getResourceName(R.id.image_view)));
        }
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    /**
     * Keeps the binding so binding an item never has to search the view tree again.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemGoatMessageImageBinding binding;

        public ImageViewHolder(ItemGoatMessageImageBinding itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }

    }

    public ImageGalleryAdapter() {
        this.images = new ArrayList<>();
    }
}
