/*
 * Supplies the loading placeholder cells that lead the grid: four identical cells while isLoading
 * is true, none otherwise. The owner sets isLoading and imageType and sends the matching notify
 * calls, because the adapter does not notify itself. Each placeholder's background ratio follows
 * the type, fixed when its holder is created.
 */
package app.imagegen;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import app.feed.ViewInflater;
import widgets.DateBinding;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCProgressBar;
import plus.adaptive.bridelin.data.model.image.ImageGenerationType;

public final class LoadStateAdapter extends RecyclerView.Adapter {

    /**
     * Read when a holder is created, so only placeholders created afterwards get a new ratio.
     */
    public ImageGenerationType imageType = ImageGenerationType.COVER;

    /**
     * getItemCount derives from this flag, so every change must be followed by a matching insert
     * or remove of four items.
     */
    public boolean isLoading;

    public final class LoadStateViewHolder extends RecyclerView.ViewHolder {
        public LoadStateViewHolder(DateBinding binding) {
            super(binding.getRoot());
            // Applies the same ratios as the result cards, so placeholders and results line up in
            // the grid.
            androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
            constraintSet.clone(binding.getRoot());
            ImageGenerationType imageGenerationType = LoadStateAdapter.this.imageType;
            String ratio;
            // Only COVER and BACKGROUND have a ratio; any other type makes holder creation throw.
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
            constraintSet.setDimensionRatio(((View) binding.background).getId(), ratio);
            constraintSet.applyTo(binding.getRoot());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewInflater.inflate(parent, R.layout.item_generated_image_load_state, parent, false);
        int i2 = R.id.progress_bar;
        GCProgressBar gCProgressBar = (GCProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (gCProgressBar != null) {
            i2 = R.id.v_bg;
            View findView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.v_bg);
            if (findView != null) {
                DateBinding binding = new DateBinding((ConstraintLayout) view, gCProgressBar, findView, 3);
                return new LoadStateViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public final int getItemCount() {
        // Four while loading, which fills two rows of the two-column grid.
        return this.isLoading ? 4 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Placeholders carry no per-position data, so binding only casts.
        LoadStateViewHolder holder = (LoadStateViewHolder) viewHolder;
    }
}
