package app.imagegen;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import feed.ViewInflater;
import images.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;

/**
 * Adapter for the preview pager; each item is a single ImageView, with no click handling.
 */
public final class PreviewImageAdapter extends RecyclerView.e_2 {

    public final ArrayList imageUrls = new ArrayList<>();

    public final class PreviewImageViewHolder extends RecyclerView.b0_2 {

        public final h0_2 binding;

        public PreviewImageViewHolder(h0_2 binding) {
            super((ImageView) binding.a);
            this.binding = binding;
        }
    }

    public static final class PreviewImageDiffCallback extends p_2.b_2 {

        public final List<String> newItems;

        public final List<String> oldItems;

        /**
         * Unlike the grid callback, newItems is not null-checked here.
         */
        public PreviewImageDiffCallback(ArrayList oldItems, List newItems) {
            ha.j_2.f(oldItems, "oldItems");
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

    @Override
    public final void n(RecyclerView.b0_2 viewHolder, int i) {
        PreviewImageViewHolder holder = (PreviewImageViewHolder) viewHolder;
        String imageUrl = (String) this.imageUrls.get(i);
        ha.j_2.f(imageUrl, "imageUrl");
        ImageView imageView = (ImageView) holder.binding.a;
        ha.j_2.e(imageView, "root");
        ImageLoader.load(imageView, imageUrl, R.drawable.bg_image_loading);
    }

    @Override
    public final RecyclerView.b0_2 o(RecyclerView parent, int i) {
        View inflate = ViewInflater.inflate(parent, "parent", R.layout.item_generated_image_preview, parent, false);
        // A null inflate result fails at once with a clear message rather than a cast error later.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        h0_2 binding = new h0_2((ImageView) inflate);
        return new PreviewImageViewHolder(binding);
    }

    @Override
    public final int e() {
        return this.imageUrls.size();
    }
}
