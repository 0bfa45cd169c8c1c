/*
 * Builds a button whose label and colors come from XML attributes: a background tint, a text tint,
 * and a label given either as literal text or as a string resource. The constructor inflates the
 * button layout, resolves its five child views into the binding, reads the MyAIButton styleable,
 * and applies the text, background and text color. It then re-applies the enabled state so that
 * the right layout is visible from the start. setEnabled swaps between the two state layouts held
 * in the binding. setTextColor tints the label, the statusView image and the actionView progress
 * bar with one color so they stay in step.
 */
package plus.adaptive.goatchat.core.ui.view;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.StatusItemBinding;


import plus.adaptive.goatchat.R;

public final class MyAIButton extends LinearLayout {
    public final StatusItemBinding binding;

    public MyAIButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.btn_my_a_i, this, false);
        addView(view);
        // Look up every child view; a missing one ends in the exception below.
        int id = R.id.cl_state_disabled;
        ConstraintLayout clStateDisabled = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_state_disabled);
        if (clStateDisabled != null) {
            id = R.id.cl_state_enabled;
            ConstraintLayout clStateEnabled = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_state_enabled);
            if (clStateEnabled != null) {
                id = R.id.iv_arrow_right;
                ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow_right);
                if (ivArrowRight != null) {
                    id = R.id.progress_bar;
                    GCProgressBar progressBar = (GCProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        id = R.id.tv_action;
                        TextView tvAction = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action);
                        if (tvAction != null) {
                            binding = new StatusItemBinding((ConstraintLayout) view, clStateDisabled, clStateEnabled, ivArrowRight, progressBar, tvAction);
                            // These are the defaults used when the XML leaves the colors unset:
                            // main for the background and white for the text.
                            int color = ContextCompat.getColor(context, R.color.main);
                            int color2 = ContextCompat.getColor(context, R.color.white);
                            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MyAIButton);
                            // Index 1 is read twice. getResourceId returns 0 when the attribute is
                            // absent or holds literal text, so only a reference to a string
                            // resource takes the resource branch below.
                            String string = obtainStyledAttributes.getString(1);
                            int resourceId = obtainStyledAttributes.getResourceId(1, 0);
                            // Index 0 gives the background color and index 2 the text color, each
                            // falling back to its default above.
                            int color3 = obtainStyledAttributes.getColor(0, color);
                            int color4 = obtainStyledAttributes.getColor(2, color2);
                            // Recycling comes after all four reads, because a recycled TypedArray
                            // must not be read again.
                            obtainStyledAttributes.recycle();
                            // A literal label leaves resourceId at 0 and goes through setText.
                            // With no label attribute at all, the string is null and setText
                            // receives null.
                            if (resourceId == 0) {
                                setText(string);
                            } else {
                                tvAction.setText(resourceId);
                            }
                            setBgColor(color3);
                            setTextColor(color4);
                            // Passing the current state through the override applies the matching
                            // layout visibility once at construction time; until then, neither
                            // state layout has been set by this code.
                            setEnabled(isEnabled());
                            return;
                        }
                    }
                }
            }
        }
        // id holds the lookup that failed, so a missing progress_bar, for example, is reported as
        // progress_bar.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setBgColor(int i) {
        // SRC_IN recolors the root view's background drawable while keeping its alpha shape.
        // getBackground returns null when the layout root has no background, so the root must
        // carry one.
        this.binding.asConstraintLayout().getBackground().setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_IN));
    }

    /**
     * Enabled shows the enabled layout and hides the disabled one completely. Disabled uses
     * INVISIBLE for the enabled layout, so it still takes up space and the button keeps its
     * size.
     */
    @Override
    public void setEnabled(boolean z) {
        // super runs first, so isEnabled already reports the new state by the time the layouts
        // change.
        super.setEnabled(z);
        StatusItemBinding statusItemBinding = this.binding;
        if (z) {
            ConstraintLayout clStateEnabled = (ConstraintLayout) statusItemBinding.progressView;
            clStateEnabled.setVisibility(View.VISIBLE);
            ConstraintLayout clStateDisabled = (ConstraintLayout) statusItemBinding.contentLayout;
            clStateDisabled.setVisibility(View.GONE);
            return;
        }
        ConstraintLayout clStateEnabled2 = (ConstraintLayout) statusItemBinding.progressView;
        clStateEnabled2.setVisibility(View.INVISIBLE);
        ConstraintLayout clStateDisabled2 = (ConstraintLayout) statusItemBinding.contentLayout;
        clStateDisabled2.setVisibility(View.VISIBLE);
    }

    public final void setTextColor(int i) {
        StatusItemBinding statusItemBinding = this.binding;
        // One color drives all three views, so the label, the statusView image and the actionView
        // progress bar always carry the same tint after this call.
        statusItemBinding.messageText.setTextColor(i);
        ((ImageView) statusItemBinding.statusView).setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_IN));
        ((GCProgressBar) statusItemBinding.actionView).setTintColor(i);
    }

    public final void setText(String str) {
        // null is accepted here, as the constructor passes it when no label attribute is set;
        // TextView then shows an empty label.
        this.binding.messageText.setText(str);
    }
}
