package app.assistant.fileviewer;

import android.view.View;

import app.ui.binding.AIFileViewerBinding;

/**
 * Hides the analysis error header when it is tapped.
 */
public final class HideOnTapAction extends ha.k_2 implements ga.a_2 {

    public final AIFileViewerBinding header;

    @Override
    public final Object invoke() {
        View root = this.header.getRoot();
        ha.j_2.e(root, "root");
        root.setVisibility(8);
        return w9.i_2.a;
    }

    public HideOnTapAction(AIFileViewerBinding header) {
        super(0);
        this.header = header;
    }
}
