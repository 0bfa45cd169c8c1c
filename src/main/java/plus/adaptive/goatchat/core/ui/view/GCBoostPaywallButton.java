/*
 * Paywall button with a trailing arrow. The constructor resolves the disabled panel, enabled
 * panel, arrow, progress bar and label in a fixed order, and throws naming the first one that is
 * absent. It then builds BtnGCBoostPaywallBinding and reads the text or text resource, the
 * background colour and the text colour from XML attributes. It applies these and calls setEnabled
 * with the inflated flag, so one state panel shows. setTextColor recolours the label, the arrow
 * and the progress bar in one call, so these three always share a colour.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;


import plus.adaptive.goatchat.databinding.BtnGCBoostPaywallBinding;

import plus.adaptive.goatchat.R;

public final class GCBoostPaywallButton extends LinearLayout {
    public final BtnGCBoostPaywallBinding binding;

    public GCBoostPaywallButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.btn_g_c_boost_paywall, this, false);
        addView(view);
        // missingId is updated before each lookup; if the arrow is absent, for example, the
        // message names R.id.iv_arrow_right.
        int missingId = R.id.cl_state_disabled;
        ConstraintLayout clStateDisabled = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_state_disabled);
        if (clStateDisabled != null) {
            missingId = R.id.cl_state_enabled;
            ConstraintLayout clStateEnabled = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_state_enabled);
            if (clStateEnabled != null) {
                missingId = R.id.iv_arrow_right;
                ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow_right);
                if (ivArrowRight != null) {
                    missingId = R.id.progress_bar;
                    GCProgressBar progressBar = (GCProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.tv_action;
                        TextView tvAction = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action);
                        if (tvAction != null) {
                            binding = new BtnGCBoostPaywallBinding((ConstraintLayout) view, clStateDisabled, clStateEnabled, ivArrowRight, progressBar, tvAction);
                            int mainColor = ContextCompat.getColor(context, R.color.main);
                            int whiteColor = ContextCompat.getColor(context, R.color.white);
                            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GCBoostPaywallButton);
                            String text = array.getString(1);
                            // A resource id beats the literal: 0 means index 1 is unset or a plain
                            // string, and that string, possibly null, is applied.
                            int textRes = array.getResourceId(1, 0);
                            // An unset background falls back to R.color.main, and unset text falls
                            // back to white.
                            int bgColor = array.getColor(0, mainColor);
                            int textColor = array.getColor(2, whiteColor);
                            // Copied values survive the recycle; the array itself must not be
                            // touched afterwards.
                            array.recycle();
                            if (textRes == 0) {
                                setText(text);
                            } else {
                                tvAction.setText(textRes);
                            }
                            setBgColor(bgColor);
                            setTextColor(textColor);
                            // Synchronises the panels with the enabled flag the view was created
                            // with.
                            setEnabled(isEnabled());
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setBgColor(int color) {
        // SRC_IN recolours the root's current background while keeping its shape and transparency.
        binding.getRoot().getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        BtnGCBoostPaywallBinding binding = this.binding;
        if (enabled) {
            binding.clStateEnabled.setVisibility(View.VISIBLE);
            binding.clStateDisabled.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the enabled panel's space, so the button keeps its layout while the
            // disabled panel shows.
            binding.clStateEnabled.setVisibility(View.INVISIBLE);
            binding.clStateDisabled.setVisibility(View.VISIBLE);
        }
    }

    public final void setTextColor(int color) {
        BtnGCBoostPaywallBinding binding = this.binding;
        binding.tvAction.setTextColor(color);
        // SRC_IN recolours the arrow icon so it follows the text colour without changing its
        // shape.
        binding.ivArrowRight.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        binding.progressBar.setTintColor(color);
    }

    public final void setText(String text) {
        binding.tvAction.setText(text);
    }
}
