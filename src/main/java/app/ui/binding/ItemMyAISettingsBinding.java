/*
 * Holds the views of one row of the My AI settings hub: an icon, title, subtitle, right arrow, a
 * progress bar and a ConstraintLayout Barrier named barrierTextEnd. The barrier is a layout
 * helper, but it is kept beside the visible views so row code can reach it. The constructor stores
 * all seven references as given, and there is no getRoot, so callers use root directly.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.core.ui.view.GCProgressBar;

/** Binding for layout/item_my_a_i_settings.xml (a row of the My AI settings hub), built by MyAISettingsItem. */
public final class ItemMyAISettingsBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Barrier barrierTextEnd;
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final GCProgressBar progressBar;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    public ItemMyAISettingsBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrierTextEnd,
            @NonNull ImageView ivArrowRight, @NonNull ImageView ivIcon, @NonNull GCProgressBar progressBar,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.root = root;
        this.barrierTextEnd = barrierTextEnd;
        this.ivArrowRight = ivArrowRight;
        this.ivIcon = ivIcon;
        this.progressBar = progressBar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
