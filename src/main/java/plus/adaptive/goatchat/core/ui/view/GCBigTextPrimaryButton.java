/*
 * Primary button with an optional icon. The constructor resolves five required children in order,
 * throws naming the first missing id, and wraps them in a LayoutBindings. It then styles the
 * children from XML attributes. A background drawable attribute takes priority over a background
 * colour; without one, the default bg_main_24 drawable is tinted with the colour. The icon shows
 * only when a drawable is supplied, and it is tinted only when a tint attribute is present. The
 * constructor's last step, setEnabled, swaps the visibility of two panels to match the enabled
 * flag.
 */
package plus.adaptive.goatchat.core.ui.view;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;


import app.binding.LayoutBindings;

import plus.adaptive.goatchat.R;

public final class GCBigTextPrimaryButton extends LinearLayout {
    public final LayoutBindings binding;

    public GCBigTextPrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.btn_g_c_big_text_primary, this, false);
        addView(view);
        // Advanced before every lookup, so the exception names the first child that is absent, for
        // example R.id.iv_icon.
        int missingId = R.id.cl_state_disabled;
        ConstraintLayout clStateDisabled = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_state_disabled);
        if (clStateDisabled != null) {
            missingId = R.id.cl_state_enabled;
            ConstraintLayout clStateEnabled = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_state_enabled);
            if (clStateEnabled != null) {
                missingId = R.id.iv_icon;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
                if (ivIcon != null) {
                    missingId = R.id.progress_bar;
                    GCProgressBar progressBar = (GCProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.tv_action;
                        TextView tvAction = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action);
                        if (tvAction != null) {
                            binding = new LayoutBindings((ConstraintLayout) view, clStateDisabled, clStateEnabled, ivIcon, progressBar, tvAction, 2);
                            int mainColor = ContextCompat.getColor(context, R.color.main);
                            int whiteColor = ContextCompat.getColor(context, R.color.white);
                            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GCBigTextPrimaryButton);
                            String text = array.getString(4);
                            // A string resource takes precedence; textRes is 0 only when index 4
                            // is unset or holds a literal, and the literal, possibly null, is used
                            // instead.
                            int textRes = array.getResourceId(4, 0);
                            // Null when index 0 is unset, which sends styling down the colour path
                            // below.
                            Drawable bg = array.getDrawable(0);
                            int bgColor = array.getColor(1, mainColor);
                            int textColor = array.getColor(5, whiteColor);
                            Drawable icon = array.getDrawable(2);
                            int iconTint = array.getColor(3, -1);
                            // hasValue separates an unset tint from an explicit one, since the -1
                            // default is itself a valid colour value.
                            boolean hasIconTint = array.hasValue(3);
                            // Values are read before recycle, because the array may not be used
                            // afterwards.
                            array.recycle();
                            if (textRes == 0) {
                                setText(text);
                            } else {
                                tvAction.setText(textRes);
                            }
                            // A supplied drawable is used as it is and never receives bgColor;
                            // only the fallback path is tinted.
                            if (bg != null) {
                                setBg(bg);
                            } else {
                                setBgColor(bgColor);
                            }
                            setTextColor(textColor);
                            if (icon != null) {
                                ivIcon.setImageDrawable(icon);
                                // The tint applies only when the attribute was set
                                if (hasIconTint) {
                                    ivIcon.setColorFilter(new PorterDuffColorFilter(iconTint, PorterDuff.Mode.SRC_IN));
                                } else {
                                    // Clearing drops any filter the layout may have set, so the
                                    // drawable shows its own colours.
                                    ivIcon.clearColorFilter();
                                }
                                ivIcon.setVisibility(View.VISIBLE);
                            } else {
                                // GONE rather than INVISIBLE, so a button without an icon reserves
                                // no room for one.
                                ivIcon.setVisibility(View.GONE);
                            }
                            setEnabled(isEnabled());
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setBg(Drawable drawable) {
        LayoutBindings binding = this.binding;
        // Null restores the default bg_main_24 drawable instead of removing the background;
        // setBgColor depends on this.
        if (drawable != null) {
            binding.getRootLayout().setBackground(drawable);
        } else {
            binding.getRootLayout().setBackgroundResource(R.drawable.bg_main_24);
        }
    }

    public final void setBgColor(int color) {
        // Resetting first means a colour always tints the default drawable, which discards any
        // custom drawable set earlier through setBg.
        setBg(null);
        binding.getRootLayout().getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        LayoutBindings binding = this.binding;
        // When disabled, footerView becomes INVISIBLE rather than GONE, so it keeps its space
        // while headerView is shown.
        if (enabled) {
            ((ConstraintLayout) binding.footerView).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.headerView).setVisibility(View.GONE);
        } else {
            ((ConstraintLayout) binding.footerView).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) binding.headerView).setVisibility(View.VISIBLE);
        }
    }

    public final void setTextColor(int color) {
        // The TextView and the GCProgressBar take the same colour, so the spinner matches the
        // text.
        LayoutBindings binding = this.binding;
        ((TextView) binding.titleView).setTextColor(color);
        ((GCProgressBar) binding.savedState).setTintColor(color);
    }

    public final void setText(String text) {
        ((TextView) binding.titleView).setText(text);
    }
}
