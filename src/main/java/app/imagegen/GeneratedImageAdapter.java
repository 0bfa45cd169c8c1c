package app.imagegen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import bindings.GeneratedImageItemBinding;
import exceptions.NoWhenBranchException;
import feed.ViewInflater;
import images.ImageLoader;
import wearable.data.ViewFinder;
import app.text.ClickBinder;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.data.model.image.ImageGenerationType;

/**
 * Grid adapter for generated image URLs; taps on a cell open the preview, taps on the select label
 * choose it.
 */
public final class GeneratedImageAdapter extends RecyclerView.e_2 {

    public GeneratedImageListener itemClickListener;

    public final ArrayList imageUrls = new ArrayList<>();

    /**
     * Read only when a holder is created, so a later type change reaches only holders created
     * after it.
     */
    public ImageGenerationType imageType = ImageGenerationType.COVER;

    public interface GeneratedImageListener {
        void onImageClick(String url);

        void onSelectClick(String url);
    }

    public final class GeneratedImageViewHolder extends RecyclerView.b0_2 {

        public final GeneratedImageItemBinding binding;

        public GeneratedImageViewHolder(GeneratedImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The card's aspect ratio is set per type: COVER 168:225 is shorter than BACKGROUND
            // 168:282 for the same width of 168.
            androidx.constraintlayout.widget.b_2 constraintSet = new androidx.constraintlayout.widget.b_2();
            constraintSet.c(binding.getRoot());
            ImageGenerationType imageGenerationType = GeneratedImageAdapter.this.imageType;
            String ratio;
            switch (imageGenerationType) {
                case COVER:
                    ratio = "168:225";
                    break;
                case BACKGROUND:
                    ratio = "168:282";
                    break;
                default:
                    throw new NoWhenBranchException();
            }
            constraintSet.l(((CardView) binding.cvImageView).getId(), ratio);
            constraintSet.a(binding.getRoot());
        }
    }

    @Override
    public final void n(RecyclerView.b0_2 viewHolder, int i) {
        GeneratedImageViewHolder holder = (GeneratedImageViewHolder) viewHolder;
        String imageUrl = (String) this.imageUrls.get(i);
        ha.j_2.f(imageUrl, "imageUrl");
        GeneratedImageItemBinding generatedImageItemBinding = holder.binding;
        ConstraintLayout root = generatedImageItemBinding.getRoot();
        ha.j_2.e(root, "root");
        // Listeners are rebound on every bind, so a recycled holder never reports the URL it
        // showed before.
        ClickBinder.bindOnClick(root, new PreviewImageAction(this, imageUrl));
        TextView tvBtnSelect = (TextView) generatedImageItemBinding.tvBtnSelect;
        ha.j_2.e(tvBtnSelect, "tvBtnSelect");
        ClickBinder.bindOnClick(tvBtnSelect, new SelectImageAction(this, imageUrl));
        ImageView imageView = (ImageView) generatedImageItemBinding.imageView;
        ha.j_2.e(imageView, "imageView");
        ImageLoader.load(imageView, imageUrl, R.drawable.bg_image_loading);
    }

    @Override
    public final RecyclerView.b0_2 o(RecyclerView parent, int i) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.item_generated_image, parent, false);
        int i2 = R.id.cv_image_view;
        CardView cardView = (CardView) ViewFinder.findView(view, R.id.cv_image_view);
        if (cardView != null) {
            i2 = R.id.image_view;
            ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.image_view);
            if (imageView != null) {
                i2 = R.id.iv_btn_zoom;
                ImageView imageView2 = (ImageView) ViewFinder.findView(view, R.id.iv_btn_zoom);
                if (imageView2 != null) {
                    i2 = R.id.tv_btn_select;
                    TextView textView = (TextView) ViewFinder.findView(view, R.id.tv_btn_select);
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
    public final int e() {
        return this.imageUrls.size();
    }

    public static final class GeneratedImageDiffCallback extends p_2.b_2 {

        public final List<String> newItems;

        public final List<String> oldItems;

        /**
         * Items are compared by string equality, so a URL appearing twice counts as the same item.
         */
        public GeneratedImageDiffCallback(ArrayList oldItems, List newItems) {
            ha.j_2.f(oldItems, "oldItems");
            ha.j_2.f(newItems, "newItems");
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public final boolean a(int i, int i2) {
            return ha.j_2.a(this.oldItems.get(i), this.newItems.get(i2));
        }

        @Override
        public final boolean b(int i, int i2) {
            return ha.j_2.a(this.oldItems.get(i), this.newItems.get(i2));
        }

        @Override
        public final int d() {
            return this.newItems.size();
        }

        @Override
        public final int e() {
            return this.oldItems.size();
        }
    }
}
