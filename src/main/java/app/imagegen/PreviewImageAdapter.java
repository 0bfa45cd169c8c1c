/*
 * Shows full preview images, one per URL, each in a bare ImageView item with no click handling.
 * Its owner fills the list in place and can diff changes with PreviewImageDiffCallback, which
 * compares URLs by equality for both identity and content.
 */
package app.imagegen;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.ItemGeneratedImagePreviewBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ViewInflater;
import images.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;

public final class PreviewImageAdapter extends RecyclerView.Adapter {

    /**
     * Final and mutated in place, so a diff callback built on it must be computed before the list
     * changes.
     */
    public final ArrayList imageUrls = new ArrayList<>();

    public final class PreviewImageViewHolder extends RecyclerView.ViewHolder {

        public final ItemGeneratedImagePreviewBinding binding;

        public PreviewImageViewHolder(ItemGeneratedImagePreviewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class PreviewImageDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

        public final List<String> newItems;

        public final List<String> oldItems;

        /**
         * Only oldItems is null-checked here; newItems is used as given.
         */
        public PreviewImageDiffCallback(ArrayList oldItems, List newItems) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public final boolean areContentsTheSame(int i, int i2) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.oldItems.get(i), this.newItems.get(i2));
        }

        @Override
        public final boolean areItemsTheSame(int i, int i2) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.oldItems.get(i), this.newItems.get(i2));
        }

        @Override
        public final int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public final int getOldListSize() {
            return this.oldItems.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PreviewImageViewHolder holder = (PreviewImageViewHolder) viewHolder;
        // i counts positions in this list; each bind loads the URL for the position now shown.
        String imageUrl = (String) this.imageUrls.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        // The item layout's root is itself the ImageView.
        ImageView imageView = holder.binding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "root");
        ImageLoader.load(imageView, imageUrl, R.drawable.bg_image_loading);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        View inflate = ViewInflater.inflate(parent, "parent", R.layout.item_generated_image_preview, parent, false);
        // Guards the binding constructor against a null inflate result.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        ItemGeneratedImagePreviewBinding binding = new ItemGeneratedImagePreviewBinding((ImageView) inflate);
        return new PreviewImageViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return this.imageUrls.size();
    }
}
