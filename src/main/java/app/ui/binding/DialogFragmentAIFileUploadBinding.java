/*
 * Constructor-only holder for the upload dialog's root, a progress block and the file name label.
 * The error card is kept as a nested LayoutBindings object rather than as separate fields. There
 * is no getRoot, so callers read root directly.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;

import app.binding.LayoutBindings;

/**
 * Views of the file upload dialog (dialog_fragment_a_i_file_upload); iError holds the error card
 * (container = the card, headerView/footerView = its icons, emptyView = its okay button,
 * savedState = its subtitle, titleView = its title).
 */
public final class DialogFragmentAIFileUploadBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clProgress;
    @NonNull
    public final CardView cvLoading;
    /**
     * A Guideline draws nothing; it only gives constrained views a line to attach to.
     */
    @NonNull
    public final Guideline gProgress;
    @NonNull
    public final LayoutBindings iError;
    @NonNull
    public final TextView tvFileName;

    public DialogFragmentAIFileUploadBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clProgress,
            @NonNull CardView cvLoading, @NonNull Guideline gProgress, @NonNull LayoutBindings iError,
            @NonNull TextView tvFileName) {
        this.root = root;
        this.clProgress = clProgress;
        this.cvLoading = cvLoading;
        this.gProgress = gProgress;
        this.iError = iError;
        this.tvFileName = tvFileName;
    }
}
