/*
 * Holds the views of the generated image preview dialog: an app bar with close button, a
 * RecyclerView of images, the position text and the select button. The dialog finds the views,
 * constructs the binding and handles paging and selection itself.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;

/**
 * Binding for layout/dialog_fragment_generated_images_preview.xml (app.imagegen.PreviewImageDialogFragment): the
 * paged images, their position and the select button.
 */
public final class ImagePreviewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final GCPrimaryButton btnSelect;
    /**
     * A container, separate from the close button. Touches on the bar itself do nothing unless the
     * owner handles them.
     */
    @NonNull
    public final ConstraintLayout clAppBar;
    @NonNull
    public final ImageView ivBtnClose;
    @NonNull
    public final RecyclerView rvImages;
    /**
     * Plain text; the owner must rewrite it whenever the visible image changes, as the binding
     * holds no position.
     */
    @NonNull
    public final TextView tvImgIndex;

    /**
     * Each type except ConstraintLayout appears once, so only root and clAppBar could be swapped
     * unnoticed at the call site.
     */
    public ImagePreviewBinding(@NonNull ConstraintLayout root, @NonNull GCPrimaryButton btnSelect,
            @NonNull ConstraintLayout clAppBar, @NonNull ImageView ivBtnClose, @NonNull RecyclerView rvImages,
            @NonNull TextView tvImgIndex) {
        this.root = root;
        this.btnSelect = btnSelect;
        this.clAppBar = clAppBar;
        this.ivBtnClose = ivBtnClose;
        this.rvImages = rvImages;
        this.tvImgIndex = tvImgIndex;
    }
}
