package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;

/**
 * Views of layout/dialog_fragment_g_c_error_v2.xml (GenericErrorDialogFragment), which looks them
 * up and builds this with its constructor.
 */
public final class ActionDialogBinding {
    private final ConstraintLayout rootView;
    public final View actionView;
    public final View subtitleView;
    public final TextView titleView;

    /** variant: which layout built it; the error dialog passes 1 (its only one). */
    public ActionDialogBinding(ConstraintLayout rootView, GCPrimaryButton btnAction, TextView tvSubtitle, TextView tvTitle, int variant) {
        this.rootView = rootView;
        this.actionView = btnAction;
        this.subtitleView = tvSubtitle;
        this.titleView = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
