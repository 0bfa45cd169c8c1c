/*
 * Holds the message actions dialog's views in public final fields given by the caller: a scrolling
 * root, content and message containers, two images, the actions list and the message text.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

/**
 * Views of the file chat's message actions dialog (dialog_fragment_file_message_management).
 */
public final class DialogFragmentFileMessageManagementBinding {
    /**
     * The root is a NestedScrollView, so the whole content scrolls as one unit; getRoot returns it
     * with that type.
     */
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clMessage;
    @NonNull
    public final ImageView ivFavIcon;
    @NonNull
    public final ImageView ivGoat;
    @NonNull
    public final RecyclerView rvActions;
    @NonNull
    public final TextView tvMessage;

    /**
     * ivFavIcon and ivGoat share the ImageView type, so their argument order must match the
     * fields.
     */
    public DialogFragmentFileMessageManagementBinding(@NonNull NestedScrollView root, @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clMessage, @NonNull ImageView ivFavIcon, @NonNull ImageView ivGoat,
            @NonNull RecyclerView rvActions, @NonNull TextView tvMessage) {
        this.root = root;
        this.clContent = clContent;
        this.clMessage = clMessage;
        this.ivFavIcon = ivFavIcon;
        this.ivGoat = ivGoat;
        this.rvActions = rvActions;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }
}
