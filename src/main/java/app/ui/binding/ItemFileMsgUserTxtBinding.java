/*
 * Holds the views of a user's message row in the file chat: the message text and its container, a
 * time label and a status icon. Unlike the answer rows it has no favicon or goat image. The
 * constructor copies the five references, and getRoot returns the outer layout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

/**
 * Views of the user's message row of the file chat (item_file_msg_user_txt).
 */
public final class ItemFileMsgUserTxtBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clMessage;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTime;

    public ItemFileMsgUserTxtBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clMessage, @NonNull ImageView ivStatus, @NonNull TextView tvMessage, @NonNull TextView tvTime) {
        this.root = root;
        this.clMessage = clMessage;
        this.ivStatus = ivStatus;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
