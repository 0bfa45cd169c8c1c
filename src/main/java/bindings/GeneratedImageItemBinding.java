/*
 * Holds the views of one generated image item, so an adapter can reach them without further
 * lookups; the constructor only stores them. Unlike UserMessageBinding, it does not implement
 * ViewBinding, so getRoot is a plain method and the class can't be passed where a ViewBinding is
 * expected.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout/item_generated_image.xml (app.imagegen.GeneratedImageAdapter): one generated image with its
 * zoom mark and select label.
 */
public final class GeneratedImageItemBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CardView cvImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivBtnZoom;
    @NonNull
    public final TextView tvBtnSelect;

    // The int argument is not stored.
    public GeneratedImageItemBinding(@NonNull ConstraintLayout root, @NonNull CardView cvImageView,
            @NonNull ImageView imageView, @NonNull ImageView ivBtnZoom, @NonNull TextView tvBtnSelect, int variant) {
        this.root = root;
        this.cvImageView = cvImageView;
        this.imageView = imageView;
        this.ivBtnZoom = ivBtnZoom;
        this.tvBtnSelect = tvBtnSelect;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
