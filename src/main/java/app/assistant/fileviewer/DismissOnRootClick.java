package app.assistant.fileviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback bound to the dialog root after a failed upload; it calls dismiss().
 */
public final class DismissOnRootClick extends Lambda implements Function0 {
    public final FileUploadDialogFragment fragment;
    public DismissOnRootClick(FileUploadDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
