/*
 * Holds the views of the empty dashboard state: the root, a chat button, a share button and the
 * goat avatar. The two buttons are ConstraintLayout groups rather than Button widgets, so each
 * button is a whole layout group. The constructor copies the four references as given.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout/item_my_a_i_dashboard_no_chats.xml: the root, the chat and share buttons and
 * the goat avatar, built by DashboardAdapter from the views it looks up.
 */
public final class NoChatsBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout chatButton;
    @NonNull
    public final ConstraintLayout shareButton;
    @NonNull
    public final ImageView avatarImage;

    public NoChatsBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout chatButton,
            @NonNull ConstraintLayout shareButton, @NonNull ImageView avatarImage) {
        this.root = root;
        this.chatButton = chatButton;
        this.shareButton = shareButton;
        this.avatarImage = avatarImage;
    }
}
