/*
 * Keeps the cover-picking dialog's views as public final fields, with the cover card held as a
 * nested ActionPanelBinding rather than as separate views. The constructor only stores its
 * arguments, and there is no getRoot, so the root field is read directly.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ActionPanelBinding;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;

/**
 * Binding for layout/dialog_fragment_select_my_a_i_cover_image.xml (SelectMyAICoverDialogFragment): the header,
 * the My AI's cover card (i_cover_page, bound by ActionPanelBinding's card form) and the upload, generate and
 * cancel buttons.
 */
public final class DialogSelectMyAiCoverBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final GCPrimaryButton btnCancel;
    @NonNull
    public final GCPrimaryButton btnGenerateCoverImage;
    @NonNull
    public final GCPrimaryButton btnUploadCoverImage;
    @NonNull
    public final ActionPanelBinding myAiCard;
    @NonNull
    public final TextView tvHeader;

    /**
     * The three buttons share a type, so cancel, generate and upload must be passed in exactly
     * this order; a swap still compiles and binds the wrong button.
     */
    public DialogSelectMyAiCoverBinding(@NonNull ConstraintLayout root, @NonNull GCPrimaryButton btnCancel,
            @NonNull GCPrimaryButton btnGenerateCoverImage, @NonNull GCPrimaryButton btnUploadCoverImage,
            @NonNull ActionPanelBinding myAiCard, @NonNull TextView tvHeader) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnGenerateCoverImage = btnGenerateCoverImage;
        this.btnUploadCoverImage = btnUploadCoverImage;
        this.myAiCard = myAiCard;
        this.tvHeader = tvHeader;
    }
}
