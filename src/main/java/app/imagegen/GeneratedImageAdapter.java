/*
 * Shows generated images in a grid, one card per URL, with a tap on the card for preview and a tap
 * on Select for choosing. Its list is filled in place by the owner, which also runs the diff and
 * dispatches the changes. The image type fixes each card's aspect ratio when its holder is
 * created. Clicks go through small Function0 actions that read itemClickListener at click time.
 */
package app.imagegen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.GeneratedImageItemBinding;
import kotlin.NoWhenBranchMatchedException;
import app.feed.ViewInflater;
import images.ImageLoader;
import app.text.ClickBinder;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.image.ImageGenerationType;

public final class GeneratedImageAdapter extends RecyclerView.Adapter {

    /**
     * May be null, in which case taps on cards and Select do nothing.
     */
    public GeneratedImageListener itemClickListener;

    /**
     * Final, so owners replace its contents and keep the reference; the diff callback is built on
     * this same list.
     */
    public final ArrayList imageUrls = new ArrayList<>();

    /**
     * Read when a holder is created; changing it only affects holders created later.
     */
    public ImageGenerationType imageType = ImageGenerationType.COVER;

    public interface GeneratedImageListener {
        void onImageClick(String url);

        void onSelectClick(String url);
    }

    /**
     * Sets the card's aspect ratio once, from the adapter's type at creation.
     */
    public final class GeneratedImageViewHolder extends RecyclerView.ViewHolder {

        public final GeneratedImageItemBinding binding;

        public GeneratedImageViewHolder(GeneratedImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The layout's constraints are copied, changed only in the ratio, and applied back, so
            // the rest of the layout stays as inflated.
            androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
            constraintSet.clone(binding.getRoot());
            ImageGenerationType imageGenerationType = GeneratedImageAdapter.this.imageType;
            String ratio;
            // Only COVER and BACKGROUND have a ratio; any other type makes the constructor throw.
            switch (imageGenerationType) {
                case COVER:
                    ratio = "168:225";
                    break;
                case BACKGROUND:
                    ratio = "168:282";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            constraintSet.setDimensionRatio(((CardView) binding.cvImageView).getId(), ratio);
            constraintSet.applyTo(binding.getRoot());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GeneratedImageViewHolder holder = (GeneratedImageViewHolder) viewHolder;
        // i is this adapter's own position, which ConcatAdapter converts from the grid position.
        String imageUrl = (String) this.imageUrls.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        GeneratedImageItemBinding generatedImageItemBinding = holder.binding;
        ConstraintLayout root = generatedImageItemBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "root");
        // Actions are rebuilt on each bind, so a recycled holder always reports the URL it
        // currently shows.
        ClickBinder.bindOnClick(root, new PreviewImageAction(this, imageUrl));
        TextView tvBtnSelect = (TextView) generatedImageItemBinding.tvBtnSelect;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvBtnSelect, "tvBtnSelect");
        ClickBinder.bindOnClick(tvBtnSelect, new SelectImageAction(this, imageUrl));
        ImageView imageView = (ImageView) generatedImageItemBinding.imageView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        // The loading drawable stays visible until the image arrives.
        ImageLoader.load(imageView, imageUrl, R.drawable.bg_image_loading);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        // Not attached to the parent; RecyclerView adds the view itself.
        View view = ViewInflater.inflate(parent, "parent", R.layout.item_generated_image, parent, false);
        // i2 tracks the id looked up last, so a failed lookup names the missing view.
        int i2 = R.id.cv_image_view;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cv_image_view);
        if (cardView != null) {
            i2 = R.id.image_view;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view);
            if (imageView != null) {
                i2 = R.id.iv_btn_zoom;
                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_btn_zoom);
                if (imageView2 != null) {
                    i2 = R.id.tv_btn_select;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_btn_select);
                    if (textView != null) {
                        GeneratedImageItemBinding binding = new GeneratedImageItemBinding((ConstraintLayout) view, cardView, imageView, imageView2, textView, 6);
                        return new GeneratedImageViewHolder(binding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public final int getItemCount() {
        return this.imageUrls.size();
    }

    /**
     * URLs serve as both identity and content, so two equal strings count as the same item and a
     * changed URL counts as a removal plus an insertion.
     */
    public static final class GeneratedImageDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

        public final List<String> newItems;

        public final List<String> oldItems;

        public GeneratedImageDiffCallback(ArrayList oldItems, List newItems) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItems, "newItems");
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
}
