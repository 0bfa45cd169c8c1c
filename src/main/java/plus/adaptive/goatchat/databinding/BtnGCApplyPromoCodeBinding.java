/*
 * Holds the root and four child views of one button layout as final fields: two state containers,
 * a GCProgressBar and a label. Nothing here switches between the states, and it offers getRoot
 * without implementing ViewBinding.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.core.ui.view.GCProgressBar;

/**
 * Views of layout/btn_g_c_apply_promo_code.xml (GCApplyPromoCodeButton), which looks them up and
 * builds this with its constructor.
 */
public final class BtnGCApplyPromoCodeBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clStateDisabled;
    public final ConstraintLayout clStateEnabled;
    public final GCProgressBar progressBar;
    public final TextView actionText;

    /**
     * No lookup or null check happens here; the caller must pass views it has already found.
     */
    public BtnGCApplyPromoCodeBinding(ConstraintLayout rootView, ConstraintLayout clStateDisabled,
                                      ConstraintLayout clStateEnabled, GCProgressBar progressBar, TextView actionText) {
        this.rootView = rootView;
        this.clStateDisabled = clStateDisabled;
        this.clStateEnabled = clStateEnabled;
        this.progressBar = progressBar;
        this.actionText = actionText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
