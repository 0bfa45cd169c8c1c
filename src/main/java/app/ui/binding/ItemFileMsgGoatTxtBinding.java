/*
 * Holds the views of an answer row in the file chat: the message text inside its container, the
 * favicon card and image, the goat image and a search button image. Compared with the boost row it
 * adds ivBtnSearch and has no boost layout, so code that switches between the two rows must not
 * assume they share the same fields. All references are final and set once by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

/**
 * Views of the file chat's answer row (item_file_msg_goat_txt).
 */
public final class ItemFileMsgGoatTxtBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clMessage;
    @NonNull
    public final CardView cvIvFavIcon;
    @NonNull
    public final ImageView ivBtnSearch;
    @NonNull
    public final ImageView ivFavIcon;
    @NonNull
    public final ImageView ivGoat;
    @NonNull
    public final TextView tvMessage;

    public ItemFileMsgGoatTxtBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clMessage, @NonNull CardView cvIvFavIcon, @NonNull ImageView ivBtnSearch, @NonNull ImageView ivFavIcon, @NonNull ImageView ivGoat, @NonNull TextView tvMessage) {
        this.root = root;
        this.clMessage = clMessage;
        this.cvIvFavIcon = cvIvFavIcon;
        this.ivBtnSearch = ivBtnSearch;
        this.ivFavIcon = ivFavIcon;
        this.ivGoat = ivGoat;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
