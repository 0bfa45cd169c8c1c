/*
 * Holds the views of the "answering" row of the file chat: the favicon card and image and the goat
 * image, under an outer ConstraintLayout root. There is no text view, so this row carries no
 * message content. Its fields are final and set once by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

/**
 * Views of the file chat's "answering" row (item_file_msg_goat_responding).
 */
public final class ItemFileMsgGoatRespondingBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CardView cvIvFavIcon;
    @NonNull
    public final ImageView ivFavIcon;
    @NonNull
    public final ImageView ivGoat;

    public ItemFileMsgGoatRespondingBinding(@NonNull ConstraintLayout root, @NonNull CardView cvIvFavIcon, @NonNull ImageView ivFavIcon, @NonNull ImageView ivGoat) {
        this.root = root;
        this.cvIvFavIcon = cvIvFavIcon;
        this.ivFavIcon = ivFavIcon;
        this.ivGoat = ivGoat;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
