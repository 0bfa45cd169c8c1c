/*
 * Wraps the single ImageView that is the whole preview item, so root is both the item view and the
 * only view to fill.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Binding for layout/item_generated_image_preview.xml (app.imagegen.PreviewImageAdapter): the item is one ImageView.
 */
public final class ItemGeneratedImagePreviewBinding {
    @NonNull
    public final ImageView root;

    public ItemGeneratedImagePreviewBinding(@NonNull ImageView root) {
        this.root = root;
    }
}
