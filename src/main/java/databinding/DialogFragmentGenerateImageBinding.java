/*
 * Keeps the image-generation dialog's views as public final fields for the dialog's code to use
 * directly. Nothing is looked up or checked here; the constructor stores each argument as given,
 * so every @NonNull mark relies on the caller. There is no getRoot, so the root is read through
 * the root field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;

/**
 * Binding for layout/dialog_fragment_generate_image.xml (app.imagegen.GenerateImageDialogFragment): the prompt,
 * the generate button and the grid of generated images.
 */
public final class DialogFragmentGenerateImageBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final GCPrimaryButton btnGenerate;
    @NonNull
    public final ConstraintLayout clAppBar;
    @NonNull
    public final GCEditText etImageDesc;
    @NonNull
    public final ImageView ivBtnClose;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvLoading;

    /**
     * root and clAppBar are both ConstraintLayouts, and tvHeader and tvLoading are both TextViews,
     * so a swapped pair still compiles and binds the wrong view; the argument order has to match
     * the field order.
     */
    public DialogFragmentGenerateImageBinding(@NonNull ConstraintLayout root, @NonNull GCPrimaryButton btnGenerate,
            @NonNull ConstraintLayout clAppBar, @NonNull GCEditText etImageDesc, @NonNull ImageView ivBtnClose,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvImages, @NonNull TextView tvHeader,
            @NonNull TextView tvLoading) {
        this.root = root;
        this.btnGenerate = btnGenerate;
        this.clAppBar = clAppBar;
        this.etImageDesc = etImageDesc;
        this.ivBtnClose = ivBtnClose;
        this.nestedScrollView = nestedScrollView;
        this.rvImages = rvImages;
        this.tvHeader = tvHeader;
        this.tvLoading = tvLoading;
    }
}
