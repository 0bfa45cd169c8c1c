/*
 * Compound button that inflates its layout and binds an enabled-state panel, a disabled-state
 * panel, a progress bar and a label, then styles them from XML attributes. The constructor looks
 * up each required child in turn and throws naming the first one it cannot find. After binding it
 * reads the label text or text resource, the background colour and the text colour, and applies
 * them. It finishes by calling setEnabled with the current flag, so exactly one state panel is
 * visible. setTextColor colours the label and the progress bar together, keeping the spinner in
 * step with the text.
 */
package plus.adaptive.goatchat.core.ui.view;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;


import plus.adaptive.goatchat.databinding.BtnGCApplyPromoCodeBinding;

import plus.adaptive.goatchat.R;

public final class GCApplyPromoCodeButton extends LinearLayout {
    public final BtnGCApplyPromoCodeBinding binding;

    public GCApplyPromoCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated without attaching and then added explicitly, so the inflated root is this
        // layout's only child and also the binding's root.
        View view = LayoutInflater.from(context).inflate(R.layout.btn_g_c_apply_promo_code, this, false);
        addView(view);
        // missingId moves forward before each lookup, so on failure it names exactly the child
        // that returned null.
        int missingId = R.id.cl_state_disabled;
        ConstraintLayout clStateDisabled = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_state_disabled);
        if (clStateDisabled != null) {
            missingId = R.id.cl_state_enabled;
            ConstraintLayout clStateEnabled = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_state_enabled);
            if (clStateEnabled != null) {
                missingId = R.id.progress_bar;
                GCProgressBar progressBar = (GCProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                if (progressBar != null) {
                    missingId = R.id.tv_action;
                    TextView tvAction = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action);
                    if (tvAction != null) {
                        binding = new BtnGCApplyPromoCodeBinding((ConstraintLayout) view, clStateDisabled, clStateEnabled, progressBar, tvAction);
                        int mainColor = ContextCompat.getColor(context, R.color.main);
                        int whiteColor = ContextCompat.getColor(context, R.color.white);
                        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GCApplyPromoCodeButton);
                        String text = array.getString(1);
                        // A string resource wins over a literal: textRes stays 0 only when index 1
                        // is unset or not a resource, and then the raw string, possibly null, is
                        // set.
                        int textRes = array.getResourceId(1, 0);
                        // An unset index 0 falls back to R.color.main, and an unset index 2 falls
                        // back to white.
                        int bgColor = array.getColor(0, mainColor);
                        int textColor = array.getColor(2, whiteColor);
                        // Every value is copied out first, because a recycled TypedArray must not
                        // be read again.
                        array.recycle();
                        if (textRes == 0) {
                            setText(text);
                        } else {
                            tvAction.setText(textRes);
                        }
                        setBgColor(bgColor);
                        setTextColor(textColor);
                        // This runs only after binding exists, so the panels reflect whatever
                        // enabled state the view was inflated with.
                        setEnabled(isEnabled());
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setBgColor(int color) {
        // SRC_IN keeps the background drawable's shape and alpha but replaces its colour.
        binding.getRoot().getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        BtnGCApplyPromoCodeBinding binding = this.binding;
        // Disabled makes the enabled panel INVISIBLE rather than GONE, so it keeps its space in
        // the layout while the disabled panel shows.
        if (enabled) {
            ((ConstraintLayout) binding.clStateEnabled).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.clStateDisabled).setVisibility(View.GONE);
        } else {
            ((ConstraintLayout) binding.clStateEnabled).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) binding.clStateDisabled).setVisibility(View.VISIBLE);
        }
    }

    public final void setTextColor(int color) {
        BtnGCApplyPromoCodeBinding binding = this.binding;
        binding.actionText.setTextColor(color);
        ((GCProgressBar) binding.progressBar).setTintColor(color);
    }

    public final void setText(String text) {
        binding.actionText.setText(text);
    }
}
