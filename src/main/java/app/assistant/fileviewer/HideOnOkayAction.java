/*
 * Click action that sets the held AIFileViewerBinding's root to GONE. The fragment binds it to
 * that panel's okay button, so pressing okay closes the panel showLoadError revealed.
 */
package app.assistant.fileviewer;

import android.view.View;

import app.ui.binding.AIFileViewerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideOnOkayAction extends Lambda implements Function0 {

    public final AIFileViewerBinding header;

    @Override
    public final Object invoke() {
        View root = this.header.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        root.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public HideOnOkayAction(AIFileViewerBinding header) {
        super(0);
        this.header = header;
    }
}
