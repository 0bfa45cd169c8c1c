/*
 * Gives typed access to the preview's three included message rows and its own image and text
 * views. bind looks up each child under the given root and wraps the included rows in their own
 * bindings, while the constructor just stores what it is given.
 */
package chatitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.databinding.ItemGCMsgDateBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgGoatRespondingBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgUserTxtBinding;

/**
 * Binding for layout/layout_my_a_i_chat_preview.xml, the My AI's chat as its users see it: the background image,
 * the app bar with avatar and name, a date, a user message and the My AI "typing". Included by the chat design
 * screen and the chat background dialog.
 */
public final class ChatPreviewBinding {
    @NonNull
    public final ItemGCMsgDateBinding dateMessage;
    @NonNull
    public final ItemGCMsgGoatRespondingBinding respondingMessage;
    @NonNull
    public final ItemGCMsgUserTxtBinding userMessage;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivGoatAvatar;
    @NonNull
    public final TextView tvGoatName;

    public ChatPreviewBinding(@NonNull ItemGCMsgDateBinding dateMessage,
            @NonNull ItemGCMsgGoatRespondingBinding respondingMessage, @NonNull ItemGCMsgUserTxtBinding userMessage,
            @NonNull ImageView ivBg, @NonNull ImageView ivGoatAvatar, @NonNull TextView tvGoatName) {
        this.dateMessage = dateMessage;
        this.respondingMessage = respondingMessage;
        this.userMessage = userMessage;
        this.ivBg = ivBg;
        this.ivGoatAvatar = ivGoatAvatar;
        this.tvGoatName = tvGoatName;
    }

    /**
     * Java evaluates arguments left to right, so when several views are missing, the exception
     * names the first in this order, starting with i_date_msg. No binding is made unless all six
     * views are found.
     */
    @NonNull
    public static ChatPreviewBinding bind(@NonNull View view) {
        return new ChatPreviewBinding(ItemGCMsgDateBinding.bind(require(view, R.id.i_date_msg)),
                ItemGCMsgGoatRespondingBinding.bind(require(view, R.id.i_goat_msg_responding)),
                ItemGCMsgUserTxtBinding.bind(require(view, R.id.i_user_msg)),
                (ImageView) require(view, R.id.iv_bg), (ImageView) require(view, R.id.iv_goat_avatar),
                (TextView) require(view, R.id.tv_goat_name));
    }

    /**
     * Looks the id up under root and throws with the id's resource name instead of returning null.
     */
    private static View require(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return child;
    }
}
