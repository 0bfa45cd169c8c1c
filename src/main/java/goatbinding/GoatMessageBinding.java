/*
 * Inflates a goat's text message item and finds its three required children. It returns them as
 * public final fields, or throws with the resource name of the first child not found. The root
 * must be a ConstraintLayout, and getRoot returns it.
 */
package goatbinding;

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
 * Binding for layout/item_g_c_feed_post_msg_goat_txt.xml: a goat's text message of a feed post
 * (ChatMessageAdapter).
 */
public final class GoatMessageBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout bubble;
    @NonNull
    public final ImageView ivGoat;
    @NonNull
    public final TextView messageText;

    public GoatMessageBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout bubble,
            @NonNull ImageView ivGoat, @NonNull TextView messageText) {
        this.root = root;
        this.bubble = bubble;
        this.ivGoat = ivGoat;
        this.messageText = messageText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    public static GoatMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // The item is never attached to parent here; parent, which may be null, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_g_c_feed_post_msg_goat_txt, parent, false);
        // id always names the view being looked up, so the throw after the nested ifs reports the
        // first child not found. For example, with cl_message present and iv_goat absent, it names
        // iv_goat, and tv_message is never searched.
        int id = R.id.cl_message;
        ConstraintLayout bubble = ViewBindings.findChildViewById(root, id);
        if (bubble != null) {
            id = R.id.iv_goat;
            ImageView ivGoat = ViewBindings.findChildViewById(root, id);
            if (ivGoat != null) {
                id = R.id.tv_message;
                TextView messageText = ViewBindings.findChildViewById(root, id);
                if (messageText != null) {
                    return new GoatMessageBinding((ConstraintLayout) root, bubble, ivGoat, messageText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
