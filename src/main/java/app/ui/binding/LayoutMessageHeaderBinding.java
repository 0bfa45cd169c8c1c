/*
 * Holds the three views of a message entry in a feed chat: a status icon, the message text and the
 * time text, under a ConstraintLayout root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout/item_my_a_i_dashboard_feed_chat_msg.xml (a message of a chat in the My AI
 * feed), built by MyAIFeedAdapter from the views it looks up.
 */
public final class LayoutMessageHeaderBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView timeText;

    // The int argument is not stored.
    public LayoutMessageHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView statusIcon,
            @NonNull TextView messageText, @NonNull TextView timeText, int variant) {
        // The variant argument has no effect on what is kept: two calls with the same views and
        // different variants give objects with equal contents.
        this.root = root;
        this.statusIcon = statusIcon;
        this.messageText = messageText;
        this.timeText = timeText;
    }
}
