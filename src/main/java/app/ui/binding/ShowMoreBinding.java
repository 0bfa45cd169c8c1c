/*
 * Holds the show-more footer's two texts, tvBtn and tvText, beside its outer ConstraintLayout,
 * which getRoot returns as the item view. The constructor only stores the references and does no
 * lookups.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/item_goats_show_more.xml: the show-more footer of the goats page (ShowMoreAdapter).
 */
public final class ShowMoreBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvBtn;
    @NonNull
    public final TextView tvText;

    public ShowMoreBinding(@NonNull ConstraintLayout root, @NonNull TextView tvBtn, @NonNull TextView tvText) {
        this.root = root;
        this.tvBtn = tvBtn;
        this.tvText = tvText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
