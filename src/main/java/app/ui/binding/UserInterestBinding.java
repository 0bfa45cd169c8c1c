/*
 * Holds the views of one interest category item: the category card with its image and title, a
 * selected-state layout, and an outline view. All of them sit under the outer ConstraintLayout
 * that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/item_user_interest.xml: one interest category of the picker (UserInterestsAdapter).
 */
public final class UserInterestBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clCategory;
    @NonNull
    public final ConstraintLayout clSelected;
    @NonNull
    public final CardView cvCategory;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vSelectedOutline;

    /**
     * Three parameters are ConstraintLayouts, so root, clCategory and clSelected can be swapped
     * without a compile error. The declared order must be followed, and nothing here is looked up
     * or checked.
     */
    public UserInterestBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clCategory, @NonNull ConstraintLayout clSelected, @NonNull CardView cvCategory, @NonNull ImageView imageView, @NonNull TextView tvTitle, @NonNull View vSelectedOutline) {
        this.root = root;
        this.clCategory = clCategory;
        this.clSelected = clSelected;
        this.cvCategory = cvCategory;
        this.imageView = imageView;
        this.tvTitle = tvTitle;
        this.vSelectedOutline = vSelectedOutline;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
