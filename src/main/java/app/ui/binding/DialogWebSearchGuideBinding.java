/*
 * Constructor-only holder for the guide dialog's root, header and continue button, plus an int
 * stored unchanged in variant.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import plus.adaptive.goatchat.core.ui.view.GCBigTextPrimaryButton;
import plus.adaptive.goatchat.core.ui.view.GCBottomDialogHeader;

/**
 * Views of the web search guide (dialog_fragment_web_search_guide).
 */
public final class DialogWebSearchGuideBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final GCBigTextPrimaryButton btnContinue;
    @NonNull
    public final GCBottomDialogHeader header;
    /**
     * Kept exactly as given, with no range check; nothing in this class reads it.
     */
    public final int variant;

    public DialogWebSearchGuideBinding(@NonNull LinearLayout root, @NonNull GCBigTextPrimaryButton btnContinue,
            @NonNull GCBottomDialogHeader header, int variant) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.header = header;
        this.variant = variant;
    }
}
