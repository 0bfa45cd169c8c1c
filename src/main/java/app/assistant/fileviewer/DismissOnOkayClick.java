package app.assistant.fileviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback bound to the error card's okay button; it calls dismiss().
 */
public final class DismissOnOkayClick extends Lambda implements Function0 {
    public final FileUploadDialogFragment fragment;
    public DismissOnOkayClick(FileUploadDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
