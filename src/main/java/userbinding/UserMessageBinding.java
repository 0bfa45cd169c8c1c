/*
 * Holds the views of one user message row: the root layout, the message text, the time text and
 * the status icon. inflate builds the row from its layout and looks up each child by id. Every
 * field is therefore non-null once an instance exists, and getRoot hands the root to the caller.
 */
package userbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_g_c_feed_post_msg_user_txt.xml: a user's text message of a feed post
 * (ChatMessageAdapter).
 */
public final class UserMessageBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView statusIcon;

    public UserMessageBinding(@NonNull ConstraintLayout root, @NonNull TextView messageText,
            @NonNull TextView timeText, @NonNull ImageView statusIcon) {
        this.root = root;
        this.messageText = messageText;
        this.timeText = timeText;
        this.statusIcon = statusIcon;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    public static UserMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller attaches the
        // view itself.
        View root = inflater.inflate(R.layout.item_g_c_feed_post_msg_user_txt, parent, false);
        // id always holds the view currently being looked up, so a failed lookup names the first
        // view that is missing. For example, a layout without tv_time reports tv_time even though
        // tv_message was found.
        int id = R.id.tv_message;
        TextView messageText = ViewBindings.findChildViewById(root, id);
        if (messageText != null) {
            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(root, id);
            if (timeText != null) {
                id = R.id.iv_status;
                ImageView statusIcon = ViewBindings.findChildViewById(root, id);
                if (statusIcon != null) {
                    // The cast expects the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    return new UserMessageBinding((ConstraintLayout) root, messageText, timeText, statusIcon);
                }
            }
        }
        // Reached only when one of the lookups returned null; the resource name comes from the id
        // of that failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
