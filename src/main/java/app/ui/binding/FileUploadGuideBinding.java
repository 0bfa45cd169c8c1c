/*
 * Holds the root, continue button and header of the upload guide dialog. The other views in that
 * layout are not part of the binding.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import plus.adaptive.goatchat.core.ui.view.GCBigTextPrimaryButton;
import plus.adaptive.goatchat.core.ui.view.GCBottomDialogHeader;

/**
 * Views of the file upload guide (dialog_fragment_file_upload_guide).
 */
public final class FileUploadGuideBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * A GCBigTextPrimaryButton, not the MyAIButton used for continue on the edit screens.
     */
    @NonNull
    public final GCBigTextPrimaryButton btnContinue;
    @NonNull
    public final GCBottomDialogHeader header;

    // The int argument is not stored.
    public FileUploadGuideBinding(@NonNull LinearLayout root, @NonNull GCBigTextPrimaryButton btnContinue,
            @NonNull GCBottomDialogHeader header, int variant) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.header = header;
    }
}
