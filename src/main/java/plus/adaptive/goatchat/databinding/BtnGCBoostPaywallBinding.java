/*
 * Holds a button layout's root, its enabled and disabled state containers, an arrow icon, a
 * GCProgressBar and an action label as final fields. It has getRoot but no lookup of its own, and
 * it does not implement ViewBinding.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.core.ui.view.GCProgressBar;

/**
 * Views of layout/btn_g_c_boost_paywall.xml (GCBoostPaywallButton), which looks them up and
 * builds this with its constructor.
 */
public final class BtnGCBoostPaywallBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clStateDisabled;
    public final ConstraintLayout clStateEnabled;
    public final ImageView ivArrowRight;
    public final GCProgressBar progressBar;
    public final TextView tvAction;

    /**
     * Assigns by position with no null checks; the two state containers share a type, so swapping
     * them still compiles.
     */
    public BtnGCBoostPaywallBinding(ConstraintLayout rootView, ConstraintLayout clStateDisabled, ConstraintLayout clStateEnabled,
                                    ImageView ivArrowRight, GCProgressBar progressBar, TextView tvAction) {
        this.rootView = rootView;
        this.clStateDisabled = clStateDisabled;
        this.clStateEnabled = clStateEnabled;
        this.ivArrowRight = ivArrowRight;
        this.progressBar = progressBar;
        this.tvAction = tvAction;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
