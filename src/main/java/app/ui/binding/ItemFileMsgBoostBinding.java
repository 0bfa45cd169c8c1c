/*
 * Keeps the views of the file chat's boost offer row: the message container and text, the favicon
 * inside its card, the goat image and the boost layout. All seven fields are final and filled by
 * the constructor in one step. getRoot hands back the outer ConstraintLayout, which is the view
 * that stands for the whole row.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

/**
 * Views of the file chat's boost offer row (item_file_msg_boost).
 */
public final class ItemFileMsgBoostBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clMessage;
    @NonNull
    public final CardView cvIvFavIcon;
    @NonNull
    public final ImageView ivFavIcon;
    @NonNull
    public final ImageView ivGoat;
    @NonNull
    public final LinearLayout llGoatBoost;
    @NonNull
    public final TextView tvMessage;

    /**
     * Copies references only; no view is looked up or validated here.
     */
    public ItemFileMsgBoostBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clMessage, @NonNull CardView cvIvFavIcon, @NonNull ImageView ivFavIcon, @NonNull ImageView ivGoat, @NonNull LinearLayout llGoatBoost, @NonNull TextView tvMessage) {
        this.root = root;
        this.clMessage = clMessage;
        this.cvIvFavIcon = cvIvFavIcon;
        this.ivFavIcon = ivFavIcon;
        this.ivGoat = ivGoat;
        this.llGoatBoost = llGoatBoost;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
