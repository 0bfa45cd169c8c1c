/*
 * Inflates a settings-row layout into itself, confirms its six child views exist, and keeps them
 * in a public binding that the setters use. XML attributes give a title, a subtitle, an icon
 * drawable and a tint, and the tint colours both the icon and the progress bar. setEnabled swaps
 * the icon for the spinner, and the constructor calls it last so the first state matches the
 * enabled flag. setTitle and setSubtitle hide their TextView for null or blank text.
 */
package plus.adaptive.goatchat.core.ui.view;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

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

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ItemMyAISettingsBinding;


import kotlin.text.StringsKt;

import plus.adaptive.goatchat.R;

/**
 * Settings row with a title, an optional subtitle, and an optional tinted icon. When the row is
 * disabled, a progress bar replaces the icon.
 */
public final class MyAISettingsItem extends LinearLayout {
    /**
     * Assigned only on the constructor's success path, which otherwise throws, so every built item
     * has a complete binding; setEnabled and both setters read it.
     */
    public final ItemMyAISettingsBinding binding;

    public MyAISettingsItem(Context context, AttributeSet attrs) {
        // defStyleAttr 0 means no theme default style is applied to the row.
        super(context, attrs, 0);
        // Inflated with attachToParent false and then added by hand, so view is the layout's own
        // ConstraintLayout root, which the binding cast below requires.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_a_i_settings, this, false);
        addView(view);
        // Look up every child view; a missing one ends in the exception below.
        int id = R.id.barrier_text_end;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_text_end);
        if (barrier != null) {
            // id moves ahead before each lookup, so a null result leaves it naming that view; e.g.
            // a missing tv_subtitle leaves id at R.id.tv_subtitle for the exception.
            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow_right);
            if (ivArrowRight != null) {
                id = R.id.iv_icon;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
                if (ivIcon != null) {
                    id = R.id.progress_bar;
                    // Cast to GCProgressBar because the tint below uses its setTintColor.
                    GCProgressBar progressBar = (GCProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        id = R.id.tv_subtitle;
                        TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                        if (tvSubtitle != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (tvTitle != null) {
                                binding = new ItemMyAISettingsBinding((ConstraintLayout) view, barrier, ivArrowRight, ivIcon, progressBar, tvSubtitle, tvTitle);
                                // Indices 0 and 1 of this styleable are read below as the icon
                                // drawable and the tint colour.
                                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MyAISettingsItem);
                                // Index 3 is the title and index 2 is the subtitle. For each, a
                                // resource id of 0 means the value is a literal string, possibly
                                // null, and it goes through the setter that hides a blank result.
                                String string = obtainStyledAttributes.getString(3);
                                int resourceId = obtainStyledAttributes.getResourceId(3, 0);
                                String string2 = obtainStyledAttributes.getString(2);
                                int resourceId2 = obtainStyledAttributes.getResourceId(2, 0);
                                // Null when no icon is given, which hides the icon below.
                                Drawable drawable = obtainStyledAttributes.getDrawable(0);
                                int color = obtainStyledAttributes.getColor(1, -1);
                                // Recycled before any view is updated; nothing reads the
                                // TypedArray after this point.
                                obtainStyledAttributes.recycle();
                                if (resourceId == 0) {
                                    setTitle(string);
                                } else {
                                    // The resource id path always shows the view, even if the
                                    // referenced string is empty.
                                    tvTitle.setText(resourceId);
                                    tvTitle.setVisibility(View.VISIBLE);
                                }
                                if (resourceId2 == 0) {
                                    setSubtitle(string2);
                                } else {
                                    // As with the title, a resource id makes the subtitle visible
                                    // whatever the string holds.
                                    tvSubtitle.setText(resourceId2);
                                    tvSubtitle.setVisibility(View.VISIBLE);
                                }
                                // -1 means no tint was given; fall back to the main color.
                                Integer valueOf = !(color == -1) ? Integer.valueOf(color) : null;
                                // ContextCompat.getColor resolves the fallback through this
                                // context, so it follows the current theme and configuration.
                                int intValue = valueOf != null ? valueOf.intValue() : ContextCompat.getColor(context, R.color.main);
                                if (drawable != null) {
                                    ivIcon.setImageDrawable(drawable);
                                    // SRC_IN keeps the drawable's alpha shape and paints every
                                    // visible pixel with intValue, so a many-coloured icon becomes
                                    // a single-colour one.
                                    ivIcon.setColorFilter(new PorterDuffColorFilter(intValue, PorterDuff.Mode.SRC_IN));
                                    ivIcon.setVisibility(View.VISIBLE);
                                } else {
                                    // With no drawable the icon is hidden here, but the setEnabled
                                    // call below makes it visible again when the row is enabled.
                                    ivIcon.setVisibility(View.GONE);
                                }
                                // The progress bar is always tinted, even without an icon, so the
                                // loading state matches the icon color.
                                progressBar.setTintColor(intValue);
                                // Brings icon and progress visibility in line with the inflated
                                // enabled state, which overrides the icon visibility set above.
                                setEnabled(isEnabled());
                                // Returning here skips the throw; every path that reaches the
                                // lines below had a lookup that returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the id that failed, including its package and
        // type.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Enabled shows the icon and hides the progress bar; disabled does the reverse. Both are GONE
     * when hidden, so the row can change width.
     */
    @Override
    public void setEnabled(boolean z) {
        // The constructor's own call comes after binding is assigned, which the reads below depend
        // on.
        super.setEnabled(z);
        ItemMyAISettingsBinding rowBinding = this.binding;
        // Only the icon and the spinner change; super.setEnabled affects this view alone, so the
        // title, subtitle and arrow keep their state.
        if (z) {
            ImageView ivIcon = (ImageView) rowBinding.ivIcon;
            ivIcon.setVisibility(View.VISIBLE);
            GCProgressBar progressBar = (GCProgressBar) rowBinding.progressBar;
            progressBar.setVisibility(View.GONE);
            return;
        }
        ImageView ivIcon2 = (ImageView) rowBinding.ivIcon;
        ivIcon2.setVisibility(View.GONE);
        GCProgressBar progressBar2 = (GCProgressBar) rowBinding.progressBar;
        progressBar2.setVisibility(View.VISIBLE);
    }

    /**
     * Text that is null or blank hides the subtitle, so the empty line takes no space.
     */
    public final void setSubtitle(String str) {
        ItemMyAISettingsBinding rowBinding = this.binding;
        rowBinding.tvSubtitle.setText(str);
        TextView tvSubtitle = rowBinding.tvSubtitle;
        // isBlank counts whitespace-only text as blank, so "  " hides the line; the text is still
        // stored first.
        tvSubtitle.setVisibility(str == null || StringsKt.isBlank(str) ? View.GONE : View.VISIBLE);
    }

    /**
     * Text that is null or blank hides the title, the same way the subtitle is handled.
     */
    public final void setTitle(String str) {
        ItemMyAISettingsBinding rowBinding = this.binding;
        rowBinding.tvTitle.setText(str);
        TextView tvTitle = rowBinding.tvTitle;
        // E.g. setTitle(null) or setTitle(" ") makes tvTitle GONE, while setTitle("A") makes it
        // VISIBLE.
        tvTitle.setVisibility(str == null || StringsKt.isBlank(str) ? View.GONE : View.VISIBLE);
    }
}
